/*
 * Tests AboutPresenter's four document items using java.lang.reflect.Proxy objects for the config
 * repository and the view. Every repository method answers an AppClientConfig built from the given
 * map. The view proxy records each call that opens something, or shows an error, into one shared
 * list. Because both presenters in the test write to that list, a single ordered assertion covers
 * all five calls.
 */
package com.zenberel.delivery.client.ui.about

import java.lang.reflect.Proxy
import java.util.Locale
import localization.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutPresenterTest {

    /**
     * This list is shared by every presenter the test builds, so its order is the order of the
     * clicks.
     */
    private val calls = mutableListOf<String>()

    private val strings = object : StringProvider {
        override val locale: Locale = Locale.US
        override fun findTranslation(translationName: String): String? = null
        override fun getParameterErrorMessage(parameterErrorCode: String) = ""
        override fun getErrorMessage(errorCode: String) = ""
        override fun getString(resourceId: Int) = "s"
        override fun formatString(resourceId: Int, vararg formatArgs: String) = ""
        override fun formatNamed(resourceId: Int, namedArguments: Map<String, String>) = ""
        override fun formatHtmlNamed(resourceId: Int, namedArguments: Map<String, CharSequence>): CharSequence = ""
    }

    private fun presenter(entries: Map<String, String>): AboutPresenter {
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepository::class.java)) { _, _, _ ->
            AppClientConfig(entries)
        } as AppConfigRepository
        // The proxy answers equals and hashCode by identity, so it behaves like a plain object
        // wherever it is compared or hashed. Every other method returns null, which suits void
        // methods.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AboutView::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> {
                    if (m.name.startsWith("open") || m.name == "showError") calls += m.name + (args?.firstOrNull() ?: "")
                    null
                }
            }
        } as AboutView
        // The view is attached before any item is clicked.
        return AboutPresenter("1.2", 3, config, strings).also { it.attachView(view) }
    }

    @Test
    fun documentItemsOpenTheConfiguredAddressesOrReportAnError() {
        presenter(mapOf("eula_url" to "https://x/eula.pdf", "privacy_policy_url" to "https://x/p")).apply {
            onFirstItemClicked()
            onSecondItemClicked()
            onThirdItemClicked()
            onFourthItemClicked()
        }
        // With an empty config there is no eula_url, so the first item reports an error instead of
        // opening a PDF.
        presenter(emptyMap()).onFirstItemClicked()
        assertEquals(
            listOf("openPdfhttps://x/eula.pdf", "openUrlhttps://x/p", "openServiceInformation", "openAppReport", "showErrors"),
            calls
        )
    }
}
