/*
 * Maps address-level fields to the string keys held in label, one constant per key. Several
 * constants differ from their label, such as ADDRESS_ID to point_id, DELIVERY_INTERVAL_START to
 * client_start_datetime and BUYOUT to buyout_amount, so match keys by label, not by name.
 */
package ru.mibetec.model.compose_order.remote

enum class AddressParameter(val label: String) {
    UNKNOWN_PARAMETER(""),
    ADDRESS_ID("point_id"),
    ADDRESS("address"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS("invisible_mile_navigation_instructions"),
    PHONE("phone"),
    DELIVERY_INTERVAL_START("client_start_datetime"),
    DELIVERY_INTERVAL_END("client_finish_datetime"),
    IS_ORDER_PAYMENT_HERE("is_order_payment_here"),
    ENTRANCE_NUMBER("entrance_number"),
    FLOOR_NUMBER("floor_number"),
    IS_APARTMENT_NUMBER_NOT_REQUIRED("is_apartment_number_not_required"),
    APARTMENT_NUMBER("apartment_number"),
    NOTE("note"),
    CONTACT_PERSON("contact_person"),
    CLIENT_ORDER_ID("client_order_id"),
    BUYOUT("buyout_amount"),
    TAKING("taking"),
    WEIGHT("weight"),
    IS_CONTACTLESS_DELIVERY("is_contactless_delivery")
}
