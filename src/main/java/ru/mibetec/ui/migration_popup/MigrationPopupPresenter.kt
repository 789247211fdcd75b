/*
 * Renders the migration popup for its phase and turns user actions into analytics events, popup
 * persistence and router calls. On attach it shows the image, a title and description (taken from
 * the popup, or from phase-based resources when absent), the button labels, and tracks a "showed"
 * event. The view is held only between attachView and detachView, while the router is set once by
 * the fragment. Closing by button or panel saves the popup through the repository, tracks a close
 * event for ANNOUNCED and AVAILABLE, calls the router's showProgress and exits the view. REQUIRED
 * differs throughout: the panel is locked, the second button opens a link parsed from an HTML
 * string resource, and back finishes the task.
 */
package ru.mibetec.ui.migration_popup

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import androidx.core.content.ContextCompat
import app.AppComponentHolder
import localization.StringProvider
import presentation.BasePresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.MigrationPopupAnnouncedShowed
import ru.mibetec.model.analytics.events.MigrationPopupClosedEvent
import ru.mibetec.model.analytics.events.MigrationPopupClosedEvent2
import ru.mibetec.model.analytics.events.MigrationPopupDownloadTapped
import ru.mibetec.model.analytics.events.MigrationPopupEvents
import ru.mibetec.model.analytics.events.MigrationPopupRequiredChatTapped
import ru.mibetec.model.analytics.events.MigrationPopupRequiredDownloadTapped
import ru.mibetec.model.analytics.events.MigrationPopupRequiredShowed
import ru.mibetec.model.analytics.events.MigrationPopupShowed
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.migration_popup.local.MigrationPopup

