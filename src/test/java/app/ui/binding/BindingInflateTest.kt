package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {

    /** Every binding's inflate finds each view it looks up, by id and by type, under its root. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val dir = File(javaClass.classLoader!!.getResource("app/ui/binding/ActionRowBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") || Regex("Binding\\d\\.class$").containsMatchIn(it) }
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
        val inflates = bindings.mapNotNull { cls ->
            cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 && it.parameterTypes[0] == LayoutInflater::class.java }
        }
        assertTrue(inflates.isNotEmpty())
        val failures = inflates.mapNotNull { inflate ->
            try {
                inflate.invoke(null, inflater, null as ViewGroup?, false)
                null
            } catch (e: InvocationTargetException) {
                val cause = generateSequence(e.targetException) { it.cause }.last()
                // A FragmentContainerView that names its fragment inflates only in a FragmentActivity; its screen's job test opens it.
                if (cause is UnsupportedOperationException && "FragmentContainerView" in cause.message.orEmpty()) null
                else "${inflate.declaringClass.simpleName}: $cause"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
