package app.storage;

/**
 * Интерфейс хранилища произвольных объектов вида ключ-значение.
 */
public interface PreferenceStore {
    /**
     * Положить значение value в хранилище по ключу key
     * @param key ключ
     * @param value значение
     */
    void put(String key, Object value);

    /**
     * Получить значение по ключу key из хранилища
     * @param key ключ
     * @param valueClass класс значения
     */
    Object get(String key, Class<?> valueClass);

    /**
     * Удалить значение по ключу key из хранилища
     * @param key ключ
     */
    void remove(String key);

    /**
     * Проверка на существование значения в хранилище по ключу key
     * @param key ключ
     */
    boolean contains(String key);
}
