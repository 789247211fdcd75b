/*
 * Checks LocalizedStrings built from a list of server Translation entries, the Robolectric
 * application and Locale.US. A non-blank server value beats the bundled string resource. An error
 * code resolves to its translation, then to the bundled message, then to the code text itself.
 * formatNamed fills {placeholders} by name without regard to case.
 */
package localization

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.AppDependencies
import com.zenberel.delivery.client.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.base.translations.local.Translation

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizedStringsTest {

    /**
     * Supplies only the translations list; reading resource throws, so these lookups must never
     * touch it.
     */
    private class ServerTranslations(override val translations: List<Translation>) : TranslationsProvider2 {
        override val resource: NetworkResource<List<Translation>>
            get() = throw UnsupportedOperationException()
    }

    /**
     * Every call builds a fresh LocalizedStrings, so no translations carry over between
     * assertions.
     */
    private fun strings(vararg translations: Translation) = LocalizedStrings(
        ServerTranslations(translations.toList()),
        RuntimeEnvironment.getApplication(),
        Locale.US
    )

    @Before
    fun setUp() {
        // Debug builds report no crashes, so an unknown code is not sent to Crashlytics here.
        AppDependencies.debugBuild = true
    }

    @Test
    fun serverTranslationWinsOverBundledStringUnlessBlank() {
        val bundled = RuntimeEnvironment.getApplication().getString(R.string.required)

        assertEquals("Obrigatório", strings(Translation("required", "Obrigatório")).getString(R.string.required))
        // A value of two spaces counts as blank and falls back to the bundled text, the same
        // result as having no translation at all.
        assertEquals(bundled, strings(Translation("required", "  ")).getString(R.string.required))
        assertEquals(bundled, strings().getString(R.string.required))
    }

    @Test
    fun errorCodeGivesTranslationThenBundledMessageThenTheCodeItself() {
        val bundled = RuntimeEnvironment.getApplication().getString(R.string.no_connection)

        // Codes match whatever their case: NO_CONNECTION finds both the no_connection translation
        // and, on the next line, the no_connection resource.
        assertEquals("Sem conexão", strings(Translation("no_connection", "Sem conexão")).getErrorMessage("NO_CONNECTION"))
        assertEquals(bundled, strings(Translation("no_connection", "")).getErrorMessage("no_connection"))
        // With neither a translation nor a resource of that name, both error lookups return the
        // code unchanged.
        assertEquals("no_such_error_code", strings().getErrorMessage("no_such_error_code"))
        assertEquals("no_such_parameter_code", strings().getParameterErrorMessage("no_such_parameter_code"))
    }

    @Test
    fun formatNamedReplacesEveryPlaceholderIgnoringCase() {
        val translated = strings(Translation("required", "{Name} needs {name} and {count}"))

        // {Name} and {name} both take the value of key name, so every occurrence is replaced, not
        // just the first.
        assertEquals("x needs x and 2", translated.formatNamed(R.string.required, mapOf("name" to "x", "count" to "2")))
    }
}
