package ru.mibetec.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Builds a view binding adapter delegate whose binding is inflated without attaching to the parent.
 */
inline fun <reified T : L, L, V : ViewBinding> newAdapterDelegate(
    noinline binding: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> V,
    noinline block: AdapterDelegateViewBindingViewHolder<T, V>.() -> Unit
) = adapterDelegateViewBinding<T, L, V>(
    { inflater, parent -> binding(inflater, parent, false) }
) {
    // The caller's setup runs as the delegate's DSL block, applying to every view holder it
    // creates.
    block()
}
