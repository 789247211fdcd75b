package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import databinding.BottomPanelBinding
import ru.mibetec.base.utils.isMotionEventInside
import ui.ThemeIds

/**
 * Диалог с контентом, отображаемым в нижней области экрана, используя компонент [BottomPanel].
 */
abstract class BottomPanelDialog(context: Context) : AppCompatDialog(context, ThemeIds.bottomPanelDialog) {
  private lateinit var binding: BottomPanelBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = BottomPanelBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Starts collapsed without animation so that onStart can animate the panel up to expanded.
    binding.bottomPanel.moveToCollapsed(false)

    // Set before createContent, so that a subclass can make the dialog non-cancellable there.
    setCancelable(true)
    val inflater = LayoutInflater.from(context)
    val view = createContent(inflater, binding.contentContainer)
    binding.contentContainer.addView(view, MATCH_PARENT, WRAP_CONTENT)

    binding.bottomPanel.middlePositionEnabled = false

    // The panel asks this on touch; it is true only when the touch lands inside a RecyclerView,
    // ScrollView or NestedScrollView that can still scroll up.
    binding.bottomPanel.canChildScrollUpCallback = { _, event ->
      isTouchOnScrollableChild(event)
    }

    // This is set after the initial collapse, so that collapse cannot trigger dismiss(). From here
    // on, any animated collapse closes the dialog.
    binding.bottomPanel.onPositionChangeAnimationEndedCallback = { position ->
      if (position == BottomPanel.Position.COLLAPSED) {
        dismiss()
      }
    }

    // Back collapses a cancellable panel with animation, and the dialog closes once the collapse
    // ends. Returning true consumes the key, so the default cancel does not run.
    setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (mCancelable) dismissWithAnimation(true)
        true
      } else {
        false
      }
    }

    // The root fills the window, so a tap outside the panel content closes a cancellable dialog
    // with animation.
    binding.root.setOnClickListener {
      if (mCancelable) dismissWithAnimation(true)
    }
  }

  override fun onStart() {
    super.onStart()

    // Expands after a 10 ms delay rather than in the same frame the dialog is shown.
    Handler(Looper.getMainLooper()).postDelayed({
      // Разворачиваем панель с небольшой задержкой после показа диалога
      binding.bottomPanel.moveToExpanded(true)
    }, 10)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // The window fills the whole screen, so the root's click listener covers the area outside the
    // panel.
    window?.setLayout(MATCH_PARENT, MATCH_PARENT)
  }

  /**
   * Создает контент, наполняющий нижнюю часть диалога.
   *
   * @param inflater инфлейтер, который можно использовать, чтобы распарсить XML-разметку.
   * @param container контейнер, в который добавляется контент.
   */
  protected abstract fun createContent(inflater: LayoutInflater, container: ViewGroup?): View

  /**
   * Закрывает диалог с анимацией или без.
   *
   * Рекомендуемый метод закрытия вместо [Dialog.dismiss], которое работает сразу и без анимации.
   */
  fun dismissWithAnimation(animate: Boolean) {
    if (animate) {
      // Does not dismiss here; the COLLAPSED callback set in onCreate calls dismiss() when the
      // animation ends.
      binding.bottomPanel.moveToCollapsed(animate)
    } else {
      super.dismiss()
    }
  }

  /**
   * Проверяет, пришлось ли событие на дочерний элемент, который можно проскроллить вверх.
   */
  private fun isTouchOnScrollableChild(event: MotionEvent): Boolean {
    val frameLayout = binding.root

    val touchedView = findTouchedView(frameLayout, event)
    return if (touchedView != null) {
      canScrollUpBetween(touchedView, frameLayout)
    } else {
      false
    }
  }

  /**
   * Определяет, можно ли проскроллить UP для view с масимально возможными границами.
   *
   * Проверяет userView, а затем всех её родителей по очереди.
   */
  private fun canScrollUpBetween(
    userView: View,
    maximumBounds: View
  ): Boolean {
    var view = userView
    // Walks from the touched view up to maximumBounds. The first scroll container found decides
    // the result; -1 checks the upward direction. A parent that is not a View stops with false.
    while (view != maximumBounds) {
      val isViewGroup = view.parent is View
      when (view) {
        is RecyclerView -> return view.canScrollVertically(-1)
        is ScrollView -> return view.canScrollVertically(-1)
        is NestedScrollView -> return view.canScrollVertically(-1)
        else -> if (isViewGroup) {
          view = view.parent as View
        } else {
          return false
        }
      }
    }
    return false
  }

  private fun findTouchedView(
    containerForSearch: View,
    event: MotionEvent
  ): View? {
    var result: View? = null

    var view: View? = containerForSearch
    // Descends from the root, taking the first child by index that contains the event. When
    // siblings overlap, the lowest index wins. Returns the deepest view hit, or null if the root
    // itself is missed.
    while (view != null && event.isMotionEventInside(view)) {
      result = view
      if (view is ViewGroup) {
        val group: ViewGroup = view
        val subView = (0 until group.childCount)
          .mapNotNull {
            group.getChildAt(it)
          }
          .firstOrNull {
            event.isMotionEventInside(it)
          }
        view = subView
      } else {
        view = null
      }
    }

    return result
  }
}
