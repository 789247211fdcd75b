package com.zenberel.delivery.client.ui.utils;

/**
 * Класс для сравнения строковых версий
 *
 */

public abstract class VersionComparator {

    /**
     * Сравнить двe версии.
     * @param version1 Версия 1.
     * @param version2 Версия 2.
     * @return First < second (-1), first = second (0), First > second(1).
     */
    public static int compareVersions(String version1, String version2) {
        // Colons and dots both separate parts, so "1.2:3" splits into 1, 2 and 3. Each part must
        // parse as an integer, or Integer.valueOf throws NumberFormatException.
        String[] vals1 = version1.split(":|\\.");
        String[] vals2 = version2.split(":|\\.");
        int count1 = vals1.length;
        int count2 = vals2.length;
        int min = Math.min(count1, count2);
        int v1, v2;
        int result = 0;
        // Parts are compared as numbers, up to the first one that differs. "1.10" against "1.9"
        // gives 1, because 10 > 9.
        for (int i = 0; i < min; i++) {
            v1 = Integer.valueOf(vals1[i]);
            v2 = Integer.valueOf(vals2[i]);
            if (v1 < v2) {
                result = -1;
                break;
            }
            if (v1 > v2) {
                result = 1;
                break;
            }
        }
        // При равных общих частях большей считается версия с большим числом частей
        if (result == 0 && count1 != count2) {
            result = count1 > count2 ? 1 : -1;
        }
        return result;
    }
}
