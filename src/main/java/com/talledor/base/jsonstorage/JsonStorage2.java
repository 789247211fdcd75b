/*
 * Declares a key-value store contract with typed reads and writes. The OrNull getters return boxed
 * types so they can give null, and the other getters take a default value to return. getSection
 * returns another JsonStorage2, so sections can nest.
 */
package com.talledor.base.jsonstorage;

import java.util.List;

public interface JsonStorage2 {

    void flush();

    String getStringOrNull(String key);

    void remove(String key);

    /**
     * Removes every key that is not in the list, in one call.
     */
    void removeKeys(List<String> keys);

    boolean contains(String key);

    JsonStorage2 getSection(String key);

    Boolean getBooleanOrNull(String key);

    Double getDoubleOrNull(String key);

    Float getFloatOrNull(String key);

    Integer getIntOrNull(String key);

    Long getLongOrNull(String key);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);
}
