package ru.mibetec.model.compose_order.local

/**
 * Pairs form data with advertising info, unchanged, so both travel as one value.
 */
internal val CalculatePreparationPair: (ZenreRixData, AdvertisingInfo) -> Pair<ZenreRixData, AdvertisingInfo> = { data, info -> data to info }
