/*
 * Fragment base that takes its view model from a shared map keyed by an id kept in its arguments,
 * so recreation reuses the same instance. Dagger injects the provider in onAttach, onCreate fixes
 * the id, and onResume and onPause attach and detach the view model. Effects from effectFlow reach
 * handleEffect while the view lifecycle exists. onDestroy destroys and drops the view model only
 * when the fragment is really leaving: the activity is finishing, or this fragment or an ancestor
 * is being removed without saved state.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talledor.base.mvvm.ViewModel
import com.talledor.base.ui.compose.theme.DesignTheme
import app.design.Design
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.flow.collectLatest
import retained.RetainedViewModels
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

abstract class BaseMvvmFragment<VM : ViewModel<*, E>, E : Any> : Fragment(), BackHandler {

    @Inject
    lateinit var viewModelProvider: Provider<VM>

    /**
     * The retained map is read first, so the provider is called only when no view model exists for
     * this id; the cast relies on the stored entry having been made for this fragment type.
     */
    val viewModel: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        RetainedViewModels.viewModels.getOrPut(uniqueId) { viewModelProvider.get() } as VM
    }

    // Kept in the fragment arguments so the same id is used after the fragment is recreated
    val uniqueId: String by lazy {
        // Without a stored id, a random UUID is generated and written into the arguments, creating
        // a Bundle when none exists.
        arguments?.getString(UNIQUE_ID_ARG_NAME) ?: UUID.randomUUID().toString().apply {
            (arguments ?: Bundle()).let {
                it.putString(UNIQUE_ID_ARG_NAME, this)
                arguments = it
            }
        }
    }

    private companion object {
        const val UNIQUE_ID_ARG_NAME = "UNIQUE_FRAGMENT_ID"
    }

    abstract fun handleEffect(eff: E)

    private fun initUniqueId() {
        // Reading the lazy id here writes it into the arguments early, so it is saved with the
        // fragment state.
        uniqueId
    }

    override fun onBackPressed(): Boolean = false

    protected fun createComposeView(layout: @Composable () -> Unit): ComposeView {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DesignTheme(Design) {
                    layout()
                }
            }
        }
    }

    protected open fun clearViewModel() {
        if (RetainedViewModels.viewModels.containsKey(uniqueId)) {
            viewModel.destroy()
            RetainedViewModels.remove(uniqueId)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUniqueId()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (requireActivity().isFinishing) {
            clearViewModel()
        } else {
            // With state already saved the fragment is being kept for recreation, so the retained
            // view model stays.
            if (isStateSaved) return

            var anyParentIsRemoving = false
            var parent = parentFragment
            while (!anyParentIsRemoving && parent != null) {
                anyParentIsRemoving = parent.isRemoving
                parent = parent.parentFragment
            }

            if (isRemoving || anyParentIsRemoving) {
                clearViewModel()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.detach()
    }

    override fun onResume() {
        super.onResume()

        viewModel.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.effectFlow.collectLatest {
                @Suppress("UNCHECKED_CAST")
                handleEffect(it as E)
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        // Copies the current id into replacement arguments so new arguments do not lose the
        // retained view model's key.
        if (args != null && !args.containsKey(UNIQUE_ID_ARG_NAME)) {
            arguments?.getString(UNIQUE_ID_ARG_NAME)?.let {
                args.putString(UNIQUE_ID_ARG_NAME, it)
            }
        }
        super.setArguments(args)
    }
}
