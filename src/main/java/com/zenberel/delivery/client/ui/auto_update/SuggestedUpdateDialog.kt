/*
 * Bottom-panel dialog that offers an optional update. It builds a title, subtitle and button from
 * the StringProvider and leaves what an update does to the onUpdateClicked callback given by its
 * caller. It sends the same popup-shown and update-tapped analytics events as the mandatory
 * screen, tagged SUGGESTED, with the shown event sent from onCreate.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider

import app.resources.StringResIds

import app.ui.binding.TextPairButtonBinding

import localization.StringProvider

import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppUpdateEvents
import ru.mibetec.model.analytics.events.AppUpdatePopupShownEvent
import ru.mibetec.model.analytics.events.AppUpdatePopupUpdateTappedEvent

import app.AppDependencies

/**
 * The dialog holds no update logic of its own; a tap only records analytics and runs
 * onUpdateClicked.
 */
class SuggestedUpdateDialog(
    context: Context,
    private val strings: StringProvider,
    private val autoUpdateProvider: AutoUpdateProvider,
    private val onUpdateClicked: () -> Unit
) : BottomPanelDialog(context) {

    /**
     * Same installed-version key as the mandatory screen, so both popup types are comparable in
     * analytics.
     */
    private fun getCurrentVersion() = AppDependencies.versionName + ":" + AppDependencies.versionCode

    private fun trackPopupShown() {
        Analytics.track(AppUpdatePopupShownEvent(
            popupType = AppUpdateEvents.PopupType.SUGGESTED,
            currentVersion = getCurrentVersion(),
            availableVersion = autoUpdateProvider.getVersion()
        ))
    }

    private fun trackUpdateClicked() {
        Analytics.track(AppUpdatePopupUpdateTappedEvent(
            popupType = AppUpdateEvents.PopupType.SUGGESTED,
            currentVersion = getCurrentVersion(),
            availableVersion = autoUpdateProvider.getVersion()
        ))
    }

    /**
     * The tap is tracked before the callback runs, so it is recorded even if the callback closes
     * the dialog or leaves the screen.
     */
    private fun onUpdateButtonClicked(view: View) {
        trackUpdateClicked()
        onUpdateClicked()
    }

    /**
     * Tracked when the dialog is created, not each time its content is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackPopupShown()
    }

    /**
     * The given inflater and container are not used; the content is built from the dialog's
     * context.
     */
    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        // Inflated with no parent and then added to the vertical root, so the root is what the
        // panel receives.
        val binding = TextPairButtonBinding.inflate(LayoutInflater.from(context)).apply {
            subtitleText.text = strings.getString(StringResIds.suggestedUpdateSubtitle)
            titleText.text = strings.getString(StringResIds.suggestedUpdateTitle)
            button.text = strings.getString(StringResIds.suggestedUpdateButton)
            button.setOnClickListener(::onUpdateButtonClicked)
        }.also {
            root.addView(it.root)
        }
        return root
    }
}
