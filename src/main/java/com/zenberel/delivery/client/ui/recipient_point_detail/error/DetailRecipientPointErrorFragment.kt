/*
 * Shows the recipient point error screen, a message plus retry and close buttons. The error kind
 * arrives as an ordinal in the fragment arguments. Button taps are forwarded to the presenter,
 * which pushes the texts back through the view methods.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentRecipientPointDetailsErrorBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailRecipientPointErrorFragment :
    BaseMoxyFragment<DetailRecipientPointErrorPresenter>(), DetailRecipientPointErrorView {

    /**
     * The view binding is inflated on demand; onCreateView returns its root, so no layout is
     * inflated separately.
     */
    private val binding by viewBinding(FragmentRecipientPointDetailsErrorBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { onCloseClicked() }
        binding.retryButton.setOnClickListener { onRetryClicked() }
    }

    // Args
    val error by lazy {
        // This maps the stored ordinal back to an entry, for example 1 → SOMETHING_WENT_WRONG. An
        // out-of-range ordinal gives null. A missing key reads as 0, which is NO_INTERNET.
        // requireArguments throws if the fragment was created without arguments.
        DetailRecipientPointError.values().firstOrNull {
            it.ordinal == requireArguments().getInt(KEY_ERROR)
        }
    }



    override fun showButtonTitle(text: String) {
        binding.retryButton.text = text
    }

    override fun showMessage(message: String) {
        binding.messageTextView.text = message
    }

    // Presenter
    override val presenter by moxyPresenter { presenterProvider.get() }

    private fun onCloseClicked() {
        presenter.onCloseClicked()
    }

    private fun onRetryClicked() {
        presenter.onRetryClicked()
    }


    companion object {
        private const val KEY_ERROR = "error"

        /**
         * This is the only path shown that fills KEY_ERROR, so use it instead of the bare
         * constructor.
         */
        fun newInstance(error: DetailRecipientPointError): DetailRecipientPointErrorFragment {
            return DetailRecipientPointErrorFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ERROR, error.ordinal)
                }
            }
        }
    }
}
