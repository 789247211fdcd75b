/*
 * Base presenter that gathers Rx subscriptions and disposes of them together when Moxy destroys
 * it.
 */
package ru.mibetec.base.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import moxy.MvpView

abstract class BaseMvpPresenter<V : MvpView>(): MvpPresenter<V>() {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // releases the collected subscriptions
        disposables.dispose()
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * Both helpers would compile to addDisposable(Disposable), so this one takes a separate JVM
     * name to avoid the clash.
     */
    @JvmName("addDisposableTo")
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
