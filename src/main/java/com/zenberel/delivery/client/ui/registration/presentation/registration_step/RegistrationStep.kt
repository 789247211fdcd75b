/*
 * Names the registration screens: phone, phone confirmation, password, survey and name.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step

enum class RegistrationStep {
    PHONE,
    PHONE_CONFIRMATION,
    PASSWORD,
    SURVEY,
    NAME
}
