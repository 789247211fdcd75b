/*
 * Shows the map legend in a panel: a list of marker explanations, a title, two hint lines and a
 * close button. The Moxy presenter pushes content in through the view interface, and the close
 * button hands control back to it. Marker items become legend rows through a mapper that needs
 * resources, so the mapper is created in onCreateView.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentMapLegendV2Binding
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailOrderLegendV2Fragment : BaseMoxyFragment<DetailOrderLegendV2Presenter>(),
    DetailOrderLegendV2View {

    companion object {
        fun newInstance(): DetailOrderLegendV2Fragment {
            return DetailOrderLegendV2Fragment()
        }
    }

    /**
     * Created on the first showMarkers call and then reused, so later calls only resubmit items.
     */
    private var legendAdapter: LegendAdapter? = null

    override val presenter: DetailOrderLegendV2Presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Stays null until onCreateView; while it is null, showMarkers attaches the adapter but
     * submits no rows.
     */
    private var markerOptionsMapper: MarkerOptionsV2Mapper? = null

    private val binding by viewBinding(FragmentMapLegendV2Binding::inflate)

    private val orderId by lazy { requireArguments().getLong("orderId") }

    private val firstPointId by lazy { requireArguments().getLong("firstPointId") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        markerOptionsMapper = MarkerOptionsV2Mapper(resources)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        presenter.onCloseClicked()
    }

    override fun showMarkers(viewItemList: List<MarkerViewItem>) {
        if (this.legendAdapter == null) {
            this.legendAdapter = LegendAdapter()
            binding.list.adapter = this.legendAdapter
        }

        // Legend rows are derived from the marker items by the mapper; if the mapper is not set
        // yet, the items are skipped.
        markerOptionsMapper?.let { mapper ->
            this.legendAdapter?.submitItems(mapper.toLegendItems(viewItemList))
        }
    }

    /**
     * The text setters target these views: the first hint goes to the description text, the second
     * hint to the title text and the title to the price text.
     */
    override fun setFirstHint(hint: String) {
        binding.descriptionText.text = hint
    }

    override fun setSecondHint(hint: String) {
        binding.titleText.text = hint
    }

    override fun setTitle(title: String) {
        binding.priceText.text = title
    }
}
