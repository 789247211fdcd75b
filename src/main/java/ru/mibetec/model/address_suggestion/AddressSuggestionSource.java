package ru.mibetec.model.address_suggestion;

import io.reactivex.Single;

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
    Single suggestAddresses(String regionId, String filter);
}
