package com.zenberel.delivery.client.model.order.delivery_interval;

import io.reactivex.Single;

import org.joda.time.LocalDate;

import java.util.List;

import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval;

/**
 * Api для работы со временными интервалами доставки.
 */
public interface DeliveryIntervalApi {
  /**
   * Получить все возможные интервалы доставки.
   */
  Single<SameDayDeliveryInterval> getAllDeliveryIntervals();

  /**
   * Получить релевантные интервалы для даты.
   *
   * @param date - дата, на которую хотим узнать интервалы.
   */
  Single<List<SameDayDeliveryInterval>> getDeliveryIntervalsForDate(LocalDate date);
}
