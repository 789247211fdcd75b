/*
 * A single function object that inflates RequiredUpdateFragmentBinding, in the (inflater,
 * container, attachToRoot) shape that viewBinding takes.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenberel.delivery.client.databinding.RequiredUpdateFragmentBinding

internal object RequiredUpdateFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> RequiredUpdateFragmentBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): RequiredUpdateFragmentBinding =
        RequiredUpdateFragmentBinding.inflate(inflater, container, attachToRoot)
}
