package ru.mibetec.base.model.country

/**
 * Поставщик выбранной страны
 */
interface CountryProvider2 {

    /**
     * Выбранная пользователем страна, null если страна не выбрана
     */
    var selectedCountry: Country?

    /**
     * Подтвердил ли пользователь выбор страны
     */
    var isCountrySelectionConfirmed: Boolean

    /**
     * Выбранная страна или страна по умолчанию
     */
    val currentCountry: Country

    /*
     * Возвращает страну по умолчанию, определённую по настройкам системы
     */
    fun defaultCountry(): Country

}
