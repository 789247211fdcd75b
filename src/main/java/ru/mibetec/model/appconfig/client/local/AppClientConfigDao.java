/*
 * Stores client config entries as a list: save a batch, read all of them back, or clear them all.
 */
package ru.mibetec.model.appconfig.client.local;

import java.util.List;

public interface AppClientConfigDao {

    /**
     * Сохранить конфиг
     *
     * @param entry Конфиг
     */
    void insertAll(List<AppClientConfigEntry> entry);

    List<AppClientConfigEntry> getAll();

    void clearAll();
}
