package ru.mibetec.model.compose_order

/**
 * Records which input path produced an address; each constant names one way of picking a delivery
 * point.
 */
enum class AddressSelectionType {
    /**
     * The address was chosen from "Recent addresses".
     */
    RECENT_ADDRESS,

    /**
     * The address was chosen from "Address book".
     */
    ADDRESS_BOOK,

    /**
     * The address was chosen from geocoder suggestions.
     */
    GEO_SUGGESTION,

    /**
     * The point was selected using map/pin.
     */
    MAP_PIN,

    /**
     * The address was entered manually in the address input field.
     */
    MANUAL_INPUT
}
