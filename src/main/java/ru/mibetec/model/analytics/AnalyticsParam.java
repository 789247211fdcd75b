package ru.mibetec.model.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Отмечает поле аннотированного этой аннотацией поля, как параметр сообщения аналитики.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AnalyticsParam {

  /**
   * Ключ, который будет использован в структуре данных отсылаемого события аналитики.
   */
  String value();
}
