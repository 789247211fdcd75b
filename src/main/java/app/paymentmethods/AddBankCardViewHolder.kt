/*
 * Row with a text label that calls the supplied callback when tapped. The listener is set once at
 * construction, and bind only replaces the text.
 */
package app.paymentmethods

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextLabelBinding

class AddBankCardViewHolder(
    private val binding: TextLabelBinding,
    private val onAddBankCardClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  init {
    binding.root.setOnClickListener { onAddBankCardClicked() }
  }

  fun bind(viewItem: AddBankCardViewItem) {
    binding.root.text = viewItem.text
  }
}
