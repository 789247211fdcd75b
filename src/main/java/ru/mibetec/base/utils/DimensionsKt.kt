/*
 * Converts dp values to pixels from a Context, View, dialog or Fragment. Every entry point ends in
 * resourcesDpToPx, so density scaling and rounding happen in one place.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

fun Context.contextDpToPx(dp: Int): Int {
  return resources.resourcesDpToPx(dp)
}

fun Resources.resourcesDpToPx(dp: Int): Int {
  // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, which becomes 5 px.
  return (dp * this.displayMetrics.density).roundToInt()
}

fun View.viewDpToPx(dp: Int): Int {
  return this.resources.resourcesDpToPx(dp)
}

fun androidx.appcompat.app.AppCompatDialog.appCompatDpToPx(dp: Int): Int {
  return this.context.contextDpToPx(dp)
}

fun Fragment.fragmentDpToPx(dp: Int): Int {
  return this.resources.resourcesDpToPx(dp)
}
