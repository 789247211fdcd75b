/*
 * Shows the orders screen for a user who is not signed in, with a title, a description, an HTML
 * text with links, a continue button and an optional holiday image. The presenter pushes all texts
 * and images in through the UnauthorizedOrdersView callbacks. The fragment sends button taps and
 * link taps back to the presenter. Every setter writes through the binding, so it only works while
 * the fragment's view exists.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.orders_list.databinding.FragmentUnauthorizedOrdersBinding

class UnauthorizedOrdersFragment : BaseMoxyFragment<UnauthorizedOrdersPresenter>(), UnauthorizedOrdersView {

    /**
     * Moxy owns this presenter and calls the lambda only when it needs a new instance.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentUnauthorizedOrdersBinding::inflate)

    override fun showDiwaliImage() {
        binding.imageView.setImageResource(
            R.drawable.unauthorized_orders_diwali
        )
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Returns the binding's root, so the layout comes from the viewBinding delegate and the passed
     * inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun setDescription(text: String) {
        binding.descriptionTextView.text = text
    }

    override fun setButtonText(text: String) {
        binding.continueButton.text = text
    }

    override fun setAuthorizeText(text: String) {
        // fromHtml turns anchor markup into link spans, and the listener hands the tapped link
        // string to the presenter, which decides between in-app handling and a browser.
        binding.authorizeTextView.text = Html.fromHtml(text)
        binding.authorizeTextView.setLinkClickListener {
            presenter.onLinkClicked(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button only reports the tap, and the presenter picks the coordinator action.
        binding.continueButton.setOnClickListener {
            presenter.onContinueClick()
        }
    }

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun showNewYearImage() {
        binding.imageView.setImageResource(
            R.drawable.unauthorized_orders_new_year
        )
    }

    /**
     * UnauthorizedOrdersScreen builds the fragment through this factory.
     */
    companion object Factory {
        fun create() = UnauthorizedOrdersFragment()
    }
}
