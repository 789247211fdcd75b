/*
 * The two results the promotion screen sends. Each is a new instance with no equals of its own, so
 * match them with is.
 */
package ru.mibetec.client.ui.white_label.promotion

sealed class PromotionAction {
    class Dismiss : PromotionAction()

    class Confirm : PromotionAction()
}
