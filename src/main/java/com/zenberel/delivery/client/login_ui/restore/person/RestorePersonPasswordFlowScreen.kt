/*
 * Navigation entry for the restore flow. It holds the phone and callback and passes them to
 * newInstance each time a fragment is created, without using the given FragmentFactory.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import androidx.fragment.app.FragmentFactory
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import app.navigation.ScreenFactory

class RestorePersonPasswordFlowScreen(
    private val phone: String?,
    private val onComplete: (ScreenFactoryContract.RestorePasswordResult) -> Unit
) : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): RestorePersonPasswordFlowFragment =
        RestorePersonPasswordFlowFragment.newInstance(phone, onComplete)
}
