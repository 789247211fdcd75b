/*
 * Lifecycle calls a screen makes on its restore-session presenter.
 */
package com.zenberel.delivery.client.ui.restore_session

interface RestoreSessionPresenter2 {
    fun onDependenciesRecreated(view: RestoreSessionView)
    fun detachView()
    fun onStart()
    fun onStop()
}
