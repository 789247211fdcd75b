/*
 * Maps BigDecimal amounts to text columns and back, keeping null as null.
 */
package converters;

import java.math.BigDecimal;

/**
 * Room converter: an amount is stored as its exact decimal text.
 */
public class BigDecimalConverter {

    public String fromBigDecimal(BigDecimal value) {
        // toPlainString avoids exponent notation, so 1E+3 is stored as "1000".
        return value == null ? null : value.toPlainString();
    }

    public BigDecimal toBigDecimal(String value) {
        return value == null ? null : new BigDecimal(value);
    }
}
