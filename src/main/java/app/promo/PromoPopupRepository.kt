/*
 * A null from getNextPopup means no popup is offered; a popup being shown and its section being
 * visited are recorded separately.
 */
package app.promo

/**
 * Chooses the promo popup to offer and remembers what the user has seen.
 */
interface PromoPopupRepository {

    fun getNextPopup(): PromoPopup?

    fun markShown(popup: PromoPopup)

    fun markSectionVisited(popup: PromoPopup)
}
