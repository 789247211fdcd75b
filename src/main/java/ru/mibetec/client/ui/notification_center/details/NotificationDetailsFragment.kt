/*
 * Shows the details of one notification in a full-screen bottom-sheet dialog and acts as the
 * passive view for a Moxy presenter. The create() method stores the notification id in the
 * fragment arguments and shows the dialog in the parent's child fragment manager. The presenter,
 * built from an injected provider, drives the overridden view methods that show, hide or fill each
 * part of the layout. Button clicks, link taps and the back key are passed to the presenter rather
 * than handled here. The embedded bottom panel starts collapsed and expands after a short timer,
 * and settling anywhere other than expanded asks the presenter to dismiss.
 */
package ru.mibetec.client.ui.notification_center.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import javax.inject.Provider
import app.logging.LogFacade
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import base.BaseBottomSheetFragment
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationDetailsBinding
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.RoundedCornersTransformation
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.setHtmlText
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.notification_center.NotificationCenterListener
import com.zenberel.delivery.client.R
import schedulers.SchedulerProvider

class NotificationDetailsFragment : BaseBottomSheetFragment(), NotificationDetailsView {

    /**
     * The factory both builds and shows the dialog, so callers get back a fragment whose show
     * transaction has already been committed.
     */
    companion object {
        fun create(
            parent: Fragment,
            tag: String,
            notificationId: Long
        ): NotificationDetailsFragment {
            val fragment = NotificationDetailsFragment()
            val bundle = Bundle()
            // Kept in the arguments bundle, so the id survives the fragment being recreated by the
            // system.
            bundle.putLong("notificationId", notificationId)
            fragment.arguments = bundle
            // Using the parent's child fragment manager ties the dialog's lifetime to the parent
            // fragment instead of the activity.
            fragment.show(parent.childFragmentManager, tag)
            return fragment
        }
    }

    /**
     * This must be injected before the presenter below is first read, because the delegate builds
     * the presenter from it.
     */
    @Inject lateinit var presenterProvider: Provider<NotificationDetailsPresenter>

