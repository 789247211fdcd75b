/*
 * Helpers the job tests share for acting on the running app the way a user would. They cover
 * signing up through the app's AuthProvider, finding views and fragments, tapping by text,
 * touching, dragging and typing, and reaching the payment-methods and card screens. Most actions
 * end by letting the app settle, with HostApp.settle for its work and the main looper for
 * time-based posts, so the next lookup sees the screen the action produced. Every tap goes through
 * View.tap, which fails with a description of the view instead of clicking one a finger could not
 * reach. serverUser and enterCard talk HTTP to HostApp.server directly.
 */
package com.zenberel.delivery.client

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.resources.ResourceIds
import app.resources.StringResIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStrings
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment

/** What the account job tests do on the app's screens, as a user would. */

/** The running app's own AuthProvider (App's field, injected from its component). */
val appAuth: AuthProviderContract get() = (RuntimeEnvironment.getApplication() as App).authProvider

/** Registers [name] through the app's AuthProvider with the code the stand-in "sent"; the app is then signed in. */
fun signUpInApp(phone: String, password: String, name: String) {
    // The SMS request has to finish first: the code passed to registerUser is the one
    // HostApp.server recorded for that phone.
    appAuth.requestSmsCode(phone, AuthProviderContract.SmsRequestSource.SIGNUP).blockingAwait()
    // blockingGet waits for the registration, so callers can assume the app is signed in when this
    // returns.
    appAuth.registerUser(phone, HostApp.server.lastSmsCode(phone), password, name).blockingGet()
}

