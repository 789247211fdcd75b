/*
 * Turns a list of PaymentMethod values into a JSON string and back, using PaymentMethodConverter
 * for each element and StringListConverter for the JSON array. A null input gives null in both
 * directions, and elements that convert to null are dropped rather than stored.
 */
package ru.mibetec.client.model.shared;

import java.util.ArrayList;
import java.util.List;

import json.StringListConverter;

import org.json.JSONException;

public final class PaymentMethodListConverter {
    public final String toJson(List list) {
        ArrayList arrayList;
        String str = null;
        PaymentMethodConverter paymentMethodConverter = new PaymentMethodConverter();
        if (list != null) {
            Iterable<PaymentMethod> iterable = list;
            arrayList = new ArrayList();
            for (PaymentMethod paymentMethod : iterable) {
                String name = paymentMethodConverter.toName(paymentMethod);
                // A null element converts to a null name and is skipped. For example, a
                // two-element list holding one null encodes as a one-name array.
                if (name != null) {
                    arrayList.add(name);
                }
            }
        } else {
            arrayList = null;
        }
        if (arrayList != null) {
            StringListConverter stringListConverter = new StringListConverter();
            str = stringListConverter.encode(arrayList);
        }
        return str;
    }

    /**
     * Malformed JSON surfaces as JSONException from decode. A name that PaymentMethod.valueOf
     * rejects throws out of the loop and aborts the whole decode.
     */
    public final List fromJson(String str) throws JSONException {
        ArrayList arrayList;
        StringListConverter stringListConverter = new StringListConverter();
        if (str != null) {
            List<String> list = stringListConverter.decode(str);
            PaymentMethodConverter paymentMethodConverter = new PaymentMethodConverter();
            arrayList = null;
            // A null list from decode leaves the result null rather than empty.
            if (list != null) {
                arrayList = new ArrayList();
                for (String name : list) {
                    PaymentMethod fromName = paymentMethodConverter.fromName(name);
                    if (fromName != null) {
                        arrayList.add(fromName);
                    }
                }
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }
}
