/*
 * Generic over the view type, so each presenter is bound to one view interface.
 */
package presentation

/**
 * A presenter that a view attaches itself to while it is shown and detaches from when it goes away.
 */
interface BasePresenter<V> {

    fun attachView(view: V)

    fun detachView()
}
