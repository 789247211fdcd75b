/*
 * Base fragment for an order-form block. It stores its block as a Parcelable in the arguments
 * bundle and reads it back lazily, cast to the subclass's block type.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.zenberel.delivery.client.ui.BaseFragment
import injection.FragmentInjector

abstract class ZenreRixBlockFragment<T : ZenreRixBlock> : BaseFragment() {
    companion object {
        private const val ARGUMENT_BLOCK = "ARGUMENT_BLOCK"

        fun createArguments(block: ZenreRixBlock): Bundle = Bundle().apply {
            putParcelable(ARGUMENT_BLOCK, block)
        }
    }

    val block: T by lazy {
        requireArguments().getParcelable<Parcelable>(ARGUMENT_BLOCK) as T
    }

    override val screenName: String? = null

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so injected fields are set for every later lifecycle
        // callback.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }
}
