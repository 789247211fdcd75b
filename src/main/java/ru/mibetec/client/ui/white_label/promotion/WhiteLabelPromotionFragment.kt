/*
 * Hosts the promotion screen. The Moxy presenter fills the texts through the PromotionView
 * methods. The two buttons pass taps back to the presenter, which hands a PromotionAction to the
 * stored callback. Build the fragment through newInstance so the callback is stored before the
 * presenter reads it, since the getter throws when nothing was stored.
 */
package ru.mibetec.client.ui.white_label.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.white_label.databinding.FragmentWhiteLabelPromotionBinding

class WhiteLabelPromotionFragment :
    BaseMoxyFragment<WhiteLabelPromotionPresenter>(),
    PromotionView,
    RetainedScreen {

    /** The screen's callback, kept in the retained registry, since a lambda can't go into a Bundle. */
    var callback: (PromotionAction) -> Unit
        get() = retrieve<(PromotionAction) -> Unit>()!!
        set(value) = store(value)
    private val binding by viewBinding(FragmentWhiteLabelPromotionBinding::inflate)

    /**
     * Moxy runs this lambda only when it holds no presenter for this fragment, so a recreated view
     * gets the same presenter back.
     */
    override val presenter: WhiteLabelPromotionPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons only reach the presenter. The fragment never calls callback itself.
        binding.confirmButton.setOnClickListener { presenter.onConfirmClicked() }
        binding.dismissButton.setOnClickListener { presenter.onDismissClicked() }
    }

    override fun showDescription(text: String) {
        binding.descriptionText.text = text
    }

    override fun showConfirmButtonText(text: String) {
        binding.confirmButton.text = text
    }

    override fun showSubtitle(text: String) {
        binding.subtitleText.text = text
    }

    override fun showHint(text: String) {
        binding.hintText.text = text
    }

    override fun showDismissButtonText(text: String) {
        binding.dismissButton.text = text
    }

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    override fun showFooterText(text: String) {
        binding.footerText.text = text
    }

    /**
     * Back handling sends no PromotionAction, so the callback hears nothing when the user goes
     * back.
     */
    override fun handleBack() {
        unregister()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(callback: (PromotionAction) -> Unit): WhiteLabelPromotionFragment {
            // Storing the callback here, before the fragment is returned, lets the presenter
            // factory read it later.
            val fragment = WhiteLabelPromotionFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
