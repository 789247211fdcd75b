/*
 * Holds the profile fields to change, each of them nullable. Equals, hashCode and toString are
 * written by hand and cover all five fields in the same order.
 */
package ru.mibetec.client.model.auth.local

/**
 * Параметры для редактирования профиля пользователя
 */
class ProfileEditParams(
    val name: String?,
    val surname: String?,
    val middlename: String?,
    val phone: String?,
    val email: String?
) {
    /**
     * Fields are compared one by one, so a new field must be added to equals, hashCode and
     * toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileEditParams) return false

        if (name != other.name) return false
        if (surname != other.surname) return false
        if (middlename != other.middlename) return false
        if (phone != other.phone) return false
        if (email != other.email) return false

        return true
    }

    /**
     * A null field counts as 0, and each later field is folded in as result = 31*result + hash.
     * With all fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (middlename?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileEditParams(name=$name, surname=$surname, middlename=$middlename, phone=$phone, email=$email)"
    }
}
