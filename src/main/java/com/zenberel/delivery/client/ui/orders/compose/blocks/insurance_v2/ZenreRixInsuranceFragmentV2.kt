/*
 * Shows the insurance block of the order form: a template list, a conditions text with tappable
 * links, an error line, a footer hint and optional bottom padding. The Moxy presenter pushes each
 * of these through the ZenreRixInsuranceView methods. A tap on a template goes back to the
 * presenter as a template code. The template adapter is held in a field rather than in the view,
 * so it outlives the view and is reattached when the view is made again.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.ZenreRixInsuranceFragmentV2Binding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.resources.DimenIds
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class ZenreRixInsuranceFragmentV2 :
    ZenreRixBlockFragment<ZenreRixBlock.InsuranceV2>(),
    ZenreRixInsuranceView {

    companion object {
        fun newInstance(block: ZenreRixBlock.InsuranceV2): ZenreRixInsuranceFragmentV2 {
            return ZenreRixInsuranceFragmentV2().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    /**
     * Must be injected before the presenter is first read, because the moxyPresenter delegate
     * calls this provider whenever it needs a new presenter instance.
     */
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixInsurancePresenterV2>

    private val presenter: ZenreRixInsurancePresenterV2 by moxyPresenter {
        presenterProvider.get()
    }

    private val binding: ZenreRixInsuranceFragmentV2Binding by viewBinding(ZenreRixInsuranceFragmentV2Binding::inflate)
    /**
     * Stays null until the first showTemplates call; after that the same adapter and its items
     * serve every later view of this fragment.
     */
    private var templatesAdapter: InsuranceTemplateAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        // A view made again takes the adapter kept from the earlier one.
        binding.itemList.adapter = templatesAdapter

        binding.itemList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val offset = resources.getDimensionPixelSize(DimenIds.insuranceTemplateSpacing) / 2
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item gets a quarter of the spacing dimension on every side, since offset is
                // already half of it and is halved again. With a 16 px dimension, offset is 8 and
                // each side gets 4 px, so neighbours sit 8 px apart; integer division rounds down,
                // so 10 px gives 2 px per side.
                outRect.set(offset / 2, offset / 2, offset / 2, offset / 2)
            }
        })
    }

    override fun showTemplates(templates: List<InsuranceTemplateViewItem>) {
        // The adapter is made on the first call only and set on the list at once, since
        // onViewCreated may have attached a null adapter; its click handler forwards the template
        // code to the presenter.
        val adapter = if (templatesAdapter != null) {
            templatesAdapter!!
        } else {
            InsuranceTemplateAdapter { template ->
                presenter.selectTemplate(template.templateCode)
            }.also { templatesAdapter = it; binding.itemList.adapter = it }
        }
        adapter.setItems(templates)
    }

    override fun showConditionsText(text: CharSequence) {
        binding.subtitleText.text = text
    }

    override fun showError(error: String?) {
        binding.errorView.setTextOrHide(error)
    }

    override fun setInsuranceHint(text: String) {
        binding.footerText.text = text
    }

    override fun showBottomPadding() {
        binding.bottomPadding.show()
    }

    override fun hideBottomPadding() {
        binding.bottomPadding.gone()
    }
}
