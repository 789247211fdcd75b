/*
 * One static call for fragments, Java ones included, to run dagger-android injection.
 */
package injection

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Injects a fragment through the injector of its nearest HasAndroidInjector (parent fragment or
 * activity).
 */
object FragmentInjector {

    @JvmStatic
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
