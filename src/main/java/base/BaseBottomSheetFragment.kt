/*
 * Implements HasAndroidInjector, so fragments nested inside these sheets are injected from the
 * sheet's own injector.
 */
package base

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatDialogFragment
import javax.inject.Inject

/**
 * Base of the bottom sheets shown as dialogs: a Moxy dialog fragment that dagger-android injects
 * before it attaches, so subclasses' injected fields are set by onCreate.
 */
abstract class BaseBottomSheetFragment : MvpAppCompatDialogFragment(), HasAndroidInjector {

    /**
     * A lateinit property, so reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Looks for the injector in a parent fragment, then the activity, then the application,
        // taking the first that implements HasAndroidInjector.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
