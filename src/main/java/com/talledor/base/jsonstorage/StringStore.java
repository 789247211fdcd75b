package com.talledor.base.jsonstorage;

/**
 * Abstraction over a single stored string value, read and replaced as a whole.
 */
public interface StringStore {

    /**
     * Возвращает значение из хранилища в виде строки
     */
    String read();

    /**
     * Записывает переданное значение как строку в хранилище
     * @param string Новое значение для записи
     */
    void setValue(String string);
}
