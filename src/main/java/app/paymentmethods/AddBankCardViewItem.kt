package app.paymentmethods

/**
 * Row that opens the add-card flow; it carries only its label.
 */
class AddBankCardViewItem(val text: String) : ListItem
