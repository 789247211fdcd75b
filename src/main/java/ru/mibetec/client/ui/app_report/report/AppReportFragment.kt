/*
 * Shows an app report form whose content and state are driven entirely by a Moxy presenter. The
 * presenter pushes texts, error messages, the topic list and the screenshot state through the view
 * methods, and the fragment forwards clicks and comment edits back to it. A picked gallery image
 * is read and Base64-encoded before it reaches the presenter. When the presenter hands that string
 * back to showScreenshotImage, it is decoded and shown with rounded corners. Views are reached
 * only through binding, whose root is returned from onCreateView, so listeners are attached in
 * onViewCreated.
 */
package ru.mibetec.client.ui.app_report.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.ViewCompat
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.ItemPickerDialog
import ru.mibetec.base.utils.attachScrollShadows
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.fragmentDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.FragmentAppReportBinding
import ru.mibetec.base.utils.RoundedCornersTransformation

class AppReportFragment :
    BaseMoxyFragment<AppReportPresenter>(),
    AppReportView {

    companion object {

        fun create(): AppReportFragment = AppReportFragment()
    }

    private val binding: FragmentAppReportBinding by viewBinding(FragmentAppReportBinding::inflate)

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires. The contract takes
     * no input and yields a Base64 string or null.
     */
    private val pickImageLauncher = registerForActivityResult(object : ActivityResultContract<Unit, String?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            // ACTION_PICK on the internal images collection lets the user choose one image,
            // returned as a content URI in the result intent.
            return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        }

        // Reads the picked image and returns its content Base64-encoded
        override fun parseResult(resultCode: Int, data: Intent?): String? {
            // The result is null if the result code is not RESULT_OK, the intent or its URI is
            // missing, or the stream cannot be opened. The whole image is read into memory before
            // it is encoded.
            return data?.takeIf { resultCode == Activity.RESULT_OK }?.data?.let {
                requireContext().contentResolver.openInputStream(it)?.use {
                    Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
                }
            }
        }
    }) {
        // A null result comes from a cancelled or unreadable pick; the callback returns early, so
        // the presenter only ever receives a non-null string.
        presenter.onImagePicked(it ?: return@registerForActivityResult)
    }

    /**
     * The presenter instance is created through presenterProvider by the moxyPresenter delegate.
     */
    override val presenter: AppReportPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun setTitleText(text: String) {
        binding.titleText.text = text
    }

    override fun setCommentHint(text: String) {
        binding.commentView.hint = text
    }

    override fun setFooterText(text: String) {
        binding.footerText.text = text
    }

    override fun setSubmitText(text: String) {
        binding.submitButton.text = text
    }

    override fun setScreenshotButtonText(text: String) {
        binding.screenshotButtonTextView.text = text
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // Enabled state is expressed as visibility: passing false hides the submit button instead
        // of disabling it.
        binding.submitButton.setVisible(isEnabled)
    }

    override fun setSubmitProgressVisible(isVisible: Boolean) {
        binding.submitProgress.setVisible(isVisible)
    }

    override fun showTopics(topics: List<String>) {
        // Every topic string becomes an item with no secondary value and no selection, so the
        // dialog opens with nothing pre-selected.
        val itemViewModels = topics.map {
            ItemPickerDialog.Item(it, null, false)
        }
        ItemPickerDialog(
            requireContext(),
            itemViewModels
        ) { presenter.selectTopic(it) }.show()
    }

    override fun showError(text: String) {
        SnackbarPlus.createOnViewWithLayout(
            parent = binding.root,
            style = SnackbarPlus.Style.ERROR,
            title = text
        ).show()
    }

    override fun setCommentText(text: String) {
        binding.commentText.setText(text)
    }

    override fun showTopicError(text: String) {
        binding.topicError.show()
        binding.topicError.text = text
    }

    override fun hideTopicError() {
        binding.topicError.gone()
    }

    override fun showCommentError(text: String) {
        binding.commentError.show()
        binding.commentError.text = text
    }

    override fun hideCommentError() {
        binding.commentError.gone()
    }

    override fun showScreenshot() {
        binding.screenshotContainer.show()
    }

    override fun hideScreenshot() {
        binding.screenshotContainer.gone()
    }

    override fun hideScreenshotButtonText() {
        binding.screenshotButtonTextView.gone()
    }

    override fun showScreenshotButtonText() {
        binding.screenshotButtonTextView.show()
    }

    override fun showScreenshotImage(base64Image: String) {
        // Reverses the encoding done in parseResult: the Base64 text becomes raw image bytes,
        // which BitmapFactory decodes into a bitmap.
        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        // Corners are rounded with a radius derived from 32 dp before the bitmap is placed in the
        // image view.
        val roundedBitmap = RoundedCornersTransformation(
            requireContext().contextDpToPx(32)
        ).transform(bitmap)
        binding.screenshotImageView.setImageBitmap(roundedBitmap)
    }

    override fun openImagePicker() {
        pickImageLauncher.launch(Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click is forwarded without any local state, so the presenter decides what the form
        // shows next.
        binding.topicView.setOnClickListener(::onReasonClick)
        binding.submitButton.setOnClickListener(::onSubmitClick)
        binding.screenshotButtonTextView.setOnClickListener(::onScreenshotClick)
        // The cancel button discards the picked screenshot rather than closing the screen.
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.backButton.setOnClickListener(::onBackClick)

        binding.commentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the full current text, not a diff, so the presenter always
                // holds the latest description.
                presenter.setDescription(s.toString())
            }
        })

        // The header is raised with translation Z while content is scrolled and lowered back to
        // zero at the top.
        binding.scrollView.attachScrollShadows(
            showTopShadow = {
                ViewCompat.setTranslationZ(binding.header, fragmentDpToPx(8).toFloat())
            },
            hideTopShadow = {
                ViewCompat.setTranslationZ(binding.header, 0f)
            },
            // The form has no footer bar, so there is no bottom shadow to show.
            showBottomShadow = {},
            hideBottomShadow = {}
        )
    }

    /**
     * Tapping the topic row asks the presenter to reload topics; showTopics opens the picker only
     * when the presenter calls it.
     */
    private fun onReasonClick(view: View) {
        presenter.reloadTopics()
    }

    private fun onSubmitClick(view: View) {
        presenter.submitReport()
    }

    /**
     * The screenshot tap goes through the presenter, which can call openImagePicker on this view
     * to start pickImageLauncher.
     */
    private fun onScreenshotClick(view: View) {
        presenter.openImagePicker()
    }

    private fun onCancelClick(view: View) {
        presenter.removeImage()
    }

    private fun onBackClick(view: View) {
        presenter.onBackClick()
    }
}