    /**
     * Moxy calls this factory lambda only when it holds no presenter for this fragment, so the
     * provider is not queried on every access.
     */
    private val presenter: NotificationDetailsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentNotificationDetailsBinding::inflate)
    /**
     * This holds the expand-timer subscription so that it can be cancelled together with the view.
     */
    private val disposables = CompositeDisposable()

    override fun getTheme(): Int {
        return R.style.AppTheme_NotificationCenter_BottomSheetDialog
    }

    /**
     * The binding delegate inflates the layout, and the return type is narrowed to FrameLayout to
     * match the binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(fragmentNotificationDetailsBottomPanel) {
                // With the middle stop disabled, the panel can only be collapsed or expanded. It
                // is first collapsed without animation so that the later expand is the visible
                // opening.
                middlePositionEnabled = false
                moveToCollapsed(false)
                // This tells the panel whether a touch should scroll the content instead of
                // dragging the panel.
                canChildScrollUpCallback = { _, event -> canScrollUp(event) }
                // Any settle short of EXPANDED, including the collapse() call below, ends in a
                // dismiss request.
                onPositionChangeAnimationEndedCallback = { newPosition ->
                    if (newPosition != BottomPanel.Position.EXPANDED) {
                        presenter.onDismissClick()
                    }
                }
            }
            // Expand the panel with a short delay so the opening is animated
            Single.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    // If the view is destroyed within the 100 ms, the clear in onDestroyView
                    // cancels this before it touches the binding.
                    binding.fragmentNotificationDetailsBottomPanel.moveToExpanded(true)
                }
                .addTo(disposables)
            fragmentNotificationDetailsPromocodeButtonOrder.setOnClickListener {
                presenter.showPromocode()
            }
            fragmentNotificationDetailsPromocodeButtonCopy.setOnClickListener {
                presenter.copyPromocode()
            }
            fragmentNotificationDetailsCloseButton.setOnClickListener {
                presenter.onCloseClick()
            }
            fragmentNotificationDetailsLoadErrorButton.setOnClickListener {
                presenter.onReloadClick()
            }
            closeButton.setOnClickListener {
                presenter.onReloadClick()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() leaves the container usable if a new view is created and
        // the timer is added again.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The window is resized in onStart because the dialog window exists by then. The !! throws
        // if the fragment shows no dialog.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only ACTION_UP is matched, so one back press, which sends both DOWN and UP, reaches the
        // presenter once. Returning true consumes the event, so the dialog does not cancel itself.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                presenter.onRetryClick()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun setTitle(text: String) {
        binding.fragmentNotificationDetailsTitle.text = text
    }

    override fun setBody(text: String) {
        // The body is rendered as HTML, and each tapped link is sent to the presenter instead of
        // being opened directly.
        binding.bodyView.setHtmlText(text) { link -> presenter.onLinkClick(link) }
    }

    override fun showLoading() {
        binding.loadingProgressBar.show()
    }

    override fun hideLoading() {
        binding.loadingProgressBar.gone()
    }

    /**
     * The image is fit to the view, center-cropped and given 8 dp rounded corners on every corner
     * with zero margin.
     */
    override fun loadImage(url: String) {
        ImageLoader.with(context)
            .load(url)
            .fit()
            .centerCrop()
            .transform(
                RoundedCornersTransformation(
                    requireContext().contextDpToPx(8),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
            .into(binding.imageView)
    }

    override fun hideImage() {
        binding.imageView.gone()
    }

    override fun showPromoCode(promoCodeText: CharSequence) {
        binding.promocodeTextView.show()
        binding.promocodeTextView.text = promoCodeText
    }

    override fun hidePromoCode() {
        binding.promocodeTextView.gone()
    }

    /**
     * The text passed in becomes the label of the order button.
     */
    override fun showPromocodeButtons(promoCodeText: CharSequence) {
        binding.promoCodeControlsContainer.show()
        binding.fragmentNotificationDetailsPromocodeButtonOrder.text = promoCodeText
    }

    override fun showDiscount(discountText: CharSequence) {
        binding.discountBadge.show()
        binding.discountBadge.text = discountText
    }

    override fun hideDiscount() {
        binding.discountBadge.gone()
    }

    override fun hidePromocodeButtons() {
        binding.promoCodeControlsContainer.gone()
    }

    override fun showError(error: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, error).show()
    }

    override fun showExpiration(expirationText: CharSequence) {
        binding.endDateTextView.show()
        binding.endDateTextView.text = expirationText
    }

    override fun hideExpiration() {
        binding.endDateTextView.gone()
    }

    override fun showCloseButton(closeButtonText: CharSequence) {
        binding.closeButton.show()
        binding.closeButton.text = closeButtonText
    }

    override fun hideCloseButton() {
        binding.closeButton.gone()
    }

    /**
     * This cast requires the hosting activity to implement NotificationCenterListener, or it
     * throws ClassCastException.
     */
    override fun openOrderFormWithPromocode(orderFormType: OrderFormType?, promocode: String) {
        (requireActivity() as NotificationCenterListener)
            .openOrderForm(orderFormType, promocode)
    }

    override fun openLink(link: String) {
        try {
            // When no installed app handles ACTION_VIEW for the URI, startActivity throws
            // ActivityNotFoundException. That case is logged, reported with the URL and passed to
            // the presenter.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            LogFacade.error(e) { "Failed to open url" }
            CrashReporter.recordError(Exception("Couldn't resolve url: $link"))
            presenter.showLoadError()
        }
    }

    override fun collapse() {
        // The collapse is animated, and when it ends the position callback in onViewCreated calls
        // onDismissClick.
        binding.fragmentNotificationDetailsBottomPanel.moveToCollapsed(true)
    }

    override fun showMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    /**
     * For a touch inside the scroll view whose content is scrolled down, this returns true and the
     * panel does not drag. At the top of the content, or outside the scroll view, it returns false
     * and the panel takes the gesture.
     */
    private fun canScrollUp(event: MotionEvent): Boolean {
        val scrollableView = binding.scrollView
        val scrollableArea =
            event.isMotionEventInside(scrollableView)
        return if (scrollableArea) {
            // -1 checks whether the content can still scroll up
            binding.scrollView.canScrollVertically(-1)
        } else {
            false
        }
    }
}
