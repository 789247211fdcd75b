package ru.mibetec.client.model.auth.local

import app.dto.UserDto
import experiments2.Experiment
import org.joda.time.DateTime
import org.joda.time.LocalDate
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.survey.UserType
import java.math.BigDecimal

/**
 * Local user model. Only userId, paymentMethods, unreadNotificationsCategoryIds, experiments,
 * isCashVoucherIssueAllowed and defaultMotoboxFlagValue lack defaults and must always be passed.
 */
data class User(
    val userId: Long,
    val name: String? = null,
    val surname: String? = null,
    val middlename: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val passportName: String? = null,
    val passportSurname: String? = null,
    val passportNumber: String? = null,
    val passportIssuer: String? = null,
    val passportAddress: String? = null,
    val passportIssueDate: LocalDate? = null,
    val birthDate: LocalDate? = null,
    val isEmailNotificationsEnabled: Boolean = false,
    val isEmailNewsEnabled: Boolean = false,
    val isStripeTokenRequired: Boolean = true,
    val isPerson: Boolean = false,
    val balance: Money? = null,
    val balanceAvailable: String? = null,
    val paymentMethods: List<PaymentMethod>,
    val senderNameForRecipients: String? = null,
    val areNamedSmsDisabled: Boolean = false,
    val userType: UserType? = UserType.UNKNOWN,
    val unreadNotificationsCategoryIds: List<Int>,
    val experiments: List<Experiment>,
    val isCashVoucherIssueAllowed: Boolean,
    val defaultMotoboxFlagValue: Boolean?,
    val single: String = "single"
) {
    /**
     * Builds the model from the DTO, so a null DTO balance becomes a zero Money and never null
     * here. Date strings are parsed with DateTime.parse, so a malformed value throws.
     * areNamedSmsDisabled is filled from sla.areNamedSmsDisabled, false when sla
     * is absent. The user type is null, not UNKNOWN, when the survey has no "for_what" answer.
     * The motobox flag is true or false only for the exact strings "true" and "false"; any other
     * text or null yields null.
     */
    constructor(userDto: UserDto) : this(
        userDto.userId,
        userDto.name,
        userDto.surname,
        userDto.middlename,
        userDto.phone,
        userDto.email,
        userDto.passportName,
        userDto.passportSurname,
        userDto.passportNumber,
        userDto.passportIssuer,
        userDto.passportAddress,
        userDto.passportIssueDate?.let { DateTime.parse(it).toLocalDate() },
        userDto.birthDate?.let { DateTime.parse(it).toLocalDate() },
        userDto.isEmailNotificationsEnabled,
        userDto.isEmailNewsEnabled,
        userDto.isStripeTokenRequired,
        userDto.isPerson,
        userDto.balance?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        userDto.balanceAvailable,
        userDto.paymentMethods.map { PaymentMethod.fromId(it) },
        userDto.senderNameForRecipients,
        userDto.sla?.areNamedSmsDisabled ?: false,
        // the user type is the answer to the "for_what" survey question
        userDto.surveyResults?.answers
            ?.firstOrNull { it.code == "for_what" }
            ?.answer
            ?.let { UserType.fromCode(it) },
        userDto.unreadNotificationsCategoryIds.map { it.toInt() },
        userDto.experiments.map { Experiment(it.code, it.segment, it.priority) },
        userDto.isCashVoucherIssueAllowed,
        when (userDto.defaultMotoboxFlagValue) {
            "true" -> true
            "false" -> false
            else -> null
        }
    )
}
