/*
 * Feeds a RecyclerView with payment-method rows and add-card rows. submitList swaps the list and
 * pushes DiffUtil's computed changes to the view. getItemViewType and onCreateViewHolder pair each
 * item class with its holder, and onBindViewHolder casts the item to match. Taps go from the
 * holders straight to the two callbacks given to the constructor.
 */
package app.paymentmethods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.ui.binding.ListItemBinding2
import app.ui.binding.TextLabelBinding
import recycler.ListItem
import ru.mibetec.client.model.shared.PaymentType

class PaymentMethodsAdapter(
    private val addBankCardClicked: () -> Unit,
    private val paymentMethodClicked: (PaymentType, Int?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Replaced whole by submitList and never mutated in place. It starts empty.
   */
  private var items = listOf<ListItem>()

  fun submitList(newItems: List<ListItem>) {
    val oldItems = this.items
    // The new list is stored before dispatching. The resulting notifications make the RecyclerView
    // read counts and bind rows, so it must already see the new items.
    this.items = newItems
    // The diff is computed synchronously on the calling thread before any update is dispatched.
    DiffUtil.calculateDiff(PaymentMethodsDiffCallback(oldItems, newItems))
        .dispatchUpdatesTo(this)
  }

  override fun getItemCount(): Int = items.size

  /**
   * Any item that is neither row class throws here, so submitted lists may hold only those two
   * classes.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is PaymentMethodItemView -> LayoutIds.PAYMENT_METHOD_ITEM
      is AddBankCardViewItem -> LayoutIds.ADD_BANK_CARD_ITEM
      else -> error("Wrong view item type")
    }
  }

  /**
   * The casts hold because onCreateViewHolder built each holder from this position's view type.
   * Holders of any other class are left unbound.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewHolder) {
      is AddBankCardViewHolder -> viewHolder.bind(items[position] as AddBankCardViewItem)
      is PaymentMethodViewHolder -> viewHolder.bind(items[position] as PaymentMethodItemView)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    return when (viewType) {
      LayoutIds.ADD_BANK_CARD_ITEM -> {
        AddBankCardViewHolder(TextLabelBinding.inflate(inflater, parent, false), addBankCardClicked)
      }
      LayoutIds.PAYMENT_METHOD_ITEM -> {
        PaymentMethodViewHolder(
            ListItemBinding2.inflate(inflater, parent, false),
            paymentMethodClicked
        )
      }
      else -> error("Unknown view type")
    }
  }

  /**
   * Compares old and new snapshots by position for DiffUtil.
   */
  class PaymentMethodsDiffCallback(
      private val oldItems: List<ListItem>,
      private val newItems: List<ListItem>
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Identity and content use the same equals check. For PaymentMethodItemView that compares
     * every property, so a selection toggle is reported as a removal plus an insertion rather than
     * a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
  }
}
