/*
 * Tests the Compose personal data screen and provides helpers that other tests reuse. personalData
 * signs up and opens the screen, and frames advances the main looper so Compose draws. tapNode and
 * setText find a Compose node by the text it shows, through the semantics tree, and act on it as a
 * finger or keyboard would. The test first saves a new name with no e-mail and sees the
 * invalid-email message. It then fills in the e-mail in the field showing that message and saves,
 * then renames and saves again. Each save is checked against serverUser.
 */
package com.zenberel.delivery.client.profile_ui.personal_data

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.serverUser
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.touch
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A signed-in client gives its e-mail and changes its name on the personal data screen, saving twice from Save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PersonalDataJobTest {

    /** The name and e-mail as the stand-in got them. */
    private fun saved() = serverUser("919876543210", "secret1")!!.let { it["user_name"].asString to it["email"].asString }

    @Test
    fun anEmailIsAskedForThenTheNameIsSavedTwice() {
        val screen = personalData("919876543210", "Ann")
        val save = screen.getString(R.string.profileEditContentButton)
        val noEmail = screen.getString(R.string.profileEditInvalidEmail)
        // setText finds the field by the text it shows now, here the current name.
        screen.setText("Ann", "Anna")
        screen.tapNode(save)
        // The node texts serve as the failure message, so a failing run lists what the screen
        // shows.
        assertTrue(screen.texts().toString(), noEmail in screen.texts().flatten())

        // The e-mail field is reached through the invalid-email text, which its merged node now
        // shows.
        screen.setText(noEmail, "ann@example.com")
        screen.tapNode(save)
        assertEquals("Anna" to "ann@example.com", saved())
        screen.setText("Anna", "Anne")
        screen.tapNode(save)
        assertEquals("Anne" to "ann@example.com", saved())
    }
}

/** Signs [name] up with [phone] and opens the personal data screen from the profile tab. */
fun personalData(phone: String, name: String): ProfileActivity {
    val main = HostApp.start(MainActivity::class.java)
    signUpInApp(phone, "secret1", name)
    // Settling lets the sign-up's work finish before the tab opens.
    HostApp.settle()
    main.openTab(ResourceIds.navigation_profile)
    // Compose draws a frame only when the clock moves, so a spinning progress never keeps the looper busy.
    ShadowChoreographer.setPaused(true)
    main.tapText(main.getString(StringResIds.PROFILE_PERSONAL_DATA))
    // frames runs once the activity has started, so its first Compose frames exist before any node
    // lookup.
    return HostApp.next(ProfileActivity::class.java).also { frames() }
}

/** Runs the main thread's work while the app's calls finish, then moves the clock so Compose draws its frames. */
private fun frames() {
    HostApp.settle()
    // Five 20 ms steps move the paused clock 100 ms in all, and each step gives the choreographer
    // a chance to draw a frame.
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}

/** The Compose views in this view, each with its nodes. */
private fun View.composeNodes(): List<Pair<View, SemanticsNode>> = when (this) {
    is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).map { this to it }
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
    else -> emptyList()
}

/**
 * A node's Text list is joined with its EditableText when present, so a field matches both by the
 * text shown with it and by the value it holds.
 */
private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

/** The texts of each Compose node shown in the activity. */
fun Activity.texts(): List<List<String>> = window.decorView.composeNodes().map { it.second.texts() }

/**
 * The first node whose texts contain the text wins; with no match the error lists every node's
 * texts.
 */
private fun Activity.node(text: String): Pair<View, SemanticsNode> =
    window.decorView.composeNodes().firstOrNull { text in it.second.texts() } ?: error("no \"$text\" in ${texts()}")

/**
 * Taps the Compose node that shows [text] as a finger does: a touch (down, up) at its centre through the window's root
 * view; the node (clipped by its parents, as a scroll clips it) must lie on the screen. Returns its Compose view.
 */
fun Activity.tapNode(text: String): View {
    val (view, node) = node(text)
    // boundsInRoot is relative to the Compose view, so its window location is added: a view at
    // 0,200 with a bounds centre of 180,60 is touched at 180,260.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val bounds = node.boundsInRoot
    val x = at[0] + bounds.center.x
    val y = at[1] + bounds.center.y
    val root = view.rootView
    // A node clipped away has empty bounds, and one past the window's size lies off screen; either
    // fails here instead of touching the wrong spot.
    check(view.isShown && !bounds.isEmpty && x < root.width && y < root.height) {
        "\"$text\" is not where a finger can tap it: $bounds in a view at ${at[0]},${at[1]}, window ${root.width}x${root.height}"
    }
    touch(root, x, y)
    // Frames run after the touch, so the tap's work and the redraw finish before this returns.
    frames()
    return view
}

/** Taps the Compose text field that shows [text], then replaces its text with [value] through its view's input connection, as the keyboard does. */
fun Activity.setText(text: String, value: String) {
    // The tap focuses the field; its view must then give an input connection, or the !! fails.
    val input = tapNode(text).onCreateInputConnection(EditorInfo())!!
    // Selecting all and then committing replaces the whole text; newCursorPosition 1 puts the
    // cursor after the new text.
    input.performContextMenuAction(android.R.id.selectAll)
    input.commitText(value, 1)
    frames()
}
