/*
 * Runs an activity's pause and then its resume by reflection, passing the reason "back", so a test
 * can bring a screen back to the front as if the screen above it had closed.
 */
package com.zenberel.delivery.client

import android.app.Activity
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The activity comes back to the front, as when the screen it opened is closed: paused, then resumed. */
fun Activity.backToFront() {
    ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, this, "performPause")
    ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, this, "performResume",
        ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
}
