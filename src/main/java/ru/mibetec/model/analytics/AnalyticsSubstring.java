package ru.mibetec.model.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Отмечает часть поля аннотированного этой аннотацией поля строкового типа, как часть сообщения
 * аналитики.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AnalyticsSubstring {

    /**
     * Ключ, который будет использован в структуре данных отсылаемого события аналитики.
     */
    String value();

    /**
     * Номер позиции символа строки, начиная с которого следует использовать подстроку.
     */
    int startIndex();
}
