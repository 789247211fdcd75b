package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatFragment
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * Arguments key under which the unique ID survives recreation.
 */
private const val uniqueIdParamKey = "UNIQUE_FRAGMENT_ID"

/**
 * The base class for all fragments which use a Moxy presenter
 */
abstract class BaseMoxyFragment<P: BaseMoxyPresenter<*>>
    : MvpAppCompatFragment(), HasAndroidInjector, BackHandler
{
    private companion object

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var presenterProvider: Provider<P>

    /**
     * Makes dagger inject into the fragment before on attach
     * to initialize all essential fields
     */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are ready for subclasses'
        // onAttach code.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector() = androidInjector

    /**
     * Creates the fragment's Moxy presenter
     */
    abstract val presenter: P

    /**
     * The unique fragment's ID to be storaged in the fragment's arguments
     * and to be used elsewhere, e.g. Cicerone's holder's key etc.
     */
    val uniqueId by lazy {
        // Read from arguments first so a restored fragment keeps its ID; otherwise a new UUID is
        // generated and written back to arguments so it is saved with them.
        val id = arguments?.getString(uniqueIdParamKey)
        id ?: UUID.randomUUID().toString().apply {
            val args = arguments ?: Bundle()
            args.putString(uniqueIdParamKey, this)
            arguments = args
        }
    }

    /**
     * Handles back press
     * @return true if this fragment handled it itself
     */
    override fun onBackPressed(): Boolean = false

    /**
     * Is called when the fragment is finished for good; lets a retained screen handle it
     */
    protected open fun onFragmentFinishing() {
        if (this is RetainedScreen)
            handleBack()
    }

    /**
     * Stores its unique ID into the arguments and handles the closing logic properly
     */
    override fun setArguments(args: Bundle?)
    {
        // When new arguments replace old ones, the existing unique ID is carried over so the
        // fragment does not get a new identity.
        if (args != null && !args.containsKey(uniqueIdParamKey)) {
            val currentArgs = arguments
            val uniqueId = currentArgs?.getString(uniqueIdParamKey)
            if (uniqueId != null) {
                args.putString(uniqueIdParamKey, uniqueId)
            }
        }
        super.setArguments(args)
    }

    /**
     * Finishes the fragment in two cases: when the activity is closing, and when the fragment
     * is removing
     */
    override fun onDestroy()
    {
        super.onDestroy()

        // Activity is closing
        if (requireActivity().isFinishing) {
            onFragmentFinishing()
            return
        }

        // Saving instance state. Will come back with this fragment
        if (isStateSaved) return

        var isRemoving = isRemoving
        var parent = parentFragment

        // A fragment is also finishing when any ancestor is being removed, even if it is not
        // removed itself.
        while (!isRemoving && parent != null) {
            isRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        // If fragment is being removing
        if (isRemoving || isRemoving) {
            onFragmentFinishing()
        }
    }
}
