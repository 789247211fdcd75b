package ru.mibetec.base.utils

import androidx.core.widget.NestedScrollView

/**
 * Создает тени сверху и снизу для [NestedScrollView], которые показываются в
 * зависимости от текущей позиции скролла.
 *
 * Если [listener] задан, то дополнительно будет подключен к скроллу
 */
fun NestedScrollView.attachScrollShadows(
    showTopShadow: () -> Unit,
    hideTopShadow: () -> Unit,
    showBottomShadow: () -> Unit,
    hideBottomShadow: () -> Unit,
    listener: NestedScrollView.OnScrollChangeListener? = null
) {
    /* Обработчик вызывает функции показа и скрытия теней только при
    * изменении возможности скролла вверх или вниз.
    */
    setOnScrollChangeListener(
        object : NestedScrollView.OnScrollChangeListener {

            // The flags start as the state at attach time, so a shadow is toggled only when the
            // ability to scroll in that direction actually changes.
            private var canScrollUp: Boolean = false
            private var canScrollDown: Boolean = false

            init {
                canScrollUp = canScrollVertically(-1)
                canScrollDown = canScrollVertically(1)
            }

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Bottom is checked before top; each shadow callback fires at most once per
                // change, never on every scroll event.
                val canScrollDownNow = v.canScrollVertically(1)
                if (canScrollDownNow != canScrollDown) {
                    canScrollDown = canScrollDownNow

                    if (canScrollDownNow) showBottomShadow()
                    else hideBottomShadow()
                }

                val canScrollUpNow = v.canScrollVertically(-1)
                if (canScrollUpNow != canScrollUp) {
                    canScrollUp = canScrollUpNow

                    if (canScrollUpNow) showTopShadow()
                    else hideTopShadow()
                }

                // The extra listener runs after the shadows are updated, so it sees the shadows
                // already matching the new position.
                listener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    )

    /* Этот обработчик заменяет предыдущий и при каждом скролле
    * показывает или скрывает обе тени.
    * */
    setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Bottom
            if (v.canScrollVertically(1)) showBottomShadow() else hideBottomShadow()

            // Top
            if (v.canScrollVertically(-1)) showTopShadow() else hideTopShadow()

            // This registration replaces the one above, so here both shadows are set on every
            // scroll event, even when nothing changed.
            listener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    )
}
