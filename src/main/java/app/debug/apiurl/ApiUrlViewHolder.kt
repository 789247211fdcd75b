/*
 * Binds an API URL item into a list row, showing its URL, title and a selection icon, and reports
 * row clicks with the item bound last.
 */
package app.debug.apiurl

import recycler.BaseViewHolder
import recycler.ListItem
import android.view.View
import items.ApiUrlItem as ApiUrlViewItem
import app.ui.binding.ItemBinding

class ApiUrlViewHolder(
  private val binding: ItemBinding,
  private val onApiUrlClicked: (ApiUrlViewItem) -> Unit
) : BaseViewHolder(binding.root) {

  /**
   * Set by bindData; the click listener reads it through !!, so the row must be bound before a
   * click arrives.
   */
  private var currentData: ApiUrlViewItem? = null

  init {
    binding.root.setOnClickListener {
      onApiUrlClicked(currentData!!)
    }
  }

  override fun bind(item: ListItem) = bindData(item as ApiUrlViewItem)

  fun bindData(data: ApiUrlViewItem) {
    currentData = data
    binding.sideText.text = data.url
    binding.itemText.text = data.title
    // GONE hides the icon and also frees its space in the layout.
    binding.itemIcon.visibility = if (data.isSelected) View.VISIBLE else View.GONE
  }
}
