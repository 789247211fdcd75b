/*
 * The two outcomes the dialog reports to its listener.
 */
package ru.mibetec.client.ui.white_label

sealed class WhiteLabelSignatureEvent {
    class DismissedEvent : WhiteLabelSignatureEvent()
    class SavedEvent : WhiteLabelSignatureEvent()
}
