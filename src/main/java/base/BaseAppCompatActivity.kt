/*
 * Every subclass is injected in onCreate. It then serves as the injector source for fragments
 * attached to it.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * An AppCompat activity injected through dagger-android; its fragments get their injectors from it.
 */
abstract class BaseAppCompatActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    /**
     * Returns null if asked before onCreate has injected the field.
     */
    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected fields are set before restored
        // fragments ask for them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
