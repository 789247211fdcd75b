/*
 * Base Moxy presenter keeping two subscription groups: those added with addUntilDetach are
 * disposed on every detachView, those added with addUntilDestroy on onDestroy.
 */
package ru.mibetec.base.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

abstract class BaseMoxyPresenter<V: MvpView> : MvpPresenter<V>()
{
    private val viewDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    override fun attachView(view: V) {
        super.attachView(view)
    }

    override fun detachView(view: V) {
        // Cleared rather than disposed, so this container keeps accepting subscriptions after the
        // view attaches again.
        viewDisposables.clear()
        super.detachView(view)
    }
    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }

    protected fun Disposable.addUntilDestroy() {
        destroyDisposables.add(this)
    }

    protected fun Disposable.addUntilDetach() {
        viewDisposables.add(this)
    }
}
