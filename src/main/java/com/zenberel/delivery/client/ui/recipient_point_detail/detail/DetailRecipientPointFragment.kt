/*
 * A Moxy view that shows a recipient point's details: order number and status, the courier block
 * (name, phone, avatar, call and WhatsApp buttons), and an expandable order info list. The
 * presenter drives the screen through these show, hide and set calls. Clicks go back to the
 * presenter, which answers with more view calls; expanding, for example, comes back as
 * expandOrderInfo. The call and WhatsApp buttons share one spacer, shown only while both are
 * visible, so the show and hide calls for them depend on each other's current state.
 * measureTopSectionHeight passes the top block's vertical position to the presenter, waiting for a
 * layout pass when one is still pending.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsBinding
import com.zenberel.delivery.client.ui.openWhatsApp
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.OrderInfoAdapter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoDiffCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MarkerMapper
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MarkerOptionsMapper
import com.squareup.picasso.Callback
import moxy.ktx.moxyPresenter
import app.resources.DrawableIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import transformations.AvatarTransformation

class DetailRecipientPointFragment :
    BaseMoxyFragment<DetailRecipientPointPresenter>(),
    DetailRecipientPointView {

    /**
     * Moxy runs the factory lambda only when it has no stored presenter for this view, so the
     * provider is asked lazily.
     */
    override val presenter: DetailRecipientPointPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * URL of the last avatar that loaded successfully. It is empty when nothing has loaded yet or
     * the last load failed, so the next setCourierAvatar call loads it again.
     */
    private var avatarUrl = ""

    private val binding by viewBinding(FragmentRecipientPointDetailsBinding::inflate)

    /**
     * Vertical offset of the top block border inside its parent, with the fraction dropped (for
     * example, 312.7f becomes 312). It only holds a real value after layout.
     */
    private val topBlockY: Int
        get() = binding.topBlockBorder.y.toInt()

    /**
     * This is read once, from the arguments set by newInstance. requireArguments throws if the
     * fragment was created without arguments, and a missing key reads as false.
     */
    val fullscreenMode by lazy { requireArguments().getBoolean("fullscreenMode") }

    private lateinit var markerOptionsMapper: MarkerMapper

    companion object {
        fun newInstance(fullscreenMode: Boolean): DetailRecipientPointFragment {
            val fragment = DetailRecipientPointFragment()
            val arguments = Bundle()
            arguments.putBoolean("fullscreenMode", fullscreenMode)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        markerOptionsMapper = MarkerOptionsMapper(resources)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside fullscreen (bottom sheet mode) the extra space is kept visible; in fullscreen it
        // is removed from layout.
        if (!fullscreenMode) {
            binding.bottomSheetModeSpace.show()
        } else {
            binding.bottomSheetModeSpace.gone()
        }
        binding.whatsappButton.setOnClickListener {
            presenter.onWhatsAppClick()
        }
        binding.callButton.setOnClickListener {
            presenter.onCallClick()
        }
        binding.copyCourierPhoneButton.setOnClickListener {
            presenter.onCopyPhoneClick()
        }
        // The choice between the two presenter calls is made from the view's current expanded
        // state. The presenter then calls expandOrderInfo or collapseOrderInfo, which also turn
        // the arrow.
        binding.expandDetailsHeader.setOnClickListener {
            if (binding.expandableOrderInfo.isExpanded) {
                presenter.onCollapseClick()
            } else {
                presenter.onExpandClick()
            }
        }
    }

    override fun setCourierPhone(phone: String) {
        binding.courierPhone.show()
        binding.courierPhone.text = phone
    }

    override fun setOrderStatus(statusText: String, backgroundRes: Int) {
        binding.statusLabel.text = statusText
        binding.statusLabel.setBackgroundResource(backgroundRes)
    }

    override fun collapseOrderInfo() {
        binding.expandableOrderInfo.collapse()
        // Rotation 0 is the collapsed arrow; expandOrderInfo flips it to 180.
        binding.expandArrow.rotationX = 0f
    }

    override fun openDial(phone: String) {
        requireActivity().callPhone(phone)
    }

    /**
     * The spacer only sits between two visible buttons, so hiding either button removes it too.
     */
    override fun hideCallButton() {
        binding.callButton.gone()
        binding.callAndWhatsappSpace.gone()
    }

    override fun showCourierNotAssignedLabel(text: String) {
        binding.courierNotAssignedLabel.text = text
        binding.courierNotAssignedLabel.show()
    }

    override fun setCourierLabel(label: String) {
        binding.courierLabel.show()
        binding.courierLabel.text = label
    }

    override fun setCourierName(name: String) {
        binding.courierName.show()
        binding.courierName.text = name
    }

    override fun showDeafMuteIcon() {
        binding.courierDeafMute.show()
    }

    override fun setCourierAvatar(avatarUrl: String) {
        binding.courierImage.show()
        // The load is skipped when this URL already loaded successfully. A repeat call made while
        // a load is still running starts another load, because avatarUrl changes only in the
        // callbacks.
        if (this.avatarUrl != avatarUrl) {
            ImageLoader.with(context)
                .load(avatarUrl)
                .transform(AvatarTransformation())
                .placeholder(DrawableIds.courierAvatarPlaceholder)
                .into(
                    binding.courierImage,
                    object : Callback {
                        override fun onSuccess() {
                            this@DetailRecipientPointFragment.avatarUrl = avatarUrl
                            // The click handler is attached only after a successful load, so a
                            // placeholder shown while loading or after a failure does not open the
                            // avatar.
                            binding.courierImage.setOnClickListener { presenter.onAvatarClick() }
                        }

                        override fun onError(e: Exception) {
                            // Clearing the URL makes a later call with the same URL try the load
                            // again.
                            this@DetailRecipientPointFragment.avatarUrl = ""
                        }
                    }
                )
        }
    }

    override fun showCourierAvatarPlaceholder() {
        binding.courierImage.show()
        binding.courierImage.setImageResource(DrawableIds.courierAvatarPlaceholder)
        // An empty listener replaces any avatar click handler left from an earlier successful
        // load.
        binding.courierImage.setOnClickListener { }
    }

    override fun openWhatsApp(phone: String) {
        requireContext().openWhatsApp(phone)
    }

    /**
     * The spacer appears only if the WhatsApp button is already visible. If WhatsApp is shown
     * later, showWhatsappButton adds the spacer from its side.
     */
    override fun showCallButton() {
        binding.callButton.show()
        val showButtonSpace = binding.whatsappButton.isVisible
        if (showButtonSpace) {
            binding.callAndWhatsappSpace.show()
        }
    }

    override fun showWhatsappButton() {
        binding.whatsappButton.show()
        val showButtonSpace = binding.callButton.isVisible
        if (showButtonSpace) {
            binding.callAndWhatsappSpace.show()
        }
    }

    override fun hideCourierPhone() {
        binding.courierPhone.gone()
    }

    override fun hideCopyPhoneButton() {
        binding.copyCourierPhoneButton.gone()
    }

    override fun hideCourierName() {
        binding.courierName.gone()
    }

    override fun hideCourierLabel() {
        binding.courierLabel.gone()
    }

    override fun hideDeafMuteIcon() {
        binding.courierDeafMute.gone()
    }

    override fun hideCourierAvatar() {
        binding.courierImage.gone()
    }

    override fun hidePreassignedCouriers() {
        binding.courierAssignmentPhotosLayout.gone()
    }

    override fun hideCourierNotAssignedLabel() {
        binding.courierNotAssignedLabel.gone()
    }

    override fun hidePreassignedCouriersLabel() {
        binding.foundCouriersLabel.gone()
    }

    override fun hideWillAssignLabel() {
        binding.willAssignCourierLabel.gone()
    }

    override fun showCopyPhoneButton() {
        binding.copyCourierPhoneButton.show()
    }

    override fun hideWhatsAppButton() {
        binding.whatsappButton.gone()
        binding.callAndWhatsappSpace.gone()
    }

    override fun showOrderInfo(items: List<Any>, headerTitle: String) {
        binding.expandDetailsHeader.show()
        binding.expandableOrderInfo.show()
        binding.expandDetailsTitle.text = headerTitle

        // The adapter is created on the first call and reused on later calls.
        if ((binding.orderInfoList.adapter) == null) {
            binding.orderInfoList.adapter = OrderInfoAdapter()
        }
        val adapter = binding.orderInfoList.adapter as OrderInfoAdapter

        // On the first call items is null, so no diff is computed or dispatched. On later calls
        // the old list is compared with the new one, which must happen before items is replaced.
        val diffResult = adapter.items?.let {
            DiffUtil.calculateDiff(OrderInfoDiffCallback(it, items))
        }

        // The new list is assigned before dispatching, so the adapter already holds it when it
        // receives the change notifications.
        adapter.items = items
        diffResult?.dispatchUpdatesTo(binding.orderInfoList.adapter!!)
    }

    override fun setOrderNumber(number: String) {
        binding.orderId.text = number
        binding.orderId.show()
    }

    override fun hideOrderNumber() {
        binding.orderId.gone()
    }

    override fun hideOrderInfo() {
        binding.expandDetailsHeader.gone()
        binding.expandableOrderInfo.gone()
    }

    override fun expandOrderInfo() {
        binding.expandableOrderInfo.expand()
        binding.expandArrow.rotationX = 180f
    }

    override fun hideWillAssignDateTime() {
        binding.courierAssignmentPrecision.gone()
    }

    override fun measureTopSectionHeight() {
        // A fresh layout of the top block is requested first, so the position reported below comes
        // from a completed pass.
        binding.topBlockBorder.requestLayout()
        val topBlock = binding.topBlockBorder
        // The position is reported at once only if the view has been laid out and no layout is
        // still pending. Otherwise it waits for the next layout change.
        if (ViewCompat.isLaidOut(topBlock) && !topBlock.isLayoutRequested) {
            presenter.onPageSelected(topBlockY)
        } else {
            // Report the position once the next layout pass is done
            topBlock.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the position is reported exactly
                        // once for each measureTopSectionHeight call.
                        topBlock.removeOnLayoutChangeListener(this)
                        presenter.onPageSelected(topBlockY)
                    }
                }
            )
        }
    }
}
