/*
 * Shows an NPS survey as a full-screen bottom sheet whose content is driven by a Moxy presenter.
 * The sheet starts collapsed and expands itself with animation 300 ms after the view is created;
 * any later move away from expanded is reported to the presenter. Score taps, confirm with the
 * optional comment, and close taps are forwarded to the presenter, which answers through
 * NpsSurveyView methods such as selectScore and closeSheet.
 */
package ru.mibetec.client.ui.nps_survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.viewBinding
import schedulers.SchedulerProvider
import base.BaseBottomSheetFragment
import ru.mibetec.client.ui.nps_survey.databinding.FragmentNpsSurveyBottomSheetBinding

class NpsSurveyFragment :
    BaseBottomSheetFragment(),
    NpsSurveyView {
    override fun getTheme() = NpsSurveyStyles.bottomSheetTheme

    @Inject
    lateinit var presenterProvider: Provider<NpsSurveyPresenter>

    /**
     * The presenter is built from the injected provider on first access, so injection must have
     * happened by then or the lateinit read throws.
     */
    private val presenter: NpsSurveyPresenter by moxyPresenter { presenterProvider.get() }

    private val binding: FragmentNpsSurveyBottomSheetBinding by viewBinding(FragmentNpsSurveyBottomSheetBinding::inflate)

    /**
     * Cleared in onDestroyView, which cancels the pending expand timer if the view goes away
     * first.
     */
    private val disposables = CompositeDisposable()

    companion object {
        const val ARG_ORDER_ID = "orderId"
        const val ARG_PREVIOUS_SCORE = "previousScore"

        fun show(
            parent: Fragment,
            tag: String,
            orderId: Long,
            previousScore: Int?,
        ): NpsSurveyFragment {
            val fragment = NpsSurveyFragment()
            val args = Bundle()
            args.putLong(ARG_ORDER_ID, orderId)
            // The score is stored only when present, so the key is absent when there is no
            // previous score.
            previousScore?.let { args.putInt(ARG_PREVIOUS_SCORE, it) }
            fragment.let {
                it.arguments = args
                it.show(parent.childFragmentManager, tag)
            }
            return fragment
        }
    }

    override fun selectScore(value: Int) {
        // The button at index i shows number i, so a score is also its button index.
        binding.scoreButtonsRow.selectButton(value)
    }

    override fun hidePreviousScoreCaption() {
        binding.previousScoreCaptionView.gone()
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun setPreviousScoreCaption(text: CharSequence) {
        binding.previousScoreCaptionView.text = text
    }

    override fun setInputHint(text: String) {
        binding.commentInputLayout.hint = text
    }

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    override fun setPromocodeHint(text: String) {
        binding.promocodeHintView.text = text
    }

    override fun closeSheet() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        val view = binding.root
        with(binding) {
            // Starting collapsed without animation lets the delayed call in onViewCreated slide
            // the panel up.
            bottomPanel.moveToCollapsed(animate = false)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; by onStart the dialog and its window
        // exist.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Collapsed or any other non-expanded position is passed on as a collapse.
            bottomPanel.onPositionChangedCallback = { position, _ ->
                if (position != BottomPanel.Position.EXPANDED) presenter.onViewCollapsed()
            }
            confirmButton.setOnClickListener {
                // An empty or whitespace-only comment is sent as null.
                val text = commentInput.text?.toString()?.takeIf { it.isNotBlank() }
                presenter.confirmClick(text)
            }
            closeButton.setOnClickListener { presenter.closeClick() }

            // The panel is told the content can still scroll up whenever the scroll view is not at
            // its top.
            bottomPanel.canChildScrollUpCallback = { _, _ ->
                scrollView.canScrollVertically(-1)
            }

            // Eleven buttons give scores 0 to 10.
            binding.scoreButtonsRow.initButtons(11)
            binding.scoreButtonsRow.buttonClickListener = {
                presenter.selectScore(it)
            }
        }

        Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { binding.bottomPanel.moveToExpanded(animate = true) }
            .addTo(disposables)
    }
}
