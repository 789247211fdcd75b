/*
 * A full-screen dialog fragment that hosts its own navigation flow inside containerId. Each
 * instance has a Cicerone stored in a process-wide map, keyed by an id kept in the fragment
 * arguments, so recreated fragments find the same router. The navigator is attached only between
 * onResume and onPause. It routes through childFragmentManager and picks animations with
 * chooseAnimation. Back presses go first to the child in the container and then to the router. The
 * map entry is dropped in onDestroy only when the flow really ends.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatDialogFragment
import ui.ThemeIds
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * Экран interactor'а и presenter'а. Выступает как новый контейнер фрагментов
 */
abstract class BaseMoxyBottomPanelFlowFragment<P : BaseMoxyFlowPresenter<*>> : MvpAppCompatDialogFragment(), HasAndroidInjector, BackHandler, CiceroneHost {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var presenterProvider: Provider<P>
    private lateinit var navigator: AppNavigator

    /** Идентификатор лейаута формы, которая будет хранить сам интерактор и другие фрагменты flow */
    protected abstract val containerId: Int

    abstract val presenter: P

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Stored in the arguments so that it survives recreation with the saved fragment state. The
     * first read generates it, and later reads return the same value.
     */
    val uniqueId: String by lazy {
        val key = "UNIQUE_FRAGMENT_ID"
        arguments?.getString(key) ?: UUID.randomUUID().toString().also {
            val bundle = arguments ?: Bundle()
            bundle.putString(key, it)
            arguments = bundle
        }
    }

    /**
     * getOrPut creates the Cicerone on first use, and later calls with the same uniqueId share it.
     */
    override fun getCicerone(): Cicerone<Router> =
        instances.getOrPut(uniqueId) { Cicerone.create(Router()) }

    /**
     * The press is always reported as handled. The child in the container gets the first chance,
     * and if it does not return true the router exits one screen.
     */
    override fun onBackPressed() = true.also {
        val currentFragment = childFragmentManager.findFragmentById(containerId)
        if ((currentFragment as? BackHandler)?.onBackPressed() != true) {
            getCicerone().router.exit()
        }
    }

    /**
     * Выбрать анимацию для перехода с текущего фрагмента на следущий.
     */
    open fun chooseAnimation(currentFragment: Fragment?, nextFragment: Fragment): ScreenAnimation {
        // The first screen of the flow appears without animation, and later transitions fade.
        return if (currentFragment == null) {
            ScreenAnimation.NONE
        } else {
            ScreenAnimation.FADE
        }
    }

    /**
     * If this is a RetainedScreen, handleBack runs before the router is dropped from the map.
     */
    protected open fun unregisterInstance() {
        if (this is RetainedScreen) {
            handleBack()
        }
        instances.remove(uniqueId)
    }

    override fun getTheme(): Int = ThemeIds.bottomPanel

    //region android
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider and androidInjector are set
        // before the fragment is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The navigator works on childFragmentManager, so flow screens are placed inside this
        // dialog and not in the activity.
        navigator = FlowNavigator(requireActivity(), containerId, childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // проверяем, если процесс приложения умер, но системный FragmentManager хранит фрагменты, то
        // НЕ пускаем их на создание; все старые фрагменты будут уничтожены
        if (instances.isEmpty() && savedInstanceState != null) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the activity is finishing, the flow is over, so the Cicerone is removed at once.
        if (requireActivity().isFinishing) {
            unregisterInstance()
        } else if (!isStateSaved) {
            // собираем всех родителей fragment'а
            val parents = mutableListOf<Fragment>().apply {
                var parent = parentFragment
                while (parent != null) {
                    add(parent)
                    parent = parent.parentFragment
                }
            }
            // проверяем, нет ли родителей на удалении
            val hasRemovingParents = parents.fold(false) { acc, parent ->
                acc || parent.isRemoving
            }
            // если fragment на удалении или есть его хотя бы один родитель на удалении,
            // то вызываем удаление из map
            if (isRemoving || hasRemovingParents) {
                unregisterInstance()
            }
        }
    }

    override fun onPause() {
        // While no navigator is set, Cicerone holds router commands and applies them when
        // setNavigator is called in onResume.
        getCicerone().getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getCicerone().getNavigatorHolder().setNavigator(navigator)
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window are expected to exist once onStart runs. The window is
        // stretched to fill the screen.
        with (dialog!!) {
            with (window!!) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // Only ACTION_UP of the back key is handled, and onBackPressed always returns true
            // there. ACTION_DOWN and other keys return false and go on to the default handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    this@BaseMoxyBottomPanelFlowFragment.onBackPressed()
                } else {
                    false
                }
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        // A new bundle without an id takes over the current one. Otherwise uniqueId would differ
        // after the arguments are replaced.
        if (args != null && !args.containsKey("UNIQUE_FRAGMENT_ID")) {
            arguments?.getString("UNIQUE_FRAGMENT_ID")?.let {
                args.putString("UNIQUE_FRAGMENT_ID", it)
            }
        }
        super.setArguments(args)
    }
    //endregion

    inner class FlowNavigator(activity: FragmentActivity, containerId: Int, fragmentManager: FragmentManager) : AppNavigator(activity, containerId, fragmentManager) {
        override fun back() {
            // Only the fragment back stack and the local copy are popped. With an empty stack, the
            // back press goes to the hosting fragment instead.
            if (localStackCopy.isNotEmpty()) {
                fragmentManager.popBackStack()
                val screen = localStackCopy.last()
                localStackCopy.remove(screen)
            } else {
                this@BaseMoxyBottomPanelFlowFragment.onBackPressed()
            }
        }

        override fun forward(command: Forward) {
            // Forward and replace both throw for a BaseScreen, so only the other screens can enter
            // this flow.
            if (command.screen is BaseScreen) {
                throw IllegalArgumentException("Please don't show bottom panel from another bottom panel- it doesn't look good")
            }
            super.forward(command)
        }

        override fun replace(command: Replace) {
            if (command.screen is BaseScreen) {
                throw IllegalArgumentException("Cannot replace with ${BaseScreen::class.simpleName}")
            }
            super.replace(command)
        }

        override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
            super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
            // The animation chosen for the current and next fragments replaces whatever the base
            // class set on the transaction.
            val nextAnim = chooseAnimation(currentFragment, nextFragment)
            fragmentTransaction.setCustomAnimations(nextAnim.enter, nextAnim.exit, nextAnim.popEnter, nextAnim.popExit)
        }
    }

    /**
     * The map is static, so it is shared by every subclass and lives as long as the process. An
     * empty map together with saved state is what onCreate uses to detect a restarted process.
     */
    private companion object {
        /** Словарь с flow для форм */
        private val instances = HashMap<String, Cicerone<Router>>()
    }
}
