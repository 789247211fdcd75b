/*
 * List entry that carries only the label text for the add-card row.
 */
package app.paymentmethods

import app.resources.LayoutIds
import recycler.ListItem

class AddBankCardViewItem(val text: String) : ListItem() {

  override val viewType: Int
    get() = LayoutIds.ADD_BANK_CARD_ITEM
}
