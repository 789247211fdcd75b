/*
 * Shows a list of numbered addresses in a bottom-sheet dialog and forwards the user's actions to a
 * Moxy presenter. AddressesFragment.show stores the address pairs as arguments, and the presenter
 * is built from them. The view opens with the panel collapsed, then expands it after 300 ms.
 * Tapping a row reports the selection through the presenter to the parent fragment, which acts as
 * the listener. Any later move away from EXPANDED closes the dialog.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.R
import base.BaseBottomSheetFragment
import databinding.FragmentTrackingLinkAddressesBottomSheetBinding
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.viewBinding
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class AddressesFragment : BaseBottomSheetFragment(), AddressesView {

    @Inject
    lateinit var presenterProvider: Provider<AddressesPresenter>

    /**
     * The key is this class name plus ".presenter", so Moxy keeps and reuses one presenter per
     * delegate across recreation instead of calling the provider again.
     */
    private val presenter: AddressesPresenter by MoxyKtxDelegate(mvpDelegate, "${AddressesPresenter::class.java.name}.presenter", {
        presenterProvider.get()
    })

    private val disposables = CompositeDisposable()

    /**
     * Created lazily on first access. Clicks pass the row position to the presenter.
     */
    val adapter: AddressesRVAdapter by lazy {
        AddressesRVAdapter { presenter.onAddressSelected(it) }
    }

    private val binding by viewBinding(FragmentTrackingLinkAddressesBottomSheetBinding::inflate)

    /**
     * Ignores the event and reports whether the list can still scroll toward its top (direction
     * -1). The panel receives this through canChildScrollUpCallback.
     */
    private fun canScrollUp(event: MotionEvent) =
        binding.recyclerView.canScrollVertically(-1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        val v = binding.root
        // The sheet must be shown from a parent fragment that implements TrackingLinkListener, as
        // show does. Otherwise this cast throws.
        presenter.setListener(parentFragment as TrackingLinkListener)
        // Starts collapsed. The timer in onViewCreated expands the panel afterwards.
        binding.bottomPanel.moveToCollapsed(false)
        return v
    }

    override fun close() {
        dismiss()
    }

    override fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun getTheme() = R.style.Theme_App_NoFloating

    override fun showAddresses(items: List<AddressItemView>) {
        adapter.setItems(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes the pending expand timer, so it cannot touch the binding after the
        // view is gone.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width and height so the bottom panel has the whole
        // screen to move in.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed after onCreateView's initial collapse. Any later position other than EXPANDED
        // makes the presenter close the sheet.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onPanelCollapsed()
            }
        }
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canScrollUp(event)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Expand the panel shortly after the sheet is shown
        Single.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                // Runs on the main thread once the 300 ms timer fires, animating the panel open.
                binding.bottomPanel.moveToExpanded(true)
            }.addTo(disposables)

        // A tap on the content area asks the presenter to expand the sheet again.
        binding.contentFrame.setOnClickListener {
            presenter.onExpandRequested()
        }
    }

    override fun expandSheet() {
        binding.bottomPanel.moveToExpanded(true)
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    companion object {

        /**
         * Copies the pairs into an ArrayList under "addresses", which AddressesPresenterFactory
         * reads back. The dialog is shown in the parent's child fragment manager, so that parent
         * becomes parentFragment.
         */
        fun show(
            parent: Fragment,
            tag: String,
            addresses: List<Pair<Int, String>>
        ): AddressesFragment {
            val f = AddressesFragment()
            val args = Bundle().apply {
                putSerializable("addresses", ArrayList(addresses))
            }
            f.arguments = args
            f.show(parent.childFragmentManager, tag)
            return f
        }
    }
}
