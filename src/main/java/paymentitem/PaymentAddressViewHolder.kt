/*
 * Binds a ComposeOrderPaymentItem to a simple row and passes clicks back through onClicked with
 * the row's address index.
 */
package paymentitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleRowBinding

/** Shows one payment address; a click on an enabled row reports the address index. */
class PaymentAddressViewHolder(
    private val binding: SimpleRowBinding,
    private val onClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.getRoot()) {

    fun bind(item: ComposeOrderPaymentItem) {
        binding.tvText.text = item.title
        // INVISIBLE keeps the indicator's space in the layout.
        binding.actionIndicator.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        binding.getRoot().isEnabled = item.isEnabled
        binding.tvText.isEnabled = item.isEnabled
        // Setting a listener, even a null one, makes the view clickable, so clickability is set
        // after this to match isEnabled.
        binding.getRoot().setOnClickListener(
            if (item.isEnabled) View.OnClickListener { onClicked(item.index) } else null
        )
        binding.getRoot().isClickable = item.isEnabled
    }
}
