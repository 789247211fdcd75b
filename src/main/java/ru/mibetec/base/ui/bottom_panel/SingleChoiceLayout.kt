/*
 * Shows a vertical list of single-choice rows, with an optional centered title above them. The
 * init block adds the title, then a row container, and fills that container from items. Each row
 * is inflated from a layout and set up with its text, text color, icon, badge and selected mark,
 * and it uses this layout as its click listener. A click reports the row's position through the
 * callback that was passed in or set later.
 */
package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.mibetec.base.utils.setPaddings
import ru.mibetec.base.utils.setTextAppearanceCompat
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewDpToPx
import ui.ColorIds
import ui.LayoutRes
import ui.ThemeIds
import ui.ViewIds

class SingleChoiceLayout(
  context: Context,
  title: String = "",
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private var items: List<Item> = mutableListOf(),
  private var selectedIndex: Int? = null,
  private var onItemSelected: (Int) -> Unit = {}
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

  // This one LayoutParams object (match width, wrap height) is shared by the row container and
  // every row.
  private val itemParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)

  private val itemContainer = LinearLayout(context).apply {
    orientation = VERTICAL
  }

  init {

    orientation = VERTICAL

    // A blank title adds no title view, so the rows start at the top.
    if (title.isNotBlank()) {
      val titleTextView = TextView(context).apply {
        setPaddings(
          this@SingleChoiceLayout.viewDpToPx(16),
          this@SingleChoiceLayout.viewDpToPx(24),
          this@SingleChoiceLayout.viewDpToPx(16),
          this@SingleChoiceLayout.viewDpToPx(24)
        )
        setTextAppearanceCompat(ThemeIds.titleTextAppearance)
        gravity = Gravity.CENTER
        text = title
      }
      addView(titleTextView)
    }
    addView(itemContainer, itemParams)
    rebuildItems()
  }

  private fun rebuildItems() {
    // Old rows are cleared first, so that a repeated call does not add duplicate rows.
    itemContainer.removeAllViews()
    items.forEachIndexed { index, item ->
      val view = inflate(context, LayoutRes.singleChoiceItem, null).apply {
        setOnClickListener(this@SingleChoiceLayout)
        findViewById<TextView>(ViewIds.itemText)!!.text = item.text
        findViewById<TextView>(ViewIds.itemText)!!.setTextColor(this@SingleChoiceLayout.context.getColor(item.textColor))
        // Only the row whose index equals selectedIndex shows the mark. A null or out-of-range
        // index marks no row.
        findViewById<View>(ViewIds.itemSelectedMark)!!.setVisible(selectedIndex != null && index == selectedIndex)

        findViewById<ImageView>(ViewIds.itemIcon)!!.apply {
          setImageResource(item.iconRes)
          // The icon is hidden when iconRes is 0, which is the Item default.
          setVisible(item.iconRes != 0)
          setBackgroundResource(item.backgroundRes)
        }
      }
      itemContainer.addView(view, itemParams)
    }
  }

  override fun onClick(v: View) {
    // The container holds only rows, added in list order, so the child position matches the index
    // in items. For example, tapping the third row reports 2.
    onItemSelected(itemContainer.indexOfChild(v))
  }

  // Every row calls onClick, which reads this field, so a replaced callback applies to later
  // clicks without rebuilding the rows.
  fun setOnItemSelectedListener(onItemSelected: (Int) -> Unit) {
    this.onItemSelected = onItemSelected
  }

  /**
   * Пункт в списке.
   *
   * @param iconRes Иконка пункта.
   * @param backgroundRes Бэйджик иконки пункта.
   * @param text Текст пункта.
   * @param textColor Цвет текста пункта.
   */
  class Item(
    @DrawableRes val iconRes: Int = 0,
    @DrawableRes val backgroundRes: Int = 0,
    val text: String,
    @ColorRes val textColor: Int = ColorIds.defaultItemText
  )
}
