/*
 * Base activity for Moxy presenters that has Dagger inject it before creation and hands the
 * injected dispatching injector to child components.
 */
package ru.mibetec.base.ui.base

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import moxy.MvpAppCompatActivity
import moxy.MvpPresenter
import javax.inject.Inject
import javax.inject.Provider

abstract class BaseMvpActivity : MvpAppCompatActivity(), HasAndroidInjector {

    @Inject
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    @Inject
    lateinit var presenterProvider: Provider<MvpPresenter<*>>

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so injected fields exist before the framework restores
        // saved state.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
