/*
 * A RecyclerView adapter over a fixed list of ListItem values that maps two row types, checkbox
 * and input, to their own bindings and holders. Each item's viewType chooses the holder. Binding
 * gives the ListItem at the position to whichever holder was created for it.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InputFieldBinding
import app.ui.binding.SwitchRowBinding
import recycler.BaseViewHolder
import recycler.ListItem
import app.resources.ResourceIds
import me.CheckboxViewHolder
import me.InputViewHolder

class MultiTypeItemAdapter(
    private val viewItems: List<ListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindItem(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(viewItems[position])
    }

    /**
     * Each binding is inflated with parent for layout params but attachToParent false, because
     * RecyclerView adds the view itself. A viewType other than CHECKBOX_VIEW_TYPE or
     * INPUT_VIEW_TYPE throws IllegalStateException from error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ResourceIds.CHECKBOX_VIEW_TYPE -> {
                val binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheckboxViewHolder(binding)
            }
            ResourceIds.INPUT_VIEW_TYPE -> {
                val binding = InputFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InputViewHolder(binding)
            }
            else -> error("Unknown view type")
        }
    }

    override fun getItemCount(): Int {
        return viewItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewItems[position].viewType
    }

    /**
     * The cast is sound because both branches of onCreateViewHolder return BaseViewHolder
     * subtypes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

}
