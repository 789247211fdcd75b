/*
 * Shows a nested navigation flow inside a bottom panel and closes it through panel moves. create
 * puts the root-screen factory in a static map keyed by uniqueId and stores the dismiss callback,
 * and the presenter factory reads both back. onStart expands the panel, back and the close button
 * reach onPanelShown through the presenter, and the end of a collapse makes the presenter run the
 * callback and dismiss. For each touch, the panel can ask whether the nearest RecyclerView or
 * ScrollView under the finger can still scroll up.
 */
package ru.mibetec.base.ui.trivial

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Screen
import moxy.ktx.moxyPresenter
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.databinding.TrivialBottomPanelFlowFragmentBinding
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding

class TrivialBottomPanelFlowFragment : BaseMoxyBottomPanelFlowFragment<TrivialBottomPanelFlowPresenter>(),
    RetainedScreen, TrivialBottomPanelFlowView {

    companion object {
        // Фабрики корневых экранов, привязанные к экземплярам фрагмента
        private val initialScreenFactories = HashMap<String, Any>()

        /**
         * The presenter factory throws unless both the map entry and the stored callback exist.
         * heightMode is saved as a Serializable enum, and onCreateView reads it back with a
         * non-null cast.
         */
        fun create(
            createRootScreen: () -> Screen,
            onDismissed: () -> Unit,
            heightMode: HeightMode = HeightMode.WRAP,
            showDragIndicator: Boolean = false
        ): TrivialBottomPanelFlowFragment {
            return TrivialBottomPanelFlowFragment().apply {
                initialScreenFactories[uniqueId] = createRootScreen
                store(onDismissed)
                arguments = Bundle().apply {
                    putSerializable("heightMode", heightMode)
                    putBoolean("showDragIndicator", showDragIndicator)
                }
            }
        }
    }

    /**
     * WRAP keeps the sizes from the layout; FILL makes onCreateView zero the panel margins and
     * stretch the panel, its content and the container to MATCH_PARENT.
     */
    enum class HeightMode {
        FILL, WRAP
    }

    override val containerId = R.id.trivial_bottom_panel_flow_fragment_host_container

    private val binding by viewBinding(TrivialBottomPanelFlowFragmentBinding::inflate)

    override val presenter: TrivialBottomPanelFlowPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Lazy so the map is read once; the cast fails if create was bypassed and no entry exists for
     * uniqueId.
     */
    val initialScreenFactory: () -> Screen by lazy { initialScreenFactories[uniqueId] as () -> Screen }
    /**
     * Read from the arguments on first access; false if the key is absent.
     */
    private val showDragIndicator: Boolean by lazy { requireArguments().getBoolean("showDragIndicator") }

    /**
     * Проверяет, может ли элемент под касанием прокрутить своё содержимое вверх.
     */
    private fun canChildScrollUp(motionEvent: MotionEvent): Boolean {
        // A touch outside fragmentContainer gives false; otherwise the deepest touched view
        // decides through its nearest scrollable ancestor.
        val childAtPosition = binding.fragmentContainer.findTouchedView(motionEvent) ?: return false

        return childAtPosition.canScrollUpWithin(binding.fragmentContainer)
    }

    // Поднимается по родителям до barrierView в поисках прокручиваемого контейнера
    private fun View.canScrollUpWithin(barrierView: View): Boolean {
        // The walk starts at the view itself and stops before barrierView, so the container is
        // never tested; only RecyclerView and ScrollView count, and the first one met decides even
        // if an outer one could scroll.
        var v = this
        while (v != barrierView) {
            val parent = v.parent as? View

            when (v) {
                is RecyclerView -> return v.canScrollVertically(-1)
                is ScrollView -> return v.canScrollVertically(-1)
            }
            // A detached view has no View parent, so the walk ends with false.
            if (parent == null) {
                break
            }
            v = parent
        }
        return false
    }

    /**
     * Находит самое глубоко вложенное представление под касанием
     */
    private fun View.findTouchedView(event: MotionEvent): View? {
        // Descends one level per pass, taking the first child in index order whose bounds contain
        // the event, so with overlapping siblings the lower index wins.
        var sourceView = this
        while (true) {
            if (event.isMotionEventInside(sourceView).not()) {
                // Касание вне текущего представления.
                return null
            }
            if (sourceView !is ViewGroup) {
                // Нет вложенных представлений.
                return sourceView
            }
            val childView = sourceView.children.firstOrNull {
                event.isMotionEventInside(it)
            } ?: break
            sourceView = childView
        }
        return sourceView
    }

    override fun onBackPressed(): Boolean {
        presenter.expandPanel()
        // Back is always consumed here; the panel collapses, and once collapsed it is dismissed.
        return true
    }

    override fun unregisterInstance() {
        super.unregisterInstance()
        // Runs after the base cleanup so the static map keeps no factory for an unregistered
        // instance.
        initialScreenFactories.remove(uniqueId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = binding.root
        val heightMode = requireArguments().get("heightMode")!! as HeightMode
        if (heightMode == HeightMode.FILL) {
            // Заполняет весь доступный экран
            binding.bottomPanel.updateLayoutParams<FrameLayout.LayoutParams> {
                setMargins(0, 0, 0, 0)
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            binding.bottomPanelContent.updateLayoutParams<FrameLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // fragmentContainer must sit in a LinearLayout, or this cast throws.
            binding.fragmentContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        return root
    }

    override fun onStart() {
        super.onStart()
        // Posted again after every onStart; the view check skips the move if the view is gone when
        // the 100 ms delay ends.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view == null) return@postDelayed
            binding.bottomPanel.moveToExpanded(true)
        }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.trivialBottomPanelFlowFragmentClose.setOnClickListener {
            presenter.onCloseClicked()
        }

        // The background stays hidden until onPanelShown turns it on just before collapsing.
        binding.bottomPanel.isBackgroundVisible = false
        binding.bottomPanel.middlePositionEnabled = false
        binding.bottomPanel.canChildScrollUpCallback = { _, motionEvent ->
            canChildScrollUp(motionEvent)
        }
        // Only the end of a move to COLLAPSED ends the flow; other positions are ignored.
        binding.bottomPanel.onPositionChangeAnimationEndedCallback = {
            if (it == BottomPanel.Position.COLLAPSED) {
                presenter.onPanelCollapsed()
            }
        }

        binding.dragIndicator.setVisible(showDragIndicator)
    }

    override fun handleBack() = unregister()

    /**
     * Both the close button and back end up here, and the collapse leads, through the animation
     * callback, to dismissal.
     */
    override fun onPanelShown() {
        binding.bottomPanel.isBackgroundVisible = true
        binding.bottomPanel.moveToCollapsed(true)
    }

}
