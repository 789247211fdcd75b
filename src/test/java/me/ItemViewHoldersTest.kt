/*
 * Inflates the switch-row and input-field bindings and binds a CheckboxViewHolder and an
 * InputViewHolder. Each is bound to an item made of three lambdas: the label, the current value
 * and a callback for new values. Each test checks that binding shows the label and value, and that
 * a later change made in the widget reaches the callback once with the new value.
 */
package me

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ui.binding.InputFieldBinding
import app.ui.binding.SwitchRowBinding
import app.ui.items.TextInputItem
import app.ui.items.ValueInputItem
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemViewHoldersTest {

    /**
     * Inflating through a ContextThemeWrapper gives the layouts the attributes of
     * R.style.AppTheme.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun checkboxShowsItemAndReportsToggles() {
        val changes = mutableListOf<Boolean>()
        val binding = SwitchRowBinding.inflate(inflater, null, false)
        CheckboxViewHolder(binding).bind(TextInputItem({ "isDebug" }, { true }, { changes += it }))

        assertEquals("isDebug", binding.labelText.text.toString())
        assertTrue(binding.toggleSwitch.isChecked)
        // Binding with true added nothing to changes; only this toggle in the widget adds false.
        binding.toggleSwitch.isChecked = false
        assertEquals(listOf(false), changes)
    }

    @Test
    fun inputShowsItemAndReportsEdits() {
        val edits = mutableListOf<String>()
        val binding = InputFieldBinding.inflate(inflater, null, false)
        InputViewHolder(binding).bind(ValueInputItem({ "apiUrl" }, { "a" }, { edits += it }))

        assertEquals("apiUrl", binding.inputLayout.hint.toString())
        assertEquals("a", binding.inputText.text.toString())
        binding.inputText.setText("b")
        assertEquals(listOf("b"), edits)
    }
}
