/*
 * Gives Moxy a new SmsCodePromptViewState that buffers this presenter's view commands.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SmsCodePromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SmsCodePromptViewState()
}
