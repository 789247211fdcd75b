package app.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO с ошибками валидации
 * @property phoneErrors - ошибка валидации телефона
 * @property passwordErrors - ошибка валидации пароля
 * @property userNameErrors - ошибка валидации имени пользователя
 */
class ValidationErrorsDto {

    /**
     * Each list stays null when its key is missing from the JSON. Setters are private, so values
     * come only from deserialization.
     */
    @SerializedName("phone")
    var phoneErrors: List<String>? = null
        private set

    @SerializedName("password")
    var passwordErrors: List<String>? = null
        private set

    @SerializedName("user_name")
    var userNameErrors: List<String>? = null
        private set
}
