package ru.mibetec.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Добавляет отступы между элементами.
 *
 * @property side определяет, с какой стороны добавлять отступ.
 * @property spacing размер отступа в пикселях.
 */
class SpaceItemDecorator(private val side: Side, private val spacing: Int) :
  RecyclerView.ItemDecoration() {

  enum class Side {
    TOP, BOTTOM, LEFT, RIGHT
  }

  // Если задано, отступы получают только позиции из этого набора.
  private var excludedPositions: Set<Int>? = null
  private var ignoredPositions: Set<Int> = emptySet()

  /**
   * Для позиций из listPositions отступ не добавляется.
   */
  fun setIgnoredPositions(listPositions: Set<Int>) {
    ignoredPositions = listPositions
  }

  override fun getItemOffsets(
    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
  ) {
    // Position comes from the adapter; both checks below give zero offsets, so an ignored position never
    // gets spacing.
    val position = parent.getChildAdapterPosition(view)
    if (excludedPositions != null && !excludedPositions!!.contains(position)) {
      outRect.set(0, 0, 0, 0)
      return
    }

    if (ignoredPositions.contains(position)) {
      outRect.set(0, 0, 0, 0)
      return
    }

    // Spacing goes on one side only, e.g. BOTTOM with 16 gives each item a 16 px gap below it.
    when (side) {
      Side.TOP -> outRect.set(0, spacing, 0, 0)
      Side.BOTTOM -> outRect.set(0, 0, 0, spacing)
      Side.LEFT -> outRect.set(spacing, 0, 0, 0)
      Side.RIGHT -> outRect.set(0, 0, spacing, 0)
    }
  }
}
