/*
 * Binds one NotificationItem to its card layout. Optional texts are set per value, the image
 * container appears only when an image is given, and a promocode swaps the arrow for the promocode
 * controls. Click listeners pass the holder's position to optional callbacks supplied by the
 * caller.
 */
package ru.mibetec.client.ui.notification_center.page

import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.notification_center.databinding.NotificationItemBinding
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.RoundedCornersTransformation
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show

class NotificationItemViewHolder(
    private val binding: NotificationItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: NotificationItem,
        itemClick: ((Int) -> Unit)?,
        promocodeOrderCreateClick: ((Int) -> Unit)?,
        promocodeCopyClick: ((Int) -> Unit)?
    ) {
        with(binding) {
            discountBadge.setTextOrHide(item.discount)
            promocodeTextView.setTextOrHide(item.promocode)
            endDateTextView.setTextOrHide(item.promocodeDate)
            titleTextView.text = item.title
            if (item.image != null) {
                imageViewContainer.show()
                // The 8 dp corner radius is converted to pixels for this view's context before the
                // rounded-corner transformation is built.
                ImageLoader.with(itemView.context)
                    .load(item.image)
                    .fit()
                    .centerCrop()
                    .transform(
                        RoundedCornersTransformation(
                            itemView.context.contextDpToPx(8),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .into(imageView)
            } else {
                imageViewContainer.gone()
            }
            // Promo code controls take the place of the arrow
            if (item.promocode != null) {
                // Both branches set visibility explicitly, because a recycled holder would
                // otherwise keep the previous item's controls or arrow.
                promoCodeControlsContainer.show()
                usePromoCodeButton.text = item.usePromocodeButtonText
                arrowView.gone()
            } else {
                promoCodeControlsContainer.gone()
                arrowView.show()
            }
            // position is read when the click happens, not when bind runs. The listeners are
            // replaced on every bind, and a null callback makes the click do nothing.
            card.setOnSafeClickListener { itemClick?.invoke(position) }
            usePromoCodeButton.setOnSafeClickListener { promocodeOrderCreateClick?.invoke(position) }
            copyPromoCodeButton.setOnSafeClickListener { promocodeCopyClick?.invoke(position) }
        }
    }
}
