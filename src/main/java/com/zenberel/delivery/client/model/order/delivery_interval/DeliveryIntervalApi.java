package com.zenberel.delivery.client.model.order.delivery_interval;

import io.reactivex.x_2;

import org.joda.time.LocalDate;

/**
 * Api для работы со временными интервалами доставки.
 */
public interface DeliveryIntervalApi {
  /**
   * Получить все возможные интервалы доставки.
   */
  x_2 getAllDeliveryIntervals();

  /**
   * Получить релевантные интервалы для даты.
   *
   * @param date - дата, на которую хотим узнать интервалы.
   */
  x_2 getDeliveryIntervalsForDate(LocalDate date);
}
