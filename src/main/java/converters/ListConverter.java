/*
 * Writes lists as JSON array text and reads them back as lists of integers.
 */
package converters;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Room converter: a list of point indexes is stored as a JSON array.
 */
public class ListConverter {

    public String fromList(List<?> list) {
        // Elements are written as JSONArray renders them, so only lists of numbers read back
        // through toList.
        return list == null ? null : new JSONArray(list).toString();
    }

    /**
     * Unlike fromList, a null column reads back as an empty list rather than null, and a
     * non-numeric element makes getInt throw JSONException.
     */
    public List<Integer> toList(String value) throws JSONException {
        List<Integer> result = new ArrayList<>();
        if (value == null) {
            return result;
        }
        JSONArray array = new JSONArray(value);
        for (int i = 0; i < array.length(); i++) {
            result.add(array.getInt(i));
        }
        return result;
    }
}
