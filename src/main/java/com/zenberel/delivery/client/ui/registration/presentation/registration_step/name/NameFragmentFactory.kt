package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import androidx.fragment.app.t_2
import o5.d_2

class NameFragmentFactory : d_2 {

    /**
     * Always returns a new NameFragment; the argument is not used.
     */
    override fun a(factory: t_2): NameFragment = NameFragment.newInstance()
}
