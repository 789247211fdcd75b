/*
 * Renders the map legend that the presenter pushes: marker items go into a list adapter and three
 * strings go into text views. The marker mapper needs resources, so it is only set in
 * onCreateView, and the back button hands closing back to the presenter.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsMapLegendBinding
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend.LegendItem
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailRecipientPointLegendFragment : BaseMoxyFragment<DetailRecipientPointLegendPresenter>(), DetailRecipientPointLegendView {

    override val presenter: DetailRecipientPointLegendPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentRecipientPointDetailsMapLegendBinding::inflate)

    private var markerMapper: MarkerOptionsV2Mapper? = null
    private var adapter: LegendItemsAdapter? = null

    override fun showLegendItems(viewItemList: List<MarkerViewItem>) {
        // The adapter is created and attached only on the first call, so later calls just replace
        // its items.
        if (adapter == null) {
            adapter = LegendItemsAdapter()
            binding.itemList.setAdapter(adapter)
        }

        // If the mapper is still null (called before onCreateView), mapping is skipped and the
        // list keeps whatever items it had, possibly none.
        markerMapper?.run {
            // Each mapped entry is rewrapped as a LegendItem, keeping its type, description and
            // bitmap.
            val adapterData = toLegendItems(viewItemList)
                .map { LegendItem(it.type, it.description, it.bitmap) }
            adapter?.setItems(adapterData)
        }
    }

    override fun setHint(hint: String) {
        binding.titleText.text = hint
    }

    override fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    override fun setFooterHint(hint: String) {
        binding.footerText.text = hint
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The mapper is rebuilt on each onCreateView, so it always uses the current fragment's
        // resources.
        markerMapper = MarkerOptionsV2Mapper(resources)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { presenter.close() }
    }

    companion object {
        /**
         * Takes no arguments, because the legend content comes entirely from the presenter.
         */
        fun create(): DetailRecipientPointLegendFragment {
            return DetailRecipientPointLegendFragment()
        }
    }
}
