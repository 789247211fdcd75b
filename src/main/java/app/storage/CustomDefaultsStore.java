package app.storage;

import kotlin.reflect.l_2;

/**
 * Интерфейс хранилища значений, которые могут переопределяться нестандартными значениями.
 */
public interface CustomDefaultsStore {
    /**
     * Вернуть значение для текущего ключа если оно есть или defaultValue если нет такого
     * @param key ключ
     */
    Object getCustomOrDefault(l_2 key, Object defaultValue);

    /**
     * @param key ключ
     */
    void setCustom(l_2 key);

    /**
     * Проверить на существование значения для текущего ключа
     * @param key ключ
     */
    boolean hasCustom(l_2 key);
}
