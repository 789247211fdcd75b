/*
 * Builds the SMS code prompt presenter from the phone held by the fragment and a coordinator that
 * implements SmsCodeRequester. The coordinator is searched up the fragment hierarchy, nearest
 * parent first, with the hosting activity as the last fallback.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import app.phone.BasePhoneMask
import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class SmsCodePromptPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        strings: StringProvider,
        fragment: SmsCodePromptFragment,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract,
        phoneFormatUtils: BasePhoneMask
    ): SmsCodePromptPresenter {
        val phone = fragment.phone
        // Nearest parent whose presenter or the fragment itself is the coordinator, else the activity
        val coordinator = generateSequence(fragment.parentFragment) { it.parentFragment }
            .mapNotNull { parent ->
                val presenter = (parent as? BaseMoxyFragment<*>)?.presenter ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                // When both the parent's presenter and the parent fragment implement
                // SmsCodeRequester, the presenter wins. mapNotNull skips parents where neither one
                // does.
                presenter as? SmsCodeRequester ?: parent as? SmsCodeRequester
            }
            .firstOrNull() ?: fragment.activity as? SmsCodeRequester
            ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${SmsCodeRequester::class.qualifiedName}")

        return SmsCodePromptPresenter(
            authProvider,
            phone,
            strings,
            coordinator,
            appConfigProvider,
            phoneFormatUtils
        )
    }
}
