/*
 * Test helpers that walk the debug menu's config-override screens the way a tester would. A row is
 * found by scrolling a RecyclerView one position at a time until a bound child holds the text.
 * override then opens the field's value panel, lets the caller change it and saves.
 * switchOnInDevMenu chains these steps from the profile tab to the orders tab. Every tap is
 * followed by settle, so the next lookup sees what the tap produced.
 */
package com.zenberel.delivery.client

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What a tester does in the debug menu's config overrides. */

/** The texts of the row that shows [text], scrolled into view. */
private fun RecyclerView.rowOf(text: String): List<String> = (0 until adapter!!.itemCount).firstNotNullOf { position ->
    scrollToPosition(position)
    // The scroll takes effect only when layout runs on the main looper, and moving that looper's
    // clock on by 100 ms lets it run before the children are read. If no position shows the text,
    // firstNotNullOf throws.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    (0 until childCount).map { HostApp.texts(getChildAt(it)) }.firstOrNull { text in it }
}

/** The texts of [field]'s row in the override list, scrolled into view. */
fun TestUtilsActivity.rowOf(field: String): List<String> = viewOf<OverrideConfigFragment, RecyclerView>(R.id.recyclerView).rowOf(field)

/** Opens the override panel of [field] from the override list, lets [edit] change it, and saves. */
fun TestUtilsActivity.override(field: String, edit: (View) -> Unit) {
    // Called only for its side effect: it brings the field's row on screen so that tapText can
    // reach it.
    rowOf(field)
    tapText(field)
    settle()
    edit(viewOf<OverrideValueFragment, View>(R.id.fields))
    viewOf<OverrideValueFragment, View>(R.id.button).tap()
    settle()
}

/** Switches the config flag [field] on in the debug menu of the profile tab, then comes back to the orders tab. */
fun MainActivity.switchOnInDevMenu(field: String) {
    openTab(ResourceIds.navigation_profile)
    viewOf<ProfileFragment, RecyclerView>(R.id.list).rowOf("Dev menu")
    settle()
    tapText("Dev menu")
    val tools = HostApp.next(TestUtilsActivity::class.java).also { settle() }
    tools.viewOf<TestUtilsListFragment, RecyclerView>(R.id.recyclerView).rowOf("Override configs")
    tools.tapText("Override configs")
    settle()
    // The field's switch is toggled rather than set, so this turns the flag on only when it starts
    // out off.
    tools.override(field) { it.findViewById<SwitchCompat>(R.id.toggleSwitch)!!.tap() }
    tools.finish()
    openTab(ResourceIds.navigation_orders_list)
    settle()
}
