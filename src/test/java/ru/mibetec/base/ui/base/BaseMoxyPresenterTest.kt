/*
 * Uses DisposingPresenter to register subscriptions on a BaseMoxyPresenter. It checks that
 * detachView disposes only the view-bound ones, that tracking works again for the next attached
 * view, and that onDestroy disposes the rest.
 */
package ru.mibetec.base.ui.base

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import moxy.MvpView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Wraps the addUntilDetach and addUntilDestroy extensions so the test can call them from outside
 * the presenter.
 */
class DisposingPresenter : BaseMoxyPresenter<MvpView>() {
    fun untilDetach(d: Disposable) = d.addUntilDetach()
    fun untilDestroy(d: Disposable) = d.addUntilDestroy()
}

class BaseMoxyPresenterTest {

    @Test
    fun detachDisposesViewSubscriptionsOnlyAndDestroyTheRest() {
        val presenter = DisposingPresenter()
        val view = object : MvpView {}
        presenter.attachView(view)
        val viewSub = Disposables.empty().also { presenter.untilDetach(it) }
        val lifeSub = Disposables.empty().also { presenter.untilDestroy(it) }

        presenter.detachView(view)
        assertTrue(viewSub.isDisposed)
        assertFalse(lifeSub.isDisposed)

        // Subscriptions added for the next attached view are still tracked after a detach.
        presenter.attachView(view)
        val secondViewSub = Disposables.empty().also { presenter.untilDetach(it) }
        presenter.detachView(view)
        assertTrue(secondViewSub.isDisposed)

        presenter.onDestroy()
        assertTrue(lifeSub.isDisposed)
    }
}
