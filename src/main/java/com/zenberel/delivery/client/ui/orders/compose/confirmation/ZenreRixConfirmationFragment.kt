/*
 * Runs the order confirmation screen as the passive view of a Moxy presenter. The presenter is
 * built from an injected provider and drives the screen through the view callbacks. The fragment
 * renders the presenter's rows through ConfirmationAdapter and switches between the loading,
 * content and submit-progress states. It also launches the OTP activity, the payment system
 * fragment, the CVV dialog, PDF and store intents and order details, and forwards each result or
 * user action back to the presenter. show/hideCalculationProgress share the pending loading timer,
 * and injection has to happen before the presenter is created.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.ZenreRixConfirmationFragmentBinding
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemView
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.payment.Cvv2UpdateDialogFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import com.zenberel.utils.fadeIn
import com.zenberel.utils.fadeOut
import javax.inject.Provider
import injection.FragmentInjector
import md.DetailOrderIntentFactory
import app.resources.DrawableIds
import app.resources.StringResIds
import app.logging.LogFacade
import recycler.ListItem
import schedulers.SchedulerProvider
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.showAlertWithCallbacks
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.survey.local.Survey
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import moxy.ktx.moxyPresenter
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ZenreRixConfirmationFragment : BaseFragment(), ZenreRixConfirmationView {

    /**
     * The target fragment from newInstance must implement this. returnToZenreRix casts to it
     * when there are errors, and the cast throws otherwise.
     */
    interface ParemeterErrorListener {
        fun onParameterError()
    }

    companion object {
        /**
         * The target is stored with request code 0, and returnToZenreRix is the only code here
         * that reads it back.
         */
        fun newInstance(target: Fragment): ZenreRixConfirmationFragment {
            return ZenreRixConfirmationFragment().apply {
                setTargetFragment(target, 0)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixConfirmationPresenter>

    @Inject
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory
    /**
     * Holds the pending delayed reveal of the loading view; showCalculationProgress sets it and
     * hideCalculationProgress disposes it.
     */
    private var loadingDisposable: Disposable? = null

    /**
     * The delegate gets the presenter from presenterProvider, so that field must already be
     * injected when the presenter is first created.
     */
    private val presenter: ZenreRixConfirmationPresenter by moxyPresenter { presenterProvider.get() }
    private val adapter: ConfirmationAdapter = ConfirmationAdapter()
    private val binding by viewBinding(ZenreRixConfirmationFragmentBinding::inflate)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 888 is the request code that openOtpScreen passes to startActivityForResult. Other
        // request codes, and result codes other than OK and CANCELED, are ignored.
        when (requestCode) {
            // result of the phone number validation screen
            888 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null intent and a missing extra both give false.
                        val isCardAddedAction =
                            data?.getBooleanExtra("is_card_added", false) ?: false
                        presenter.onConfirmPayment(isCardAddedAction)
                    }

                    Activity.RESULT_CANCELED -> {
                        presenter.onPaymentStarted()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orderInfoRecyclerView.adapter = adapter
        binding.orderInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.toolbar.setNavigationIcon(DrawableIds.back)
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.toolbar.title = getString(StringResIds.createOrder)
        binding.toolbar.subtitle = null

        // The retry button acts as the submit button here: displaySubmitOrderButtonTitle sets its
        // text and the submit progress methods swap it with the spinner.
        binding.retryButton.setOnClickListener(::onConfirmClicked)

    }

    /**
     * Returning true consumes back: the presenter pops this screen back to the compose form.
     */
    override fun onBackPressed(): Boolean {
        presenter.hideLoading()
        return true
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the injected fields are set before any
        // later lifecycle step, including presenter creation, reads them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    private fun onBackClicked(view: View) {
        presenter.hideLoading()
    }

    private fun onConfirmClicked(view: View) {
        presenter.onConfirmClicked()
    }

    override fun displayPrice(price: String) {
        binding.emptyText.text = price
    }

    override fun showOrder(items: List<ListItem>) {
        adapter.submitItems(items)
    }

    /**
     * Visibility is set back to visible on each call because hideAgreementText may have made the
     * view gone. Link taps inside the text go to presenter.openDocument.
     */
    override fun displayAgreementText(text: CharSequence?) {
        binding.agreementTextView.isVisible = true
        binding.agreementTextView.text = text
        binding.agreementTextView.setLinkClickListener { presenter.openDocument(it) }
    }

    override fun hideAgreementText() {
        binding.agreementTextView.isGone = true
    }

    override fun displaySubmitOrderButtonTitle(title: String) {
        binding.retryButton.text = title
    }

    /**
     * The button and the spinner swap places. INVISIBLE rather than GONE keeps both views' space,
     * so the bottom layout does not shift.
     */
    override fun hideSubmitProgress() {
        binding.retryButton.visibility = View.VISIBLE
        binding.submitProgress.visibility = View.INVISIBLE
    }

    override fun showSubmitProgress() {
        binding.retryButton.visibility = View.INVISIBLE
        binding.submitProgress.visibility = View.VISIBLE
    }

    override fun showCalculationProgress() {
        // The loading view fades in only if the calculation is still running after 500 ms, so fast
        // calculations never flash it. The content views are hidden at once but keep their space.
        loadingDisposable = Completable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                showLoadingView()
            }
        binding.bottomToolbar.isInvisible = true
        binding.orderInfoRecyclerView.isInvisible = true
        binding.agreementTextView.isInvisible = true
    }

    override fun hideCalculationProgress() {
        // Disposing cancels a reveal that is still pending, and the loading view is faded out
        // whether or not it was ever shown.
        loadingDisposable?.dispose()

        binding.loadingView.fadeOut()
        binding.bottomToolbar.fadeIn()
        binding.orderInfoRecyclerView.fadeIn()
        binding.agreementTextView.fadeIn()
    }

    private fun showLoadingView() {
        binding.loadingView.fadeIn()
    }

    override fun displayErrorMessage(message: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, message).show()
    }

    override fun displaySuccessMessage(message: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, message).show()
    }

    override fun openExternalUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override val screenName: String = "ZenreRixConfirmation"

    /**
     * The validation result comes back through onActivityResult under request code 888.
     */
    override fun openOtpScreen(phoneNumber: String, isCardAdding: Boolean) {
        startActivityForResult(
            PhoneNumberValidationActivity.createIntent(
                context = requireContext(),
                phoneNumber = phoneNumber,
                shouldPaySubscription = isCardAdding
            ),
            888
        )
    }

    /**
     * The cast throws if the host activity is not a FragmentHostActivity. The payment fragment's
     * result callback is forwarded straight to presenter.onPaymentFlowResult.
     */
    override fun openPaymentSystemFlow(orderId: Long, paymentData: ZenreRixCalculation.PaymentData) {
        val paymentSystemParams = PaymentSystemView.FlowParameters(
            orderId,
            paymentData.paymentUrl,
            paymentData.redirectSuccessUrl,
            paymentData.redirectFailUrl
        )
        (requireActivity() as FragmentHostActivity).pushFragment(
            PaymentSystemFragment.newInstance(paymentSystemParams) {
                presenter.onPaymentFlowResult(it)
            }
        )
    }

    override fun returnToZenreRix(hasErrors: Boolean) {
        (requireActivity() as FragmentHostActivity).clearBackStack()
        if (hasErrors) {
            (targetFragment as ParemeterErrorListener).onParameterError()
        }
    }

    override fun closeZenreRixScreen() {
        requireActivity().finish()
    }

    /**
     * idx is not passed to the dialog; it is kept in the listener and handed back unchanged with
     * the entered CVV. Dismissal does nothing, and the dialog lives in childFragmentManager under
     * its class name as tag.
     */
    override fun openUpdateCvvDialog(idx: Int, cardTitle: String) {
        Cvv2UpdateDialogFragment.newInstance(cardTitle).apply {
            setListener(object : Cvv2UpdateDialogFragment.CvvListener {
                override fun onCvvEntered(cvv2: String) {
                    presenter.onCvvEntered(idx, cvv2)
                }

                override fun onDismissed() {
                    // no-op
                }
            })
            show(childFragmentManager, Cvv2UpdateDialogFragment::class.java.simpleName)
        }
    }

    /**
     * If the viewer cannot be started, for example when no app handles PDFs and startActivity
     * throws, the error is logged and presenter.showCancelDialog is called instead.
     */
    override fun openPdf(url: String) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(url), "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also { i -> requireContext().startActivity(i) }
        } catch (e: Exception) {
            LogFacade.error(e) { "Cannot open document" }
            presenter.showCancelDialog()
        }
    }

    override fun showPdfViewers(message: String, okButtonText: String, cancelButtonText: String) {
        requireContext().showAlertWithCallbacks(
            message = message,
            primaryOption = AlertMessageOption(okButtonText, AlertMessageOption.Style.PRIMARY) {
                try {
                    val viewPdfIntent = Intent(Intent.ACTION_VIEW).apply {
                        // URLEncoder turns the query into pdf+viewer, and the market scheme opens
                        // an app store search. If no app handles it, the exception is only logged.
                        data =
                            Uri.parse("market://search?q=${URLEncoder.encode("pdf viewer", "UTF-8")}&c=apps")
                    }
                    requireContext().startActivity(viewPdfIntent)
                } catch (e: Exception) {
                    LogFacade.error(e) { "No market on device" }
                }
            },
            secondaryOption = AlertMessageOption(cancelButtonText, AlertMessageOption.Style.FLAT)
        )
    }

    override fun openOrderDetails(order: Order, isTrack: Boolean) {
        // The id value of the order is passed together with a literal false and the isTrack flag.
        startActivity(detailOrderIntentFactory.createIntent(requireContext(), order.id.value, false, isTrack))
    }

    override fun openSurvey(survey: Survey, order: Order) {
        StandaloneSurveyActivity.start(requireContext())
    }

    /**
     * The snackbar is anchored to this fragment's view, so requireView throws if this is called
     * after the view is destroyed.
     */
    override fun displaySubmitOrderError(message: String) {
        val snackbar = SnackbarPlus.makeFromView(
            requireView(),
            SnackbarPlus.Style.ERROR,
            message
        )

        // The action button is labelled with the buttonReady string.
        val actionTitle = resources.getString(StringResIds.buttonReady)
        snackbar.action = SnackbarPlus.Action(actionTitle) {}
        snackbar.show()
    }
}
