/*
 * A full-screen dialog fragment holds the migration popup in a bottom panel and forwards every
 * user action to MigrationPopupPresenter, which renders content back through the
 * MigrationPopupView methods. The router is resolved in onCreate, and the presenter is attached in
 * onStart and detached in onStop, so view callbacks arrive only while the fragment is started. The
 * panel starts collapsed and is expanded with animation 300 ms after the view is created; leaving
 * the expanded position, a back press or a button click each become a presenter call. The
 * companion functions put the popup into the arguments under "migrationPopup", which the Dagger
 * module reads back to build the presenter.
 */
package ru.mibetec.ui.migration_popup

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.squareup.picasso.Transformation
import schedulers.SchedulerProvider
import dialogs.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.ui.migration_popup.databinding.MigrationPopupFragmentBinding

internal class MigrationPopupFragment : BaseDialogFragment(), MigrationPopupView {

    /**
     * Picasso transformation that marks the loaded bitmap as XHIGH density, so it is scaled for
     * that density when drawn; it returns the same bitmap, and the constant key lets Picasso cache
     * the result under one name.
     */
    private class DensityTransformation : Transformation {

        override fun transform(source: Bitmap): Bitmap {
            source.density = DisplayMetrics.DENSITY_XHIGH

            return source
        }

        override fun key(): String {
            return "density"
        }
    }

    /**
     * Dialog whose back press runs the given callback instead of the default dismiss, leaving the
     * presenter to decide whether to close.
     */
    private class MigrationPopupDialog(
        context: Context,
        theme: Int,
        private val onBackPressed: () -> Unit
    ) : AppCompatDialog(context, theme) {

        override fun onBackPressed() {
            onBackPressed.invoke()
        }
    }

    private val binding by viewBinding(MigrationPopupFragmentBinding::inflate)

    /**
     * Holds the delayed expand subscription; cleared in onDestroyView so the timer cannot reach
     * the binding of a destroyed view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be set before onCreate runs, because onCreate calls setListener on it.
     */
    @Inject
    lateinit var presenter: MigrationPopupPresenter

    /**
     * tvAction is the button wired to onDismissButtonClick, so this makes that button visible with
     * the given label.
     */
    override fun setTitle(title: CharSequence) = with(binding) {
        tvAction.isVisible = true
        tvAction.text = title
    }

    /**
     * Loads the image at url into ivPreview with the density transformation applied.
     */
    override fun showToast(url: String?) = with(binding) {
        ImageLoader.with(context)
            .load(url)
            .transform(DensityTransformation())
            .into(ivPreview)
    }

    /**
     * tvButton is the button wired to onActionButtonClick; this makes it visible with the given
     * label.
     */
    override fun setSubtitle(title: CharSequence) = with(binding) {
        tvButton.isVisible = true
        tvButton.text = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root.also {
        // The panel is collapsed before the position callback is installed in onViewCreated, so
        // this initial move is not reported to the presenter as a dismissal.
        binding.bottomPanel.moveToCollapsed(animate = false)
    }

    override fun showDialog(title: String, description: String) = with(binding) {
        tvTitle.text = title
        tvDescription.text = description
    }

    override fun exit() {
        dismiss()
    }

    /**
     * Hides the drag indicator, changes the background, then expands and locks the panel; the
     * presenter calls this for the REQUIRED phase.
     */
    override fun showKeyboard() = with(binding) {
        dragIndicator.gone()
        bottomPanel.setBackgroundResource(MigrationPopupColors.colorPrimary)
        bottomPanel.expandAndLock()
    }

    override fun hideKeyboard() {
        // finishAffinity closes this activity and the activities below it in the same task; the
        // presenter calls this on back press in the REQUIRED phase.
        requireActivity().finishAffinity()
    }

    override fun getTheme() = MigrationPopupStyles.styleMigrationPopup

    override fun showLoading() = with(binding) {
        // Only hides the tvAction button; the presenter uses it to leave the popup with a single
        // button.
        tvAction.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The parent fragment is checked first, then the activity; if neither implements
        // MigrationPopupRouter no listener is set, and the presenter's router calls do nothing.
        val parentListener = parentFragment as? MigrationPopupRouter
        if (parentListener != null) {
            presenter.setListener(parentListener)
        } else {
            (requireActivity() as? MigrationPopupRouter)?.let { listener ->
                presenter.setListener(listener)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go to the presenter instead of closing the dialog directly.
        return MigrationPopupDialog(requireContext(), theme) {
            presenter.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposables.clear()
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to the whole screen so the bottom panel can be positioned
        // against the screen edges.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // attachView redraws all content and tracks the phase's shown event on every call, so
        // returning from the background tracks it again.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()

        // After this the presenter has no view, and its dismiss paths, which dereference the view
        // with !!, must not run.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // tvButton drives onPrimaryButtonClick and tvAction drives onPrimaryAction.
            tvButton.setOnClickListener(::onActionButtonClick)
            tvAction.setOnClickListener(::onDismissButtonClick)
            bottomPanel.canChildScrollUpCallback = { _, _ -> false }
            // Any position other than EXPANDED ends the popup through presenter.onDismissed.
            bottomPanel.onPositionChangedCallback = { position, byDragGesture ->
                if (position != BottomPanel.Position.EXPANDED) {
                    presenter.onDismissed(!byDragGesture)
                }
            }
            // The 300 ms delay lets the collapsed panel lay out first, so it animates up into
            // view; the subscription is added to disposables, so destroying the view earlier
            // cancels the expand.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    binding.bottomPanel.moveToExpanded(animate = true)
                }
                .also {
                    it.addTo(disposables)
                }
        }
    }

    private fun onActionButtonClick(view: View) {
        presenter.onPrimaryButtonClick()
    }

    private fun onDismissButtonClick(view: View) {
        presenter.onPrimaryAction()
    }

    companion object {

        /**
         * Shows the popup on the activity's fragment manager under tag; the activity itself then
         * becomes the router if it implements MigrationPopupRouter.
         */
        fun showInActivity(
            parent: AppCompatActivity,
            tag: String,
            migrationPopup: MigrationPopup
        ): MigrationPopupFragment {
            return MigrationPopupFragment()
                .apply {
                    arguments = bundleOf(
                        "migrationPopup" to migrationPopup
                    )

                    show(parent.supportFragmentManager, tag)
                }
        }

        /**
         * Shows the popup on the parent's child fragment manager, which makes parentFragment the
         * first router candidate in onCreate.
         */
        fun showInParentFragment(
            parent: Fragment,
            tag: String,
            migrationPopup: MigrationPopup
        ): MigrationPopupFragment {
            return MigrationPopupFragment()
                .apply {
                    arguments = bundleOf(
                        "migrationPopup" to migrationPopup
                    )

                    show(parent.childFragmentManager, tag)
                }
        }
    }
}
