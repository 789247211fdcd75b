package ru.mibetec.model.address_suggestion;

import address.AddressSuggestionsResult;
import io.reactivex.Single;

/**
 * Источник подсказок для адреса
 */
public interface AddressSuggestionSource {

    /**
     * @param address            Фильтр адреса - часть адреса, которую ввел пользователь
     * @param orderFormFillingId id заполнения формы заказа или null
     */
    Single<AddressSuggestionsResult> suggestAddresses(String address, String orderFormFillingId);
}