internal class MigrationPopupPresenter(
    private val migrationPopup: MigrationPopup,
    private val migrationPopupProvider: MigrationPopupRepository,
    private val strings: StringProvider
) : BasePresenter<MigrationPopupView> {

    /**
     * Non-null only between attachView and detachView.
     */
    private var view: MigrationPopupView? = null
    private var listener: MigrationPopupRouter? = null

    /**
     * Lazy, so the HTML resource is parsed and its colors are resolved once, on the first REQUIRED
     * attach or REQUIRED onPrimaryAction.
     */
    private val negativeButtonText by lazy { HtmlText(strings.getString(MigrationPopupStrings.stringRetry)) }

    fun setListener(
        migrationPopupListener: MigrationPopupRouter
    ) {
        listener = migrationPopupListener
    }

    override fun attachView(view: MigrationPopupView) {
        this.view = view

        view.showToast(migrationPopup.imageUrl)
        val phase = migrationPopup.phase

        val title = migrationPopup.title
            ?: strings.getString(phase.getTitleRes())
        val description = migrationPopup.message
            ?: strings.getString(phase.getDescriptionRes())

        view.showDialog(title, description)

        when (phase) {
            MigrationPopupPhase.HIDDEN -> {
                // do nothing
            }
            // ANNOUNCED shows only tvButton with a fixed label; showLoading hides the second
            // button.
            MigrationPopupPhase.ANNOUNCED -> {
                Analytics.track(
                    MigrationPopupAnnouncedShowed(
                        migrationPopupProvider.getPhaseCode(migrationPopup.phase)
                    )
                )

                view.setSubtitle(
                    strings.getString(MigrationPopupStrings.stringTitle)
                )
                view.showLoading()
            }
            // AVAILABLE shows both buttons, preferring labels that come with the popup over the
            // string resources.
            MigrationPopupPhase.AVAILABLE -> {
                Analytics.track(
                    MigrationPopupShowed(
                        migrationPopupProvider.getPhaseCode(migrationPopup.phase)
                    )
                )

                view.setSubtitle(
                    migrationPopup.downloadButtonTitle
                        ?: strings.getString(MigrationPopupStrings.stringCancel)
                )

                view.setTitle(
                    migrationPopup.skipButtonTitle
                        ?: strings.getString(MigrationPopupStrings.stringClose)
                )
            }
            MigrationPopupPhase.REQUIRED -> {
                // The panel is locked before the text is set, so a required popup cannot be
                // dragged closed.
                view.showKeyboard()

                Analytics.track(
                    MigrationPopupRequiredShowed(
                        migrationPopupProvider.getPhaseCode(migrationPopup.phase)
                    )
                )

                view.setSubtitle(
                    migrationPopup.downloadButtonTitle
                        ?: strings.getString(MigrationPopupStrings.stringLearnMore)
                )

                // The second button appears only when the HTML resource yields non-blank text; for
                // example, a resource that renders to spaces leaves only tvButton.
                if (negativeButtonText.text.isBlank()) {
                    view.showLoading()
                } else {
                    view.setTitle(negativeButtonText.text)
                }
            }
        }
    }

    /**
     * Runs when tvAction is tapped. In REQUIRED it tracks a chat tap and routes the parsed URL:
     * "/app-links/chat", the default when the resource holds no link, contains "app-links" and
     * goes to showTitle, while any URL without that substring goes to showMessage. Other phases
     * close the popup.
     */
    fun onPrimaryAction() {
        if (migrationPopup.phase == MigrationPopupPhase.REQUIRED) {
            Analytics.track(
                MigrationPopupRequiredChatTapped(
                    migrationPopupProvider.getPhaseCode(migrationPopup.phase)
                )
            )

            val url = negativeButtonText.url

            if (url.contains("app-links")) {
                listener?.showTitle(url)
            } else {
                listener?.showMessage(url)
            }
        } else {
            dismissWithAnalytics()
        }
    }

    /**
     * Called when the panel leaves the expanded position. The DRAG close event is tracked only
     * when dragged is true and only for ANNOUNCED or AVAILABLE; the popup is saved, the router's
     * showProgress is called and the view exits in every phase.
     */
    fun onDismissed(dragged: Boolean) {
        if (dragged) {
            when (migrationPopup.phase) {
                MigrationPopupPhase.ANNOUNCED -> Analytics.track(
                    MigrationPopupClosedEvent2(
                        migrationPopupProvider.getPhaseCode(migrationPopup.phase),
                        MigrationPopupEvents.DismissType.DRAG
                    )
                )
                MigrationPopupPhase.AVAILABLE -> Analytics.track(
                    MigrationPopupClosedEvent(
                        migrationPopupProvider.getPhaseCode(migrationPopup.phase),
                        MigrationPopupEvents.DismissType.DRAG
                    )
                )
                else -> {
                    // do nothing
                }
            }
        }

        migrationPopupProvider.savePopup(migrationPopup)

        listener?.showProgress()
        // Throws if the view was already detached.
        view!!.exit()
    }

    override fun detachView() {
        view = null
    }

    /**
     * Runs when tvButton is tapped. ANNOUNCED treats it as a close. AVAILABLE and REQUIRED track a
     * download tap and call the router's hideProgress, and the popup stays open.
     */
    fun onPrimaryButtonClick() {
        when (migrationPopup.phase) {
            MigrationPopupPhase.HIDDEN -> {
                // do nothing
            }
            MigrationPopupPhase.ANNOUNCED -> dismissWithAnalytics()
            MigrationPopupPhase.AVAILABLE -> {
                Analytics.track(
                    MigrationPopupDownloadTapped(
                        migrationPopupProvider.getPhaseCode(migrationPopup.phase)
                    )
                )

                listener?.hideProgress()
            }
            MigrationPopupPhase.REQUIRED -> {
                Analytics.track(
                    MigrationPopupRequiredDownloadTapped(
                        migrationPopupProvider.getPhaseCode(migrationPopup.phase)
                    )
                )

                listener?.hideProgress()
            }
        }
    }

    /**
     * In REQUIRED a back press finishes the task through hideKeyboard. Otherwise the view exits
     * directly, without saving the popup or tracking a close event.
     */
    fun onBackPressed() {
        if (migrationPopup.phase == MigrationPopupPhase.REQUIRED) {
            view?.hideKeyboard()
        } else {
            view?.exit()
        }
    }

    /**
     * Shared close path for the button taps; the popup is saved before the BUTTON close event is
     * tracked, and REQUIRED or HIDDEN are saved without any event.
     */
    private fun dismissWithAnalytics() {
        migrationPopupProvider.savePopup(migrationPopup)

        when (migrationPopup.phase) {
            MigrationPopupPhase.ANNOUNCED -> Analytics.track(
                MigrationPopupClosedEvent2(
                    migrationPopupProvider.getPhaseCode(migrationPopup.phase),
                    MigrationPopupEvents.DismissType.BUTTON
                )
            )
            MigrationPopupPhase.AVAILABLE -> Analytics.track(
                MigrationPopupClosedEvent(
                    migrationPopupProvider.getPhaseCode(migrationPopup.phase),
                    MigrationPopupEvents.DismissType.BUTTON
                )
            )
            else -> {
                // do nothing
            }
        }

        listener?.showProgress()
        view!!.exit()
    }

    // Colors the whole text, recolors links in place of their URL spans and keeps the last link's URL
    private class HtmlText(htmlText: String) {

        val text: CharSequence
        val url: String

        init {
            val boldText = SpannableString(Html.fromHtml(htmlText))
            // The accent color spans the whole text; link ranges get an additional span in the
            // text color below.
            boldText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        AppComponentHolder.getContext(),
                        MigrationPopupColors.colorAccent
                    )
                ),
                0,
                boldText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textColor = ContextCompat.getColor(
                AppComponentHolder.getContext(),
                MigrationPopupColors.colorText
            )

            // The URL spans are collected before any are removed. Each one is replaced by a color
            // span over the same range, so the links are recolored and no longer carry their URL
            // span.
            val spans = boldText.getSpans(0, boldText.length, URLSpan::class.java)

            for (span in spans) {
                val start = boldText.getSpanStart(span)
                val end = boldText.getSpanEnd(span)
                boldText.removeSpan(span)

                boldText.setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            text = boldText
            // For example, with two links the second one's URL is kept; with none the default
            // "/app-links/chat" is used.
            url = spans.lastOrNull()?.url ?: "/app-links/chat"
        }
    }
}
