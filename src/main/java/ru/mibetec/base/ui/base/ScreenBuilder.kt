/*
 * Parcelable marker type that declares no members of its own.
 */
package ru.mibetec.base.ui.base

import android.os.Parcelable

interface ScreenBuilder : Parcelable
