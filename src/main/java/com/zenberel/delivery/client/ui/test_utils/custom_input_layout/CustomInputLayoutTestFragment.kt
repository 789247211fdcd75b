/*
 * Shows the single input field row as a full screen and flags an error while its text is three or
 * more characters long. The text listener is attached before the initial text is set, so the
 * initial text already runs through it and the error is visible on first display.
 */
package com.zenberel.delivery.client.ui.test_utils.custom_input_layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.InputFieldBinding
import com.zenberel.delivery.client.ui.BaseFragment
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding

class CustomInputLayoutTestFragment : BaseFragment() {

    companion object {
        fun create(): CustomInputLayoutTestFragment {
            return CustomInputLayoutTestFragment()
        }
    }

    override fun getTitle(): String = ""

    private val binding: InputFieldBinding by viewBinding(InputFieldBinding::inflate)

    // The field's layout is a list row (wrap_content); as a screen added over the list it fills the container.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root.apply { layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputText.addTextChangedListener(TextChangeWatcher {
            // Below three characters the error is turned off and cleared, so "ab" shows nothing
            // while "abc" shows the error.
            if (it.length < 3) {
                binding.inputLayout.isErrorEnabled = false
                binding.inputLayout.error = null
            } else {
                binding.inputLayout.isErrorEnabled = true
                binding.inputLayout.error = "Some random error ааа"
            }
        })
        binding.inputText.setText("АААааа", TextView.BufferType.NORMAL)
    }
}
