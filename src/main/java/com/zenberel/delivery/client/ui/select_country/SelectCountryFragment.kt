/*
 * Screen where the user picks a country from a list. It forwards taps and dialog answers to the
 * presenter and carries out its commands: redrawing the list, localizing the title, returning a
 * choice to a target fragment, asking to confirm a change, or relaunching the main activity. The
 * presenter is attached only between onStart and onStop, and the adapter exists only between
 * onViewCreated and onDestroyView.
 */
package com.zenberel.delivery.client.ui.select_country

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import com.zenberel.delivery.client.databinding.SelectCountryFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.utils.ProcessPhoenix
import items.CountryItem
import java.util.Locale
import recycler.ListItem
import app.resources.StringResIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class SelectCountryFragment : BaseFragment(), SelectCountryView {
    private val binding: SelectCountryFragmentBinding by viewBinding(SelectCountryFragmentBinding::inflate)

    /**
     * Read lazily from the arguments, so the fragment must be made through createInstance or
     * requireArguments throws.
     */
    val shouldReturnSelectedCountry by lazy {
        requireArguments().getBoolean(KEY_SELECTED_COUNTRY)
    }

    lateinit var presenter: SelectCountryPresenterContract

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenter is set before any later lifecycle
        // code uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    private var adapter: CountryAdapter? = null

    override fun selectCountry(@StringRes itemId: Int, item: Country) {
        // we should localize select country toolbar
        binding.title.text = createLocalizedResources(requireContext(), item.systemLocale).getText(itemId)
    }

    override fun showCountry(item: CountryItem) {
        val data = Intent()
        // The caller's target fragment receives the chosen country under the "COUNTRY" extra, and
        // then this screen is closed with a back press.
        data.putExtra("COUNTRY", item.country)
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        requireActivity().onBackPressed()
    }

    override fun displaySelectionConfirmation(title: String, text: String, okText: String, cancelText: String) {
        alert(
            title = title,
            message = text,
            primaryOption = AlertMessageOption(okText, AlertMessageOption.Style.PRIMARY) {
                presenter.onSelectionConfirmed()
            },
            secondaryOption = AlertMessageOption(cancelText, AlertMessageOption.Style.FLAT) {
                // Cancel asks the presenter to redraw the list with the stored selection, which
                // removes the highlight from the declined country.
                presenter.onBackPressed()
            }
        )
    }

    override fun showCountries(items: List<ListItem>) {
        // The presenter calls this only while attached, between onStart and onStop, and that
        // window falls inside the time the adapter is set.
        adapter!!.submitList(items)
    }

    override fun setLoading(restart: Boolean) {
        val intent = MainActivity.newIntent(requireContext())
        // The main activity is launched either way: with restart the whole app is relaunched
        // through ProcessPhoenix, and otherwise this activity finishes after starting it.
        if (restart) {
            ProcessPhoenix.restart(requireContext(), intent)
        } else {
            requireContext().startActivity(intent)
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the adapter and its views are not held after the view is destroyed.
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped row goes to the presenter, which decides whether to return, apply or confirm
        // the country.
        adapter = CountryAdapter {
            presenter.showCountryList(it)
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.button.setOnClickListener(::onBackClick)
    }

    private fun createLocalizedResources(context: Context, desiredLocale: Locale): Resources {
        val configuration = with(context.resources.configuration) {
            // The current configuration is copied so that setting the locale leaves this context's
            // own resources unchanged.
            Configuration(this)
        }
        configuration.setLocale(desiredLocale)
        return context.createConfigurationContext(configuration).resources
    }

    override val screenName: String? = "select_country_screen"

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    override fun showProgress() {
        binding.progressBar.gone()
    }

    override fun showError(message: String) {
        binding.progressBar.show()
    }

    override fun getTitle() = getString(StringResIds.select_country_screen_title)

    companion object {
        private const val KEY_SELECTED_COUNTRY = "should_return_selected_country"

        fun createInstance(shouldReturnSelectedCountry: Boolean): SelectCountryFragment {
            return SelectCountryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SELECTED_COUNTRY, shouldReturnSelectedCountry)
                }
            }
        }
    }
}
