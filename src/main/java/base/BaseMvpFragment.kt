/*
 * A fragment base that injects itself on attach but does not implement HasAndroidInjector.
 * Fragments nested in it are therefore injected from an enclosing fragment, the activity or the
 * application.
 */
package base

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatFragment

/**
 * Base of the plain Moxy fragments: dagger-android fills the subclass's @Inject fields (such as
 * its presenter provider) when it is attached.
 */
abstract class BaseMvpFragment : MvpAppCompatFragment() {

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the presenter provider is set before Moxy creates the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
