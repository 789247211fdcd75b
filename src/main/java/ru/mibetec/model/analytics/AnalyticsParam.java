package ru.mibetec.model.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Отмечает поле аннотированного этой аннотацией поля, как параметр сообщения аналитики.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnalyticsParam {

  /**
   * Ключ, который будет использован в структуре данных отсылаемого события аналитики.
   */
  String value();
}
