/*
 * Creates one Picasso lazily with double-checked locking: the volatile read skips the lock once an
 * instance exists, and the second check inside the lock keeps two threads from building two
 * instances.
 */
package ru.mibetec.base.utils

import android.content.Context
import app.AppComponentHolder
import com.squareup.picasso.Picasso

/**
 * The app's one Picasso, built on the application context at first use.
 */
object ImageLoader {

    @Volatile
    private var picasso: Picasso? = null

    @JvmStatic
    fun with(context: Context?): Picasso =
        picasso ?: synchronized(this) {
            // Only the first call's context matters; the context of a later call is ignored.
            picasso ?: Picasso.Builder((context ?: AppComponentHolder.getContext()).applicationContext)
                .build()
                .also { picasso = it }
        }
}
