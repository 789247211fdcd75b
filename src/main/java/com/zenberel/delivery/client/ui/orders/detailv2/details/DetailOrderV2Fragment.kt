/*
 * Renders the order detail screen as a passive Moxy view: the presenter decides what to show, and
 * this fragment only shows, hides or fills views in the binding and forwards user actions back to
 * the presenter. Several views are spacers that depend on a pair of buttons (call and WhatsApp,
 * download documents and share link), so every show and hide method of a pair checks the other
 * button's visibility to keep its spacers consistent. Shared state lives in a few fields. The
 * marker mapper is created in onCreateView, the avatar URL is cached after a successful load, and
 * the list adapters are created on the first refresh and then updated by DiffUtil. The fullscreen
 * flag reaches the fragment only through the arguments bundle written by newInstance.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import app.orders.address.AddressAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.openWhatsApp
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressItemsDiffCallback
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentsMapper
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import com.zenberel.delivery.client.ui.orders.utils.TwoColorBoldTextBuilder
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoDiffCallback
import com.squareup.picasso.Callback
import com.zenberel.delivery.client.ui.orders.detailv2.details.databinding.FragmentOrderDetailsV2Binding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.OrderInfoAdapter
import resources.ColorIds
import app.resources.DrawableIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.DensityHelper
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.ItemPickerDialog
import ru.mibetec.base.utils.LabeledText
import com.zenberel.delivery.client.ui.orders.utils.TwoColorTextBuilder
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import transformations.AvatarTransformation

class DetailOrderV2Fragment : BaseMoxyFragment<DetailOrderV2Presenter>(), DetailOrderV2View {
    /**
     * Stays null until onCreateView runs. setActivePoint reads it through ?.let, so a call made
     * before that yields a null bitmap instead of a crash.
     */
    private var markerOptionsMapper: MarkerOptionsV2Mapper? = null

    /**
     * Injected. It turns each DetailOrderFlowItem into the entry that the document picker dialog
     * displays, one for one and in the same order.
     */
    @Inject
    lateinit var downloadDocumentsMapper: DownloadDocumentsMapper

    /**
     * The presenter comes from the inherited presenterProvider through the moxyPresenter delegate,
     * which ties its lifetime to Moxy rather than to this view instance.
     */
    override val presenter: DetailOrderV2Presenter by moxyPresenter { presenterProvider.get() }

    private val binding: FragmentOrderDetailsV2Binding by viewBinding(FragmentOrderDetailsV2Binding::inflate)

    /**
     * Read lazily from the arguments bundle. requireArguments throws if the fragment was created
     * without one, so create it through newInstance; a bundle without the key gives false.
     */
    val fullscreenMode: Boolean by lazy {
        requireArguments().getBoolean("fullscreenMode")
    }

    /**
     * Lazy because resources need an attached context. It is first used by setEstimatedTime or
     * when refreshAddressSection builds the AddressAdapter, both of which run after attachment.
     */
    private val textBuilder: TwoColorBoldTextBuilder by lazy {
        TwoColorBoldTextBuilder(
            TwoColorTextBuilder(
                ResourcesCompat.getColor(resources, ColorIds.firstTextColor, null),
                ResourcesCompat.getColor(resources, ColorIds.secondTextColor, null)
            )
        )
    }

    /**
     * URL of the last avatar that loaded successfully, with empty meaning none. setCourierAvatar
     * compares against it to skip reloading the same image, and a failed load resets it so the
     * same URL is tried again next time.
     */
    private var currentAvatarUrl: String = ""

    /**
     * Vertical position of the top block border within its parent, truncated to whole pixels; for
     * example, 123.7f becomes 123.
     */
    private val topBlockY: Int
        get() = binding.topBlockBorder.y.toInt()

    /**
     * Builds a 32dp square avatar slot with a fresh view id. The caller passes the start margin,
     * so a negative value lets consecutive icons overlap.
     */
    private fun createIconView(marginStart: Int): ImageView {
        val view = ImageView(context)
        view.id = View.generateViewId()
        val layoutParams = LinearLayout.LayoutParams(DensityHelper.dpToPx(32), DensityHelper.dpToPx(32))
        layoutParams.setMargins(marginStart, 0, 0, 0)
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Badge with the same 32dp size as the avatars. Its -8dp start margin overlaps the last avatar
     * by 8dp, matching the overlap between the photos themselves, and the avatar placeholder
     * drawable serves as its background.
     */
    private fun createPlusBadge(text: String): TextView {
        val view = TextView(context)
        view.id = View.generateViewId()
        view.setBackgroundResource(DrawableIds.avatarPlaceholder)
        view.text = text
        view.gravity = Gravity.CENTER
        val layoutParams = LinearLayout.LayoutParams(DensityHelper.dpToPx(32), DensityHelper.dpToPx(32))
        layoutParams.setMargins(-DensityHelper.dpToPx(8), 0, 0, 0)
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Loads the URL with AvatarTransformation and shows the placeholder drawable until the image
     * arrives. No callback is attached, so failures only leave the placeholder.
     */
    private fun loadPhoto(view: ImageView, url: String) {
        ImageLoader.with(context).load(url).transform(AvatarTransformation()).placeholder(DrawableIds.avatarPlaceholder).into(view)
    }

    /**
     * Asks the top block to lay out again, then reports its y position to
     * presenter.onPageSelected, either right away or after the next layout pass, as chosen below.
     */
    override fun measureTopSectionHeight() {
        binding.topBlockBorder.requestLayout()
        val view = binding.topBlockBorder
        // Report the top block position once the layout is done
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            presenter.onPageSelected(topBlockY)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // The listener removes itself before reporting, so each call of
                    // measureTopSectionHeight reports exactly once. Without the removal, every
                    // later layout pass would call onPageSelected again, and listeners would pile
                    // up across calls.
                    v.removeOnLayoutChangeListener(this)
                    presenter.onPageSelected(topBlockY)
                }
            })
        }
    }

    override fun hidePreassignedCouriers() {
        binding.courierAssignmentPhotosLayout.gone()
    }

    override fun showDownloadDocumentsButton(text: String) {
        binding.downloadDocumentsButton.text = text
        // The spacer between the download and share buttons appears only when both buttons are
        // visible. showShareTrackingLinkButton does the mirror check, so whichever button is shown
        // second reveals the spacer.
        if (binding.shareTrackingLinkButton.visibility == View.VISIBLE) {
            binding.downloadAndLinkSpace.show()
        }
        binding.downloadDocumentsButton.show()
    }

    override fun hideRepeatButton() {
        binding.repeatButton.gone()
    }

    override fun expandOrderInfo() {
        binding.expandableOrderInfo.expand()
        // The map image is flipped to show the expanded state. collapseOrderInfo resets it to 0 when
        // collapsing.
        binding.mapImage.rotationX = 180.0f
    }

    /**
     * An empty list hides the address section. Otherwise the adapter is built on the first
     * non-empty call, wiring expand, collapse, comment and phone events into the presenter, and
     * later calls reuse it and diff the new items against the old ones.
     */
    override fun refreshAddressSection(addresses: List<AddressViewItem>) {
        if (addresses.isEmpty()) {
            binding.addressList.gone()
        } else {
            if (binding.addressList.adapter == null) {
                binding.addressList.adapter = AddressAdapter(
                    textBuilder,
                    { presenter.onAddressExpanded(it) },
                    { presenter.onAddressCollapsed(it) },
                    { presenter.onAddressCommentClick(it) },
                    { presenter.onAddressPhoneClick(it) },
                    {
                        // The last adapter callback scrolls the whole scroll view to the bottom.
                        // The scroll is posted on the view with a 300 ms delay instead of running
                        // inside the callback.
                        binding.scrollView.postDelayed({ binding.scrollView.fullScroll(View.FOCUS_DOWN) }, 300L)
                    }
                )
            }
            // The diff must be computed against the old items before they are replaced. On the
            // first call the adapter has no items yet, so no diff exists and the assignment alone
            // fills the list.
            val diffResult = if ((binding.addressList.adapter as AddressAdapter).items != null) DiffUtil.calculateDiff(
                AddressItemsDiffCallback(
                    (binding.addressList.adapter as AddressAdapter).items!!,
                    addresses
                )
            ) else null
            (binding.addressList.adapter as AddressAdapter).items = addresses
            // The diff result is null exactly when there were no previous items, so updates are
            // dispatched only for a real old-to-new change.
            if (diffResult != null) {
                diffResult.dispatchUpdatesTo(binding.addressList.adapter!!)
            }
            binding.addressList.show()
        }
    }

    /**
     * Shows the avatar view and starts a load only when the URL differs from the cached one. For
     * example, after "a" loads successfully, a second call with "a" does nothing; after a failure,
     * the same call retries.
     */
    override fun setCourierAvatar(avatarUrl: String) {
        binding.courierImage.show()
        if (currentAvatarUrl != avatarUrl) {
            ImageLoader.with(context).load(avatarUrl).transform(AvatarTransformation()).placeholder(
                DrawableIds.avatarPlaceholder
            ).into(binding.courierImage, object : Callback {
                override fun onSuccess() {
                    // The URL is cached, and the click listener set, only after a successful load,
                    // so a failed image never counts as current.
                    currentAvatarUrl = avatarUrl
                    binding.courierImage.setOnClickListener { presenter.onDocumentLinkClick() }
                }

                override fun onError(e: Exception) {
                    currentAvatarUrl = ""
                }
            })
        }
    }

    override fun setOrderPrice(price: String) {
        binding.orderPrice.text = price
        binding.orderPrice.show()
    }

    /**
     * Rebuilds the photo row from scratch on every call. The first photo has no margin, each later
     * one overlaps its neighbour by 8dp, and the plus badge always comes last. An empty list
     * leaves the row cleared without changing its visibility.
     */
    override fun showPreassignedCouriers(courierPhotoUrls: List<String>, plusText: String) {
        binding.courierAssignmentPhotosLayout.removeAllViews()
        if (!courierPhotoUrls.isEmpty()) {
            courierPhotoUrls.forEachIndexed { index, nextUrl ->
                val imageView = createIconView(if (index == 0) DensityHelper.dpToPx(0) else -DensityHelper.dpToPx(8))
                binding.courierAssignmentPhotosLayout.addView(imageView)
                // Each image load is posted to run after the view has been added, instead of
                // starting inside the loop.
                imageView.post { loadPhoto(imageView, nextUrl) }
            }
            val plusBadge = createPlusBadge(plusText)
            binding.courierAssignmentPhotosLayout.addView(plusBadge)
            binding.courierAssignmentPhotosLayout.show()
        }
    }

    override fun setOrderStatus(statusText: String, backgroundRes: Int) {
        binding.labelText.text = statusText
        binding.labelText.setBackgroundResource(backgroundRes)
    }

    override fun showWillAssignLabel(label: String) {
        binding.willAssignCourierLabel.text = label
        binding.willAssignCourierLabel.show()
    }

    override fun hideWillAssignLabel() {
        binding.willAssignCourierLabel.gone()
    }

    override fun showPreassignedCouriersLabel(label: String) {
        binding.foundCouriersLabel.text = label
        binding.foundCouriersLabel.show()
    }

    override fun hidePreassignedCouriersLabel() {
        binding.foundCouriersLabel.gone()
    }

    override fun showWillAssignDateTime(willAssign: String) {
        binding.courierAssignmentPrecision.text = willAssign
        binding.courierAssignmentPrecision.show()
    }

    override fun hideWillAssignDateTime() {
        binding.courierAssignmentPrecision.gone()
    }

    override fun hideOrderInfo() {
        binding.expandDetailsHeader.gone()
        binding.expandableOrderInfo.gone()
    }

    override fun setCourierNotAssignedLabel(text: String) {
        binding.courierNotAssignedLabel.text = text
        binding.courierNotAssignedLabel.show()
    }

    override fun hideCourierNotAssignedLabel() {
        binding.courierNotAssignedLabel.gone()
    }

    /**
     * Hides the spacer between the call and WhatsApp buttons together with the call button. The
     * bottom spacer goes only if WhatsApp is also hidden, mirroring hideWhatsAppButton.
     */
    override fun hideCallButton() {
        binding.callButton.gone()
        binding.callAndWhatsappSpace.gone()
        if (binding.whatsappButton.visibility != View.VISIBLE) {
            binding.buttonsBottomSpace.gone()
        }
    }

    /**
     * Builds the same bitmap that the map legend uses for a started order address. Only the bitmap
     * is used, so the marker gets a zero position, and the point number becomes its subtitle text;
     * for example, 3 becomes "3".
     */
    override fun setActivePoint(number: Int) {
        binding.nextPointIcon.show()
        val bitmap = markerOptionsMapper?.let {
            val marker = MarkerViewItem(
                LatLng(0.0, 0.0),
                0,
                DrawableIds.addressMarker,
                46, 39, MarkerViewItem.Type.ORDER_ADDRESS_STARTED
            )
            marker.subtitle = number.toString()

            it.toLegendItems(listOf(marker))?.firstOrNull()?.bitmap
        }
        // If the mapper was missing or gave no legend item, the bitmap is null, which clears the
        // image while the icon view stays shown.
        binding.nextPointIcon.setImageBitmap(bitmap)
    }

    override fun setNoActivePoint() {
        binding.nextPointIcon.gone()
    }

    override fun showCopyPhoneButton() {
        binding.copyCourierPhoneButton.show()
    }

    override fun hideCopyPhoneButton() {
        binding.copyCourierPhoneButton.gone()
    }

    /**
     * A null or empty text hides the badge, so a single call both sets and clears the return
     * state.
     */
    override fun setReturnInProgress(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.returnBadge.text = text
            binding.returnBadge.show()
        } else {
            binding.returnBadge.gone()
        }
    }

    /**
     * Uses the same adapter-once and diff pattern as refreshAddressSection, but the section is
     * shown even for an empty list, and the header title is set on every call.
     */
    override fun showOrderInfo(items: List<Any>, headerTitle: String) {
        binding.expandDetailsHeader.show()
        binding.expandableOrderInfo.show()
        binding.noteText.text = headerTitle
        if (binding.photosList.adapter == null) {
            binding.photosList.adapter = OrderInfoAdapter()
        }

        val diffResult = if ((binding.photosList.adapter as OrderInfoAdapter).items != null) DiffUtil.calculateDiff(
            OrderInfoDiffCallback((binding.photosList.adapter as OrderInfoAdapter).items!!, items)
        ) else null
        (binding.photosList.adapter as OrderInfoAdapter).items = items
        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(binding.photosList.adapter!!)
        }
    }

    override fun hideOrderNumber() {
        binding.orderId.gone()
    }

    override fun setOrderNumber(number: String) {
        binding.orderId.text = number
        binding.orderId.show()
    }

    override fun appendAdditionalActionsButton() {
        binding.additionalActionsButton.show()
    }

    override fun hideAdditionalActionsButton() {
        binding.additionalActionsButton.gone()
    }

    /**
     * Counterpart of expandOrderInfo: it collapses the section and puts the map image back
     * upright.
     */
    override fun collapseOrderInfo() {
        binding.expandableOrderInfo.collapse()
        binding.mapImage.rotationX = 0.0f
    }

    override fun setCouriersPhone(phone: String) {
        binding.courierPhone.show()
        binding.courierPhone.text = phone
    }

    override fun hideCouriersPhone() {
        binding.courierPhone.gone()
    }

    override fun setEstimatedTime(estimatedTime: LabeledText) {
        binding.orderCourierArrivalTime.show()
        // The labeled text is split into two colours, with the second part rendered in bold.
        binding.orderCourierArrivalTime.text = textBuilder.buildFromLabeledText(estimatedTime, TwoColorBoldTextBuilder.BoldMode.SECOND)
    }

    override fun setNoEstimatedTime() {
        binding.orderCourierArrivalTime.gone()
    }

    override fun appendRepeatButton(repeatButtonText: String) {
        binding.repeatButton.text = repeatButtonText
        binding.repeatButton.show()
    }

    /**
     * The bottom spacer shows with either contact button; the spacer between them appears only
     * when WhatsApp is already visible, so showing both in either order ends with it visible.
     */
    override fun showCallButton() {
        binding.callButton.show()
        binding.buttonsBottomSpace.show()
        if (binding.whatsappButton.visibility == View.VISIBLE) {
            binding.callAndWhatsappSpace.show()
        }
    }

    /**
     * Mirror of showCallButton, with the roles of the call and WhatsApp buttons swapped.
     */
    override fun showWhatsappButton() {
        binding.whatsappButton.show()
        binding.buttonsBottomSpace.show()
        if (binding.callButton.visibility == View.VISIBLE) {
            binding.callAndWhatsappSpace.show()
        }
    }

    override fun hideWhatsAppButton() {
        binding.whatsappButton.gone()
        binding.callAndWhatsappSpace.gone()
        if (binding.callButton.visibility != View.VISIBLE) {
            binding.buttonsBottomSpace.gone()
        }
    }

    override fun openWhatsApp(phone: String) {
        val context = requireContext()
        context.openWhatsApp(phone)
    }

    override fun setCouriersName(name: String) {
        binding.courierName.show()
        binding.courierName.text = name
    }

    override fun hideCourierName() {
        binding.courierName.gone()
    }

    override fun setCourierLabel(label: String) {
        binding.courierLabel.show()
        binding.courierLabel.text = label
    }

    override fun hideCourierLabel() {
        binding.courierLabel.gone()
    }

    override fun setCurrentAddress(address: String) {
        binding.orderAddress.text = address
        binding.orderAddress.show()
    }

    override fun hideCurrentAddress() {
        binding.orderAddress.gone()
    }

    /**
     * Dials through the activity that BaseActivity reports as current. When callPhone reports
     * failure, the presenter's support action is used instead.
     */
    override fun openDial(phone: String) {
        val activity = BaseActivity.getCurrentActivity()
        if (!activity.callPhone(phone)) {
            presenter.onSupportClick()
        }
    }

    override fun showRateLabel(tipAndRate: String) {
        binding.courierTipsAndRate.show()
        binding.courierTipsAndRate.text = tipAndRate
    }

    override fun hideRateLabel() {
        binding.courierTipsAndRate.gone()
    }

    override fun showShareTrackingLinkButton(text: String) {
        binding.shareTrackingLinkButton.text = text
        if (binding.downloadDocumentsButton.visibility == View.VISIBLE) {
            binding.downloadAndLinkSpace.show()
        }
        binding.shareTrackingLinkButton.show()
    }

    override fun hideCourierAvatar() {
        binding.courierImage.gone()
    }

    /**
     * Shows the placeholder drawable and replaces any click listener with an empty one, so the
     * avatar set by an earlier load no longer reacts to taps.
     */
    override fun showCourierAvatarPlaceholder() {
        binding.courierImage.show()
        binding.courierImage.setImageResource(DrawableIds.avatarPlaceholder)
        binding.courierImage.setOnClickListener { }
    }

    override fun showDeafMuteIcon() {
        binding.courierDeafMute.show()
    }

    override fun hideDeafMuteIcon() {
        binding.courierDeafMute.gone()
    }

    /**
     * Showing this button also shows the shared bottom spacer used by the contact buttons.
     */
    override fun showRateButton(text: String) {
        binding.rateCourierButton.text = text
        binding.rateCourierButton.show()
        binding.buttonsBottomSpace.show()
    }

    override fun hideRateButton() {
        binding.rateCourierButton.gone()
        binding.buttonsBottomSpace.gone()
    }

    /**
     * Each dialog entry is the mapped form of the item at the same index, so the clicked index i
     * selects items[i] when the result goes back to the presenter.
     */
    override fun showDownloadDocumentsDialog(items: List<DetailOrderFlowItem>) {
        val context = requireContext()
        val itemPickerDialog = ItemPickerDialog(
            context,
            items.map { downloadDocumentsMapper.map(it) },
            { i -> presenter.onDocumentItemClick(items[i]) })
        itemPickerDialog.show()
    }

    /**
     * The shared spacer goes only if the share link button is also hidden; otherwise that button
     * still needs the layout it had.
     */
    override fun hideDownloadDocumentsButton() {
        binding.downloadDocumentsButton.gone()
        if (binding.shareTrackingLinkButton.visibility != View.VISIBLE) {
            binding.downloadAndLinkSpace.gone()
        }
    }

    override fun appendEditButton(editButtonText: String) {
        binding.editButton.text = editButtonText
        binding.editButton.show()
    }

    override fun hideEditButton() {
        binding.editButton.gone()
    }

    override fun showDocumentLoadingProgress() {
        binding.documentsProgressBar.show()
        binding.downloadDocumentsButton.invisible()
    }

    override fun hideDocumentLoadingProgress() {
        binding.documentsProgressBar.gone()
        // This restores the button hidden by showDocumentLoadingProgress.
        binding.downloadDocumentsButton.show()
    }

    /**
     * Mirror of hideDownloadDocumentsButton: the spacer survives while the download button is
     * still visible.
     */
    override fun hideShareTrackingLinkButton() {
        binding.shareTrackingLinkButton.gone()
        if (binding.downloadDocumentsButton.visibility != View.VISIBLE) {
            binding.downloadAndLinkSpace.gone()
        }
    }

    /**
     * Builds the marker mapper here because resources are available, then returns the root of the
     * binding, which the delegate inflates on first access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        markerOptionsMapper = MarkerOptionsV2Mapper(resources)
        return binding.root
    }

    /**
     * The bottom sheet spacer is shown only outside fullscreen mode. Both branches set it
     * explicitly, so a recreated view always matches the argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!fullscreenMode) {
            binding.bottomSheetModeSpace.show()
        } else {
            binding.bottomSheetModeSpace.gone()
        }
        binding.editButton.setOnClickListener { presenter.onHelpClick() }
        binding.additionalActionsButton.setOnClickListener { presenter.onRateClick() }
        binding.repeatButton.setOnClickListener { presenter.onEditClick() }
        binding.whatsappButton.setOnClickListener { presenter.onCallCourierClick() }
        binding.callButton.setOnClickListener { presenter.onCourierPhoneClick() }
        binding.copyCourierPhoneButton.setOnClickListener { presenter.copyCourierPhone() }
        binding.rateCourierButton.setOnClickListener { presenter.onCancelClick() }
        binding.downloadDocumentsButton.setOnClickListener { presenter.updateDocumentItems() }
        binding.shareTrackingLinkButton.setOnClickListener { presenter.onCloseClick() }
        binding.expandDetailsHeader.setOnClickListener {
            if (binding.expandableOrderInfo.isExpanded()) {
                presenter.onMapClick()
            } else {
                presenter.onReloadClick()
            }
        }
    }

    companion object {
        /**
         * Stores the flag under the same "fullscreenMode" key that the lazy property reads, so the
         * two strings must be kept equal.
         */
        fun newInstance(fullscreenMode: Boolean): DetailOrderV2Fragment {
            val fragment = DetailOrderV2Fragment()
            val args = Bundle()
            args.putBoolean("fullscreenMode", fullscreenMode)
            fragment.arguments = args
            return fragment
        }
    }
}
