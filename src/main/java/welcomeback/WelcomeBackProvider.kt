/*
 * prepare, isWelcomeBackNeeded and markWelcomeBackShown all go through one boolean delegated to
 * booleanPreference in the section, which defaults to false, so nothing is due until prepare has
 * stored true.
 */
package welcomeback

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference

/**
 * Whether the welcome back popup is due (kept in the "welcome_back_ui" storage section). A restored
 * session arms it; the main screen shows it once and clears it.
 */
class WelcomeBackProvider(storage: JsonStorage2) {

    private val section = storage.getSection("welcome_back_ui")

    private var shouldShowWelcomeBackPopup by section.booleanPreference("shouldShowWelcomeBackPopup", false)

    /** Arms the popup after a session was restored. */
    fun prepare() {
        shouldShowWelcomeBackPopup = true
    }

    /**
     * Reading does not clear the flag; only markWelcomeBackShown does.
     */
    fun isWelcomeBackNeeded(): Boolean = shouldShowWelcomeBackPopup

    fun markWelcomeBackShown() {
        shouldShowWelcomeBackPopup = false
    }
}
