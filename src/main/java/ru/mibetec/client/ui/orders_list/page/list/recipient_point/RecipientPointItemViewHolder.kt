/*
 * Binds a RecipientPointItem to its row view. It sets a guideline offset by position, a click
 * callback that reports the point id, the number and address text, and a status badge tinted by
 * status. The layout's default guideline percent is read once at construction, and later binds
 * restore it.
 */
package ru.mibetec.client.ui.orders_list.page.list.recipient_point

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.orders_list.databinding.RecipientPointItemBinding
import ru.mibetec.base.utils.SpannableFormatter
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.model.order.local.RecipientPoint
import app.ui.injection.ColorResources
import uiresources.StatusColors

class RecipientPointItemViewHolder(
    private val binding: RecipientPointItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private val drawables = SpannableFormatter(
        ResourcesCompat.getColor(binding.root.resources, ColorResources.primaryColor, null),
        ResourcesCompat.getColor(binding.root.resources, ColorResources.secondaryColor, null)
    )

    /**
     * Read before any bind changes it, so it holds the value from the inflated layout.
     */
    private val defaultGuidePercent =
        (binding.paddingGl.layoutParams as ConstraintLayout.LayoutParams).guidePercent

    fun bind(
        position: Int,
        item: RecipientPointItem,
        itemClick: ((RecipientPoint.Id) -> Unit)?
    ) {
        // Only the first row collapses the guideline to zero; other rows get the layout's
        // default back, so a recycled first-row holder is reset.
        binding.paddingGl.updateLayoutParams<ConstraintLayout.LayoutParams> {
            guidePercent = if (position == 0) 0f else defaultGuidePercent
        }
        // Replaced on every bind so it captures the current item; a null callback makes the click
        // do nothing.
        binding.root.setOnSafeClickListener {
            itemClick?.invoke(item.recipientPointId)
        }

        binding.numberTextView.setTextOrHide(item.number)
        binding.addressTextView.setTextOrHide(item.address)

        // mutate() gives this view its own drawable, so the tint does not spread to other rows
        // that share the background; SRC_IN paints the status color over the badge's opaque
        // pixels.
        binding.statusTextView.background.mutate().colorFilter =
            PorterDuffColorFilter(
                ResourcesCompat.getColor(binding.root.resources, StatusColors.colorRes(item.status), null),
                PorterDuff.Mode.SRC_IN
            )
        binding.statusTextView.setTextOrHide(item.statusText)
    }
}
