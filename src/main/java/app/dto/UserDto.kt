package app.dto

import api.NullableUserResponse
import api.UserResponse
import com.google.gson.annotations.SerializedName
import experiments2.ExperimentDto

/**
 * DTO пользователя
 * @property userId - id пользователя
 * @property name - имя пользователя
 * @property surname - фамилия пользователя
 * @property middlename - отчество пользователя
 * @property phone - номер телефона
 * @property email - email
 * @property passportName - имя в паспорте
 * @property passportSurname - фамилия в паспорте
 * @property passportNumber - серия и номер паспорта
 * @property passportIssuer - кем выдан паспорт
 * @property passportAddress - адрес прописки
 * @property passportIssueDate - дата выдачи паспорта
 * @property birthDate - дата рождения
 * @property isEmailNotificationsEnabled - включены ли email уведомления
 * @property isEmailNewsEnabled - включена ли email рассылка
 * @property isStripeTokenRequired - необходим ли токен stripe
 * @property isPerson - является ли пользователь физическим лицом
 * @property balance - баланс
 * @property balanceAvailable - доступный баланс
 * @property paymentMethods - способы оплаты
 * @property senderNameForRecipients - как представлять отправителя получателю
 * @property sla - объект настроек SLA
 * @property surveyResults - результаты вопросов профиля
 * @property unreadNotificationsCategoryIds - категории непрочитанных уведомлений
 * @property experiments - An experiment to run for this user.
 * @property isCashVoucherIssueAllowed - Разрешено ли пользователю создавать наличные ваучеры
 * @property defaultMotoboxFlagValue - значение флага мотобокса по умолчанию
 */
data class UserDto(

    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("user_name")
    val name: String?,

    @SerializedName("user_surname")
    val surname: String?,

    @SerializedName("user_middlename")
    val middlename: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("passport_name")
    val passportName: String?,

    @SerializedName("passport_surname")
    val passportSurname: String?,

    @SerializedName("passport_number")
    val passportNumber: String?,

    @SerializedName("passport_issuer")
    val passportIssuer: String?,

    @SerializedName("passport_registration")
    val passportAddress: String?,

    @SerializedName("passport_issue_date")
    val passportIssueDate: String?,

    @SerializedName("birth_date")
    val birthDate: String?,

    @SerializedName("is_email_dnd")
    val isEmailNotificationsEnabled: Boolean,

    @SerializedName("is_subscriber")
    val isEmailNewsEnabled: Boolean,

    @SerializedName("is_stripe_token_required")
    val isStripeTokenRequired: Boolean,

    @SerializedName("is_person")
    val isPerson: Boolean,

    @SerializedName("balance")
    val balance: String?,

    @SerializedName("balance_available")
    val balanceAvailable: String?,

    @SerializedName("payment_methods")
    val paymentMethods: List<String>,

    @SerializedName("sender_name_for_recipients")
    val senderNameForRecipients: String?,

    @SerializedName("sla")
    val sla: SlaDto?,

    @SerializedName("survey_results")
    val surveyResults: SurveyDto?,

    @SerializedName("unread_notification_categories")
    val unreadNotificationsCategoryIds: List<String>,

    @SerializedName("experiments")
    val experiments: List<ExperimentDto>,

    @SerializedName("is_cash_voucher_issue_allowed")
    val isCashVoucherIssueAllowed: Boolean,

    @SerializedName("default_motobox_flag_value")
    val defaultMotoboxFlagValue: String?
) {
    // Builds a DTO even when the response holds no user.
    constructor(response: NullableUserResponse) : this(
        userId = response.user?.userId ?: -1,
        name = response.user?.name,
        surname = response.user?.surname,
        middlename = response.user?.middlename,
        phone = response.user?.phone,
        email = response.user?.email,
        passportName = response.user?.passportName,
        passportSurname = response.user?.passportSurname,
        passportNumber = response.user?.passportNumber,
        passportIssuer = response.user?.passportIssuer,
        passportAddress = response.user?.passportAddress,
        passportIssueDate = response.user?.passportIssueDate,
        birthDate = response.user?.birthDate,
        isEmailNotificationsEnabled = response.user?.isEmailNotificationsEnabled ?: false,
        isEmailNewsEnabled = response.user?.isEmailNewsEnabled ?: false,
        isStripeTokenRequired = response.user?.isStripeTokenRequired ?: false,
        isPerson = response.user?.isPerson ?: true,
        balance = response.user?.balance,
        balanceAvailable = response.user?.balanceAvailable,
        paymentMethods = response.user?.paymentMethods ?: emptyList(),
        senderNameForRecipients = response.user?.senderNameForRecipients,
        sla = response.user?.sla,
        surveyResults = response.user?.surveyResults,
        unreadNotificationsCategoryIds = response.user?.unreadNotificationsCategoryIds ?: emptyList(),
        experiments = response.user?.experiments ?: emptyList(),
        isCashVoucherIssueAllowed = response.user?.isCashVoucherIssueAllowed ?: false,
        defaultMotoboxFlagValue = response.user?.defaultMotoboxFlagValue
    )

    // Copies every field as is. The user here is non-null, so no defaults are applied and any
    // value stays as received, unlike the nullable-response constructor.
    constructor(response: UserResponse) : this(
        userId = response.user.userId,
        name = response.user.name,
        surname = response.user.surname,
        middlename = response.user.middlename,
        phone = response.user.phone,
        email = response.user.email,
        passportName = response.user.passportName,
        passportSurname = response.user.passportSurname,
        passportNumber = response.user.passportNumber,
        passportIssuer = response.user.passportIssuer,
        passportAddress = response.user.passportAddress,
        passportIssueDate = response.user.passportIssueDate,
        birthDate = response.user.birthDate,
        isEmailNotificationsEnabled = response.user.isEmailNotificationsEnabled,
        isEmailNewsEnabled = response.user.isEmailNewsEnabled,
        isStripeTokenRequired = response.user.isStripeTokenRequired,
        isPerson = response.user.isPerson,
        balance = response.user.balance,
        balanceAvailable = response.user.balanceAvailable,
        paymentMethods = response.user.paymentMethods,
        senderNameForRecipients = response.user.senderNameForRecipients,
        sla = response.user.sla,
        surveyResults = response.user.surveyResults,
        unreadNotificationsCategoryIds = response.user.unreadNotificationsCategoryIds,
        experiments = response.user.experiments,
        isCashVoucherIssueAllowed = response.user.isCashVoucherIssueAllowed,
        defaultMotoboxFlagValue = response.user.defaultMotoboxFlagValue
    )
}
