/*
 * Subclasses receive the base ListItem and pick out their own item type.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that shows any ListItem of its view type.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