/** Runs the app's work, then a second of the device clock (click guards, delayed posts), so that the views the answers changed are laid out. */
fun settle() {
    HostApp.settle()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The first view under [view], itself included, that [match] takes. */
fun find(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    // The search is depth-first, with children in index order, and a group that matches is
    // returned before its children are looked at.
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
    else -> null
}

/** Taps a tab of the main screen's bottom bar. */
fun Activity.openTab(id: Int) {
    // Finds the bottom bar, then the menu item's own view by the same id; the !! fails when the
    // main screen's bar is not on screen.
    findViewById<BottomNavigationView>(ResourceIds.bottom_navigation)!!.findViewById<View>(id)!!.tap()
}

/** Closes, by its button, the welcome banner that the main screen shows a verified client once per process. */
fun Activity.closeWelcomeBanner() {
    // Settling first lets the banner be laid out, because tap checks its size and position.
    settle()
    findViewById<View>(ResourceIds.banner_button)!!.tap()
}

/** The added fragment of type [T], nested ones included. */
inline fun <reified T : Fragment> FragmentActivity.fragment(): T? =
    fragments(supportFragmentManager).firstNotNullOfOrNull { it as? T }

/** The added fragments under [manager], each followed by its nested ones. */
fun fragments(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

/** The shown view with id [id] in fragment [T]'s view. */
inline fun <reified T : Fragment, V : View> FragmentActivity.viewOf(id: Int): V =
    checkNotNull(fragment<T>()) { HostApp.describe(this) }.requireView().findViewById<V>(id)!!

/** Taps the shown row whose text is [text] (the nearest clickable view around it). */
fun Activity.tapText(text: String) = tapText(window.decorView, text) { HostApp.describe(this) }

/** The same in the dialog the app shows last (a picker, a sheet). */
fun tapTextInDialog(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.let { tapText(it, text) { HostApp.texts(it).toString() } }

private fun tapText(root: View, text: String, screen: () -> String) {
    // A view that is not shown hides its whole subtree, and a TextView matches only on its full
    // text.
    fun find(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text?.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }
    // The one on the screen (a pager keeps the pages beside the shown one), else the first, which a scroll brings onto it.
    val found = find(root)
    // getGlobalVisibleRect is true when any part of the view is on screen; the failure message is
    // built only when the check fails.
    checkNotNull(found.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: found.firstOrNull()) { "no \"$text\" in " + screen() }.tap()
}

/**
 * Taps the view as a finger does: once a smooth scroll has stopped, scrolled onto the screen where a scroll view holds
 * it, it must be shown, have a size and lie on the screen; then a touch (down, up) at its centre goes through its
 * window's root view, so that the view that is topmost there, or the nearest clickable one around it, gets it, and a
 * view covered by another gets nothing.
 */
fun View.tap() {
    val looper = shadowOf(Looper.getMainLooper())
    // A finger waits for a smooth scroll to stop; nothing draws here, so the scroll views land it themselves.
    looper.idleFor(Duration.ofMillis(300))
    // Each ancestor's computeScroll, normally run while drawing, moves it to where its scroller
    // has got to after the 300 ms above.
    generateSequence(parent) { it.parent }.filterIsInstance<View>().forEach { it.computeScroll() }
    looper.idle()
    // The true flag asks the ancestors to bring the whole view onto the screen at once, without
    // animation.
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    looper.idle()
    val seen = Rect()
    // The position is in window coordinates because the touch is dispatched to the window's root
    // view.
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    // The centre must lie in the visible part and inside the window: a 100×40 view at y 900 in a
    // window 800 high fails, since its centre y is 920.
    check(isShown && width > 0 && height > 0 && getGlobalVisibleRect(seen) && seen.contains(x.toInt(), y.toInt()) &&
        x < rootView.width && y < rootView.height) {
        "${javaClass.simpleName} ${runCatching { resources.getResourceEntryName(id) }.getOrNull()} is not where a finger can tap it: " +
            "shown $isShown, ${width}x$height at ${at[0]},${at[1]}, seen $seen, window ${rootView.width}x${rootView.height}"
    }
    touch(rootView, x, y)
    // Runs the work that the click started before the caller looks at the result.
    HostApp.settle()
}

/** A finger's touch (down, up) at [x], [y] of the window whose root view is [root]. */
fun touch(root: View, x: Float, y: Float) {
    // Both events share one down time and event time, so the touch takes no time and cannot become
    // a long press.
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        root.dispatchTouchEvent(event)
        // Each event goes back to the pool after dispatch and is not used again.
        event.recycle()
    }
}

/** Drags [dy] up from [fromY] of this view (its middle), slowly, and holds still before lifting, as a finger does. */
fun View.dragUp(dy: Float, fromY: Float = height / 2f) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val start = SystemClock.uptimeMillis()
    // Every step is 50 ms later, and y moves up by dy/10 per step until it reaches dy at step 10.
    // With dy 300, step 3 is 90 above the start at 150 ms, and steps 10 to 14 and the lift at 900
    // ms all sit 300 above it, so the finger stays still for its last 400 ms.
    fun touch(action: Int, step: Int) = MotionEvent.obtain(start, start + step * 50L, action, at[0] + width / 2f,
        at[1] + fromY - dy * minOf(step, 10) / 10f, 0).also { rootView.dispatchTouchEvent(it) }.recycle()
    touch(MotionEvent.ACTION_DOWN, 0)
    for (step in 1..14) touch(MotionEvent.ACTION_MOVE, step)
    touch(MotionEvent.ACTION_UP, 18)
    HostApp.settle()
}

/** Taps the field, then types [text] key by key through its input connection, as the keyboard does (code entry views). */
fun View.typeKeys(text: String) {
    tap()
    // A new EditorInfo each time; the !! fails for views that offer no input connection.
    val input = onCreateInputConnection(EditorInfo())!!
    // Commits one character at a time, with the cursor placed after it.
    text.forEach { input.commitText(it.toString(), 1) }
}

/** Deletes [count] characters before the cursor, as the keyboard's delete key does. */
fun View.deleteKeys(count: Int) {
    // A count of 0 after the cursor means only text before the cursor is deleted.
    onCreateInputConnection(EditorInfo())!!.deleteSurroundingText(count, 0)
}

/** [local] as the app's phone field normalizes it, with the app's own phone mask. */
fun appPhone(local: String): String = app.phone.CountryPhoneMaskProvider.getProvider().getFormat().formatNumber(local)

/** The stand-in's account for [phone] as a login of its own gets it back, or null when that login is refused. */
fun serverUser(phone: String, password: String): JsonObject? {
    val call = URL(HostApp.server.baseUrl + "/api/client/1/login-person").openConnection() as HttpURLConnection
    // With doOutput on and the default method GET, HttpURLConnection sends the request as a POST.
    call.doOutput = true
    call.outputStream.use { it.write("""{"phone":"$phone","password":"$password"}""".toByteArray()) }
    // On a refused login the error body is read instead of letting inputStream throw;
    // getAsJsonObject then gives null when that body has no "user".
    val answer = (if (call.responseCode == 200) call.inputStream else call.errorStream).reader().readText()
    return JsonParser.parseString(answer).asJsonObject.getAsJsonObject("user")
}

/** Opens the profile tab's payment methods. */
fun MainActivity.openPaymentMethods(): PaymentMethodsProfileActivity {
    openTab(ResourceIds.navigation_profile)
    settle()
    tapText(getString(StringResIds.PROFILE_PAYMENT_METHODS))
    // HostApp.next returns the payment-methods screen the tap started, once it has settled.
    return HostApp.next(PaymentMethodsProfileActivity::class.java).also { settle() }
}

/** Opens the card flow from the add-card row and its explanation; returns the card page. */
fun PaymentMethodsProfileActivity.openCardPage(): WebView {
    tapText(getString(StringResIds.paymentMethodsAddBankCard))
    settle()
    tapText(getString(BankCardBindingStrings.stringSubtitle))
    settle()
    // Searches only the binding fragment's own view, and the cast fails when no WebView is in it.
    return find(fragment<BankCardBindingWebFragment>()!!.requireView()) { it is WebView } as WebView
}

/** What the browser does on the card page: [number] goes into its form, which is sent, and the page goes where the stand-in sends it. */
fun enterCard(page: WebView, number: String) {
    val url = URL(shadowOf(page).lastLoadedUrl)
    // Fetches the page the WebView last loaded and takes its form's action attribute, the first
    // one in the page.
    val action = Regex("action=\"([^\"]+)\"").find(url.readText())!!.groupValues[1]
    // The action is resolved against the page's URL, so a relative action works too, and the card
    // number goes as a query parameter.
    val connection = URL(url, "$action?card_number=$number").openConnection() as HttpURLConnection
    // Opening the stream sends the request and follows redirects, so connection.url afterwards is
    // where the server ended up.
    connection.inputStream.close()
    // Tells the page's WebViewClient that this final URL has finished loading, as a browser would
    // after the redirect.
    page.webViewClient.onPageFinished(page, connection.url.toString())
    settle()
}
