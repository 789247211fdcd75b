/*
 * Android fragment showing the fixed-insurance block. Moxy obtains the presenter from the injected
 * provider, and the presenter calls showTitleAndMessage with a plain title and an HTML message.
 * The title is written to descriptionText. The HTML message is parsed into styled text and written
 * to titleText. Once the view exists, titleText gets a link movement method so that links in the
 * message respond to taps.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixFixedInsuranceFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ZenreRixFixedInsuranceFragment :
    ZenreRixBlockFragment<ZenreRixBlock.FixedInsurance>(),
    ZenreRixFixedInsuranceView {
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixFixedInsurancePresenter>

    /**
     * This reads the lateinit presenterProvider, so injection has to happen before Moxy first
     * creates the presenter.
     */
    private val presenter: ZenreRixFixedInsurancePresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ZenreRixFixedInsuranceFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    companion object {
        fun newInstance(block: ZenreRixBlock.FixedInsurance): ZenreRixFixedInsuranceFragment {
            return ZenreRixFixedInsuranceFragment().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    override fun showTitleAndMessage(title: String, messageHtml: String) {
        binding.descriptionText.text = title
        // Single-argument Html.fromHtml is deprecated on newer API levels, and the suppression
        // silences that warning.
        @Suppress("DEPRECATION")
        binding.titleText.text = Html.fromHtml(messageHtml)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }
}
