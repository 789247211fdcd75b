package app.storage;

import kotlin.reflect.KProperty;

/**
 * Интерфейс хранилища значений, которые могут переопределяться нестандартными значениями.
 */
public interface CustomDefaultsStore {
    /**
     * Вернуть значение для текущего ключа если оно есть или defaultValue если нет такого
     * @param key ключ
     */
    Object getCustomOrDefault(KProperty key, Object defaultValue);

    /**
     * @param key ключ
     */
    void setCustom(KProperty key);

    /**
     * Проверить на существование значения для текущего ключа
     * @param key ключ
     */
    boolean hasCustom(KProperty key);
}
