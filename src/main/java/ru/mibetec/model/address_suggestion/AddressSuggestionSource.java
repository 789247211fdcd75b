package ru.mibetec.model.address_suggestion;

import io.reactivex.x_2;

/**
 * Источник подсказок для адреса
 */
public interface AddressSuggestionSource {

    /**
     *
     *
     * @param regionId Регион, в котором нужно искать адреса
     * @param filter   Фильтр адреса - часть адреса, которую ввел пользователь
     */
    x_2 suggestAddresses(String regionId, String filter);
}
