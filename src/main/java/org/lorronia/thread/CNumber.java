/*
 * Holds a mutable BigDecimal. increment, decrement, add, subtract, multiply and divide replace it
 * and return this for chaining, and these, pow and abs are synchronized, so concurrent calls on
 * one instance don't interleave. Two flags, set through chainable setters, govern string operands:
 * checkNullInput skips input that Strings.isNullOrEmpty accepts, and checkCastError sends input
 * Strings.isNumber rejects through Strings.getNumbers, applying the operation once per extracted
 * number. The getXValue methods parse toString() and return -1 on any failure instead of throwing.
 */
package org.lorronia.thread;

import java.math.BigDecimal;
import java.util.Objects;

import org.lorronia.type.Strings;

public class CNumber {

    /**
     * volatile so unsynchronized readers such as toString and the getters see the latest value
     * assigned by the synchronized methods or setValue.
     */
    private volatile BigDecimal value;
    private boolean checkCastError;
    private boolean checkNullInput;

    /**
     * new BigDecimal throws NumberFormatException for a string it can't parse and keeps the scale
     * as written, so "1.50" stays 1.50; both checks start disabled.
     */
    public CNumber(String value) {
        this.value = new BigDecimal(value);
        checkCastError = false;
        checkNullInput = false;
    }

    public synchronized CNumber increment() {
        // BigDecimal is immutable, so each step assigns a new object; scale is kept, so 1.50
        // becomes 2.50.
        value = value.add(BigDecimal.ONE);

        return this;
    }

    public synchronized CNumber decrement() {
        value = value.subtract(BigDecimal.ONE);

        return this;
    }

    public synchronized CNumber add(String number) {
        if (checkNullInput && Strings.isNullOrEmpty(number))
            return this;

        // With checkCastError off, a non-numeric or null string makes the BigDecimal constructor
        // throw and value stays unchanged.
        if (checkCastError) {
            if (Strings.isNumber(number))
                value = value.add(new BigDecimal(number));

            else {
                // Extracted numbers are applied one after another, and if none are found the value
                // is left unchanged.
                Strings.getNumbers(number).forEach(n -> value = value.add(new BigDecimal(n)));
            }
        } else value = value.add(new BigDecimal(number));

        return this;
    }

    public synchronized CNumber subtract(String number) {
        if (checkNullInput && Strings.isNullOrEmpty(number))
            return this;

        if (checkCastError) {
            if (Strings.isNumber(number))
                value = value.subtract(new BigDecimal(number));

            else {
                Strings.getNumbers(number).forEach(n -> value = value.subtract(new BigDecimal(n)));
            }
        } else value = value.subtract(new BigDecimal(number));

        return this;
    }

    public synchronized CNumber divide(String number) {
        if (checkNullInput && Strings.isNullOrEmpty(number))
            return this;

        // BigDecimal.divide without a MathContext throws ArithmeticException for a zero divisor or
        // a quotient with no exact decimal form: 1 divided by "4" gives 0.25, while 1 divided by
        // "3" throws.
        if (checkCastError) {
            if (Strings.isNumber(number))
                value = value.divide(new BigDecimal(number));

            else {
                // If a later division throws, the earlier ones have already been applied to value.
                Strings.getNumbers(number).forEach(n -> value = value.divide(new BigDecimal(n)));
            }
        } else value = value.divide(new BigDecimal(number));

        return this;
    }

    public synchronized CNumber multiply(String number) {
        if (checkNullInput && Strings.isNullOrEmpty(number))
            return this;

        if (checkCastError) {
            if (Strings.isNumber(number))
                value = value.multiply(new BigDecimal(number));

            else {
                Strings.getNumbers(number).forEach(n -> value = value.multiply(new BigDecimal(n)));
            }
        } else value = value.multiply(new BigDecimal(number));

        return this;
    }

    /**
     * Returns the power as a string without changing value; BigDecimal.pow throws
     * ArithmeticException for a negative exponent.
     */
    public synchronized String pow(int number) {
        return value.pow(number).toString();
    }

    public synchronized String abs() {
        return value.abs().toString();
    }

    /**
     * Parses the decimal string, so any fraction or scale fails: 42 gives 42, while 42.0, 42.5 or
     * a value beyond int range give -1, the same result a stored -1 produces.
     */
    public int getIntegerValue() {
        try {
            return Integer.parseInt(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public short getShortValue() {
        try {
            return Short.parseShort(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public byte getByteValue() {
        try {
            return Byte.parseByte(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public long getLongValue() {
        try {
            return Long.parseLong(toString());
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Double.parseDouble also accepts fractions and exponent forms such as 1E+3, so this succeeds
     * where the integer getters return -1.
     */
    public double getDoubleValue() {
        try {
            return Double.parseDouble(toString());
        } catch (Exception e) {
            return -1D;
        }
    }

    public float getFloatValue() {
        try {
            return Float.parseFloat(toString());
        } catch (Exception e) {
            return -1F;
        }
    }

    public boolean isCheckCastError() {
        return checkCastError;
    }

    public CNumber setCheckCastError(boolean checkCastError) {
        this.checkCastError = checkCastError;

        return this;
    }

    public boolean isCheckNullInput() {
        return checkNullInput;
    }

    public CNumber setCheckNullInput(boolean checkNullInput) {
        this.checkNullInput = checkNullInput;

        return this;
    }

    public void setValue(BigDecimal value) {
        // Not synchronized; the volatile field makes the new value visible to later readers.
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        if (obj.getClass() != this.getClass()) return false;

        else {
            // Compares string forms, so scale matters: 1.0 and 1.00 are not equal, and the check
            // flags are ignored.
            return obj.toString().equals(toString());
        }
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public int hashCode() {
        // BigDecimal.hashCode also depends on scale, matching the scale-sensitive comparison in
        // equals.
        return Objects.hash(value);
    }
}
