/*
 * Declares the calls LoginStoreView$$State turns into commands. Paired calls such as
 * enableSubmitButton and disableSubmitButton are separate methods, so each becomes its own command
 * class there.
 */
package com.zenberel.delivery.client.login_ui.store

import moxy.MvpView

/**
 * The view of LoginStore: what the presenter shows through its view state.
 */
interface LoginStoreView : MvpView {
    fun setEmailHint(text: String)

    fun setEmail(email: String)

    fun showErrorMessage(text: String)

    fun showSuccessMessage(text: String)

    fun setPasswordHint(text: String)

    fun setForgotPasswordText(text: String)

    fun disableSubmitButton()

    fun enableSubmitButton()

    fun setPasswordVisible(visible: Boolean)

    fun showLoading()

    fun hideLoading()
}
