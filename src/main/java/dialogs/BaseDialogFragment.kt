/*
 * Subclasses get Moxy presenter support and have their @Inject fields filled by dagger-android on
 * attach, with no code of their own.
 */
package dialogs

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatDialogFragment

/**
 * The base of the app's dialog fragments: a Moxy dialog fragment whose @Inject fields are filled
 * by dagger-android when it is attached.
 */
abstract class BaseDialogFragment : MvpAppCompatDialogFragment() {

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are set before any lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
