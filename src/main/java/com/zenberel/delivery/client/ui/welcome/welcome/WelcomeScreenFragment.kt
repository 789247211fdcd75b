/*
 * Shows the first-run region screen with its title, button label and flag hint rendered in the
 * selected country's language. The presenter is bound in onStart and unbound in onStop. A country
 * chosen in the selection screen returns through onActivityResult and is stored by the presenter.
 * After confirmation, loading is shown until openMainScreen replaces this activity.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment
import dagger.android.support.AndroidSupportInjection
import databinding.WelcomeFragmentBinding
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.viewBinding
import java.util.Locale
import javax.inject.Inject

/**
 * Экран определения региона
 */
class WelcomeScreenFragment : BaseFragment(), WelcomeView {

    /**
     * All view access goes through this binding, whose root onCreateView returns.
     */
    private val binding by viewBinding(WelcomeFragmentBinding::inflate)

    override val screenName: String? = "welcome_screen"

    @Inject
    lateinit var presenter: WelcomePresenter

    companion object {
        /**
         * Создать экземпляр фрагмента приветственного экрана
         */
        fun createInstance(): WelcomeScreenFragment = WelcomeScreenFragment()
    }

    override fun onAttach(context: Context) {
        // Presenter is filled before the superclass attach runs; onStart and the click handlers
        // all use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun attachPresenter() {
        // Used when the confirmed country differs from the default: dependencies are initialized
        // again, presenter is re-injected, and attachView on it starts loading.
        App.getInstance().initDependencies()
        App.getInstance().androidInjector().inject(this)
        presenter.attachView(this)
    }

    private fun getLocalizedResources(context: Context, desiredLocale: Locale): Resources {
        var conf = context.resources.configuration
        // Working on a copy keeps the context's own configuration on the device locale, so only
        // strings fetched through the result use the country's language.
        conf = Configuration(conf)
        conf.setLocale(desiredLocale)
        val localizedContext = context.createConfigurationContext(conf)
        return localizedContext.resources
    }

    /**
     * Отобразить заголовок экрана
     */
    override fun setTitleText(textResId: Int, selectedCountry: Country) {
        val localizedResources = getLocalizedResources(requireContext(), selectedCountry.systemLocale)
        binding.messageText.text = localizedResources.getString(textResId)
    }

    /**
     * Отобразить текст на кнопке
     */
    override fun setSubtitleText(textResId: Int, selectedCountry: Country) {
        val localizedResources = getLocalizedResources(requireContext(), selectedCountry.systemLocale)
        binding.actionButton.text = localizedResources.getString(textResId)
    }

    /**
     * Отобразить поле и изображение флага
     */
    override fun setHintWithIcon(hintTextResId: Int, imageResId: Int, selectedCountry: Country) {

        val localizedResources = getLocalizedResources(requireContext(), selectedCountry.systemLocale)

        // Получить локализованную строку
        val str = localizedResources.getString(hintTextResId, "[ICON]", selectedCountry.countryNameLocal)

        // Получить иконку из ресурсов приложения
        val modeIcon = ContextCompat.getDrawable(requireContext(), imageResId)!!
        // ImageSpan draws the drawable at these bounds, a 16dp square.
        modeIcon.setBounds(0,0, 16.dpToPxInt, 16.dpToPxInt)

        // Заменить искомую строку иконкой
        val myIconPosition = str.indexOf("[ICON]")
        val sb = SpannableStringBuilder(str)
        // For example, in "Region [ICON] Kazakhstan" the index is 7, so characters 7 to 13, the
        // six of the placeholder, are drawn as the flag on the text baseline.
        sb.setSpan(ImageSpan(modeIcon, ALIGN_BASELINE), myIconPosition, myIconPosition+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.setText(sb)
    }

    /**
     * Открыть экран основного интерфейса приложения
     */
    override fun openMainScreen() {
        val intent = MainActivity.newIntent(requireContext())
        // Finishing the host activity keeps back navigation from returning to this screen.
        requireContext().startActivity(intent)
        requireActivity().finish()
    }

    override fun setLoading(loading: Boolean) {
        // The button is hidden while loading, so confirmation cannot be tapped twice.
        binding.progressBar.isVisible = loading
        binding.actionButton.isVisible = !loading
    }

    /**
     * Открыть экран выбора региона
     */
    override fun openCountrySelection() {
        val fragment = SelectCountryFragment.createInstance(shouldReturnSelectedCountry = true)
        // 1 - код запроса выбора страны
        fragment.setTargetFragment(this, 1)
        baseActivity.replaceFragmentWithAppBar(fragment, true, false, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for code 1 is handled. The presenter just stores the country,
        // and the texts show it once bindView runs again from onStart.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val country = data!!.getSerializableExtra("COUNTRY")!! as Country
            presenter.saveCountry(country)
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebinding redraws the texts for the stored country on each start.
        presenter.attachViewUnchecked(this)
    }

    override fun onStop() {
        super.onStop()
        // This also clears the presenter's subscriptions, cancelling any initialization still
        // running.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentLayout.setOnClickListener { presenter.openCountrySelection() }

        binding.actionButton.setOnClickListener { presenter.confirmCountry() }
    }
}
