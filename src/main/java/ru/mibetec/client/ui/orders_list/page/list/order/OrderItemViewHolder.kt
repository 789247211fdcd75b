/*
 * Binds one OrderItem to an order row, with click callbacks supplied from outside for the row, its
 * menu area and the rating stars. RecyclerView reuses holders, so each branch that hides a view
 * has a counterpart that shows it again, and every listener is set on each bind. The holder builds
 * a few values once at construction and reuses them on every bind: a formatter made from two
 * resource colours, applied to both ETA lines, and the guideline percent read from the inflated
 * layout.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.injection.ColorResources
import app.ui.injection.DrawableResources
import uiresources.StatusColors
import ru.mibetec.base.utils.SpannableFormatter
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show
import ru.mibetec.model.order.local.Order
import ru.mibetec.client.ui.orders_list.databinding.OrderItemBinding

internal class OrderItemViewHolder(
    private val binding: OrderItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder from the two ETA colours and shared by both ETA lines on every bind.
     */
    private val dotDrawables: SpannableFormatter = SpannableFormatter(
        ResourcesCompat.getColor(
            binding.root.resources,
            ColorResources.etaPrimary,
            null
        ),
        ResourcesCompat.getColor(
            binding.root.resources,
            ColorResources.etaSecondary,
            null
        )
    )

    /**
     * Read in the constructor, before any bind can set the guideline to 0, so it holds the
     * layout's own value.
     */
    private val defaultGuidePercent: Float =
        (binding.paddingGl.layoutParams as ConstraintLayout.LayoutParams).guidePercent

    fun bind(
        position: Int,
        orderItem: OrderItem,
        orderClick: ((Order.OrderId) -> Unit)?,
        orderMenuClick: ((Order.OrderId) -> Unit)?,
        rateClick: ((Order.OrderId, Int) -> Unit)?,
    ) {

        // First item: move the padding guideline to the very top
        if (position == 0) {
            // Other positions restore the inflated guidePercent, so a holder recycled from the
            // first row does not keep guidePercent 0 elsewhere.
            binding.paddingGl.apply {
                // Assigning layoutParams back, rather than only changing the object, makes the
                // view request a new layout.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = 0f
                }
            }
        } else {
            binding.paddingGl.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = defaultGuidePercent
                }
            }
        }

        // Listeners are replaced on each bind, so a reused row never reports the previous order's
        // id. A null callback makes the tap do nothing.
        binding.root.setOnSafeClickListener {
            orderClick?.invoke(orderItem.orderId)
        }
        binding.moreActionsClickArea.setOnSafeClickListener {
            orderMenuClick?.invoke(orderItem.orderId)
        }

        binding.priceTextView.setTextOrHide(orderItem.price)

        binding.numberTextView.setTextOrHide(orderItem.number)

        binding.firstAddressTextView.setTextOrHide(orderItem.firstAddress)

        binding.secondAddressTextView.setTextOrHide(orderItem.secondAddress)

        // status text view styling
        binding.statusTextView.background.mutate().run {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing that background. SRC_IN keeps the shape and paints it in the
            // status colour.
            colorFilter = PorterDuffColorFilter(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    StatusColors.colorRes(orderItem.status),
                    null
                ),
                PorterDuff.Mode.SRC_IN
            )
        }

        binding.statusTextView.setTextOrHide(orderItem.statusText)

        binding.returnBadgeTextView.setTextOrHide(orderItem.returnBadgeText)

        // Dots before addresses
        when (orderItem.firstDotType) {
            // NONE hides the dot; OUTLINED and FILLED set the background and show the dot again,
            // so a hidden dot does not stay hidden after reuse.
            OrderItem.DotType.NONE -> {
                binding.firstAddressDotView.gone()
                binding.addressDotsLine.gone()
            }
            OrderItem.DotType.OUTLINED -> {
                binding.firstAddressDotView.setBackgroundResource(DrawableResources.dotOutlined)
                binding.firstAddressDotView.show()
            }
            OrderItem.DotType.FILLED -> {
                binding.firstAddressDotView.setBackgroundResource(DrawableResources.dotFilled)
                binding.firstAddressDotView.show()
            }
        }
        when (orderItem.secondDotType) {
            OrderItem.DotType.NONE -> {
                binding.secondAddressDotView.gone()
                binding.addressDotsLine.gone()
            }
            OrderItem.DotType.OUTLINED -> {
                binding.secondAddressDotView.setBackgroundResource(DrawableResources.dotOutlined)
                binding.secondAddressDotView.show()
            }
            OrderItem.DotType.FILLED -> {
                binding.secondAddressDotView.setBackgroundResource(DrawableResources.dotFilled)
                binding.secondAddressDotView.show()
            }
        }
        // Either NONE branch above has already hidden the line, so it shows only when both dots
        // are present. For example, FILLED with NONE leaves it gone, and FILLED with OUTLINED
        // shows it.
        if (orderItem.firstDotType != OrderItem.DotType.NONE && orderItem.secondDotType != OrderItem.DotType.NONE) {
            binding.addressDotsLine.show()
        }

        binding.previousPointsView.setTextOrHide(orderItem.prevPointsCountText)
        binding.nextPointsView.setTextOrHide(orderItem.nextPointsCountText)

        // Rate view
        binding.rateCourierTextView.setTextOrHide(orderItem.rateLabelText)
        // The rate container and its divider follow shouldShowRating together.
        if (orderItem.shouldShowRating) {
            binding.rateContainer.show()
            binding.ratingView.setRate(orderItem.ratingStars, 5)
            binding.dividerRate.show()
        } else {
            binding.rateContainer.gone()
            binding.dividerRate.gone()
        }

        // The bottom padding view takes the opposite state to the rate block, so exactly one of
        // the two is visible.
        if (orderItem.shouldShowRating) {
            binding.bottomPaddingView.gone()
        } else {
            binding.bottomPaddingView.show()
        }

        // A listener is set in both cases, so a reused holder never keeps one that forwards
        // ratings for another order.
        binding.ratingView.setSelectionEnabled(orderItem.isRatingClickable)
        if (orderItem.isRatingClickable) {
            binding.ratingView.setListener { rating -> onRateClick(rateClick, orderItem, rating) }
        } else {
            binding.ratingView.setListener { rating -> ignoreRate(rating) }
        }
        // End of Rate view

        // Courier instruction
        orderItem.courierInstructionText?.let { instruction ->
            binding.courierInstructionsStatusContainer.show()
            // The elvis branch runs only for a null instruction, because let returns the
            // assignment's Unit, which is non-null.
            binding.courierInstructionTextView.text = instruction
        } ?: apply {
            binding.courierInstructionsStatusContainer.gone()
        }
        // End of courier instruction

        orderItem.firstAddressEta?.let { eta ->
            binding.firstAddressEtaTextView.show()
            // The ETA value is passed through the holder's shared formatter before being set.
            binding.firstAddressEtaTextView.setTextOrHide(dotDrawables.format(eta))
        } ?: apply {
            binding.firstAddressEtaTextView.gone()
        }

        orderItem.secondAddressEta?.let { eta ->
            binding.secondAddressEtaTextView.show()
            binding.secondAddressEtaTextView.setTextOrHide(dotDrawables.format(eta))
        } ?: apply {
            binding.secondAddressEtaTextView.gone()
        }

        if (orderItem.shouldShowNotificaitonIndicator) {
            binding.notificationIndicator.show()
        } else {
            binding.notificationIndicator.gone()
        }
    }

    /**
     * The listener captures orderItem from the bind that installed it, so the rating goes out with
     * that order's id.
     */
    private fun onRateClick(rateClick: ((Order.OrderId, Int) -> Unit)?, orderItem: OrderItem, rating: Int) {
        rateClick?.invoke(orderItem.orderId, rating)
    }

    private fun ignoreRate(rating: Int) {
        // Rating is not clickable: the selection is ignored
    }
}
