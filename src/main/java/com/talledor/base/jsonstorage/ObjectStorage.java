package com.talledor.base.jsonstorage;

/**
 * Хранилище данных.
 */
public interface ObjectStorage {

    /**
     * Записывает значение под ключом {@code key}.
     *
     * @param section название подраздела хранилища
     * @param key     ключ
     * @param value   значение для записи
     */
    void putObject(String section, String key,
                   Object value);

    /**
     * Writes values stored by putObject to the backing store.
     */
    void flush();
}
