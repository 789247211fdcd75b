/*
 * Builds the content for a bottom panel dialog that offers one pick from a list. The choice layout
 * is wrapped in a NestedScrollView, and a pick passes its index to the caller and then closes the
 * dialog with animation.
 */
package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.widget.NestedScrollView
import ru.mibetec.base.ui.bottom_panel.SingleChoiceLayout.Item
import ru.mibetec.base.utils.appCompatDpToPx
import ru.mibetec.base.utils.setPaddings

/**
 * Диалог с выбором одного варианта из списка.
 *
 * Отображается в нижней области экрана.
 * Закрывается по клику на любой из предложенных вариантов.
 */
class SingleChoiceBottomDialog(
  context: Context,
  private val title: String,
  private val items: List<Item>,
  private val selectedIndex: Int?,
  private val onItemSelected: (Int) -> Unit
) : BottomPanelDialog(context) {

  override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
    val content = SingleChoiceLayout(context, title, items = items, selectedIndex = selectedIndex)
    content.clipToPadding = false
    // The layout gets 40 dp of bottom padding, converted to pixels, which leaves room under the
    // last item. With clipToPadding turned off, the items are not clipped at the edge of that
    // padding.
    content.setPaddings(bottom = appCompatDpToPx(40))
    content.setOnItemSelectedListener {
      onItemSelected(it)
      dismissWithAnimation(true)
    }
    // NestedScrollView is one of the types that BottomPanelDialog's scroll check recognizes, so
    // while this list can still scroll up, a touch on it is reported to the panel as a scrollable
    // child.
    val scrollView = NestedScrollView(context)
    scrollView.addView(content, MATCH_PARENT, WRAP_CONTENT)
    return scrollView
  }
}
