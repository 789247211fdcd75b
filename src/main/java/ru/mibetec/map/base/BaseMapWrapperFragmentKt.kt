/*
 * Finds the child map fragment by id on first access, without locking. A missing fragment or one
 * of another type makes the cast throw.
 */
@file:JvmName("BaseMapWrapperFragmentKt")

package ru.mibetec.map.base

import androidx.fragment.app.Fragment

fun Fragment.lazyMapWrapper(id: Int): Lazy<BaseMapWrapperFragment> =
    lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(id) as BaseMapWrapperFragment
    }
