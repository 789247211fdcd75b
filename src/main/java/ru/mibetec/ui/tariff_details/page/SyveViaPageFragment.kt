/*
 * Shows one tariff-details page for an order form type: a header with title, subtitle, icon, two
 * optional badges, two optional amounts and a list of entries. The fragment only implements the
 * SyveViaPageView setters. SyveViaPagePresenter decides which of them to call, and Moxy routes
 * those calls to this fragment, so the fragment loads nothing itself. Create it with newInstance,
 * which stores the form type label that formType reads back.
 */
package ru.mibetec.ui.tariff_details.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseMvpFragment
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Inject
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import app.ui.binding.FragmentSyveViaPageBinding
import sl.getIconRes
import ul.SyveViaAdapter
import ul.SyveViaItemViewModel

internal class SyveViaPageFragment : BaseMvpFragment(), SyveViaPageView {

    /**
     * Must be injected before the presenter delegate below first calls get() on it.
     */
    @Inject
    lateinit var presenterProvider: Provider<SyveViaPagePresenter>

    /**
     * Keyed by the presenter class name plus ".presenter". The lambda runs only when Moxy needs a
     * new presenter for that key.
     */
    private val presenter: SyveViaPagePresenter by MoxyKtxDelegate(
        mvpDelegate,
        SyveViaPagePresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    /**
     * Read lazily from the arguments written by newInstance. It throws if the fragment was created
     * without arguments, because requireArguments fails, or if the key is missing or the lookup
     * yields null, because !! fails.
     */
    val formType by lazy { OrderFormType.fromLabelOrDefault(requireArguments().getString(FORM_TYPE_KEY)!!)!! }

    val binding by viewBinding(FragmentSyveViaPageBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun setFormTypeIconVisible(visible: Boolean) {
        if (visible) {
            binding.formTypeIconIndicator.show()
        } else {
            binding.formTypeIconIndicator.gone()
        }
    }

    override fun setIcon(iconName: SyveViaIcon.Type) {
        binding.iconView.setImageResource(iconName.getIconRes(true))
    }

    override fun showBadgePrimary() {
        binding.badgePrimaryView.show()
    }

    override fun setBadgePrimary(text: String) {
        binding.badgePrimaryView.text = text
    }

    override fun hideBadgePrimary() {
        binding.badgePrimaryView.gone()
    }

    override fun showBadgeSecondary() {
        binding.badgeSecondaryView.show()
    }

    override fun setBadgeSecondary(text: String) {
        binding.badgeSecondaryView.text = text
    }

    override fun hideBadgeSecondary() {
        binding.badgeSecondaryView.gone()
    }

    override fun showPrimaryAmount() {
        binding.primaryAmountView.show()
    }

    override fun setPrimaryAmount(text: String) {
        binding.primaryAmountView.text = text
    }

    override fun hidePrimaryAmount() {
        binding.primaryAmountView.gone()
    }

    override fun showSecondaryAmount() {
        binding.secondaryAmountView.show()
    }

    override fun setSecondaryAmount(text: String) {
        binding.secondaryAmountView.text = text
    }

    override fun hideSecondaryAmount() {
        binding.secondaryAmountView.gone()
    }

    /**
     * The first call installs a vertical LinearLayoutManager and a new SyveViaAdapter. Later calls
     * reuse that adapter and only hand it the new list. Items are passed on only while the adapter
     * is a SyveViaAdapter.
     */
    override fun setItems(viewItems: List<SyveViaItemViewModel>) {
        with(binding.recyclerView) {
            if (adapter == null) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = SyveViaAdapter()
            }
            ((adapter as? SyveViaAdapter)?.setItems(viewItems))
        }
    }

    companion object {
        private const val FORM_TYPE_KEY = "formType"

        /**
         * The type is saved as its label string, not as an object, and formType turns it back into
         * an OrderFormType through fromLabelOrDefault.
         */
        fun newInstance(formType: OrderFormType): SyveViaPageFragment {
            return SyveViaPageFragment().apply {
                arguments = Bundle().apply {
                    putString(FORM_TYPE_KEY, formType.label)
                }
            }
        }
    }
}
