/*
 * Fragment property delegate that inflates a view binding on first read and keeps it until the
 * fragment's view lifecycle reaches ON_DESTROY. An observer then clears it, so the next view gets
 * a fresh binding. The first read needs the fragment's context and view lifecycle, and fails if
 * either is not yet available.
 */
package ru.mibetec.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingPropertyDelegate<T : ViewBinding>(
  private val fragment: Fragment,
  private val inflate: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> T
) : ReadOnlyProperty<Fragment, T> {

  private var binding: T? = null
  private val lifecycleObserver = ViewLifecycleObserver()

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    if (binding == null) {
      val context = fragment.requireContext()
      // Временный контейнер для inflate, view к нему не прикрепляется
      val container = FrameLayout(context)
      val layoutInflater = fragment.layoutInflater
      // attachToParent is false, so the temporary container only supplies layout parameters and
      // the root view stays unattached.
      val dataBinding: T = this.inflate.invoke(layoutInflater, container, false)
      binding = dataBinding
      // The same observer instance is registered on each new view lifecycle, but only when a
      // binding is created.
      fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }
    return binding!!
  }

  fun setBinding(binding: T?) {
    this.binding = binding
  }

  private inner class ViewLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
      setBinding(null)
    }
  }
}
