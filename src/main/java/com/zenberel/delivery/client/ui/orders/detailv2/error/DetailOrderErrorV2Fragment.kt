/*
 * Shows the order detail error screen. The fragment stores its error as an ordinal argument and
 * rebuilds the enum lazily. Back and retry taps go to the Moxy presenter, which sets the message
 * and button texts through the view callbacks.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentOrderDetailsV2ErrorBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailOrderErrorV2Fragment : BaseMoxyFragment<DetailOrderErrorV2Presenter>(),
    DetailOrderErrorV2View {

    override val presenter: DetailOrderErrorV2Presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentOrderDetailsV2ErrorBinding::inflate)
    /**
     * Matches the stored ordinal against the enum constants and gives null when none matches.
     * requireArguments throws if the fragment has no arguments. Reordering the constants changes
     * which error a stored ordinal means.
     */
    val error: DetailOrderError? by lazy {
        DetailOrderError
            .values()
            .firstOrNull { it.ordinal == requireArguments().getInt("error") }
    }

    override fun setErrorMessage(message: String) {
        binding.textView.text = message
    }

    override fun setRetryButtonText(text: String) {
        binding.button.text = text
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the binding's views exist only after the view is
        // created.
        binding.imageButton.setOnClickListener { presenter.onBackClick() }
        binding.button.setOnClickListener { presenter.onRetryClick() }
    }

    companion object {
        fun newInstance(
            error: DetailOrderError
        ): DetailOrderErrorV2Fragment {
            return DetailOrderErrorV2Fragment().apply {
                arguments = Bundle().apply {
                    putInt("error", error.ordinal)
                }
            }
        }
    }
}
