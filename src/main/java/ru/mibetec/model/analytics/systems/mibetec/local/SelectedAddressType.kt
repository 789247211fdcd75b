package ru.mibetec.model.analytics.systems.mibetec.local

/**
 * Тип выбранного адреса
 */
internal enum class SelectedAddressType {
    /// выбор адреса с саджеста
    SUGGESTION,
    /// выбор адреса из адресной книги
    ADDRESS_BOOK_ENTRY,
    /// выбор адреса из recent
    RECENT
}
