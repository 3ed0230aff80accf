/*
 * Checks the chainable number: arithmetic, the null and cast-check flags, exact division, integer
 * conversion and scale-sensitive equality.
 */
package org.lorronia.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class CNumberTest {

    @Test
    void chainedArithmetic() {
        // 10 incremented is 11, plus 4 is 15, times 2 is 30, minus 5 is 25, and divided by 4 is
        // 6.25.
        CNumber number = new CNumber("10").increment().add("4").multiply("2").subtract("5").divide("4");
        assertEquals("6.25", number.toString());
    }

    @Test
    void checkNullInputIgnoresNullAndEmpty() {
        CNumber number = new CNumber("5").setCheckNullInput(true).add(null).subtract("").multiply(null).divide("");
        assertEquals("5", number.toString());
    }

    @Test
    void checkCastErrorTakesTheNumbersInText() {
        CNumber number = new CNumber("10").setCheckCastError(true).add("2.5");
        assertEquals("12.5", number.toString());
        // The same object changes in place. The numbers 3 and -2.5 are found in the text, so 12.5
        // becomes 13.0 and keeps one decimal place. Text with no numbers leaves the value where it
        // is.
        assertEquals("13.0", number.add("3 apples and -2.5 pears").toString());
        assertEquals("13.0", number.subtract("no numbers").toString());
    }

    @Test
    void textThrowsWithoutChecks() {
        assertThrows(NumberFormatException.class, () -> new CNumber("1").add("3 apples"));
    }

    @Test
    void nonTerminatingDivisionThrows() {
        // 1/3 has no exact decimal form, so the division is expected to throw.
        assertThrows(ArithmeticException.class, () -> new CNumber("1").divide("3"));
    }

    @Test
    void integerValueOfADecimalIsMinusOne() {
        assertEquals(-1, new CNumber("2.5").getIntegerValue());
        assertEquals(42, new CNumber("42").getIntegerValue());
    }

    @Test
    void equalityIsScaleSensitive() {
        assertNotEquals(new CNumber("1.0"), new CNumber("1.00"));
        assertEquals(new CNumber("1.0"), new CNumber("1.0"));
        // The set ends up holding one element, so equals and hashCode ignore the cast-check flag.
        assertEquals(1, new HashSet<>(List.of(new CNumber("1.0"), new CNumber("1.0").setCheckCastError(true))).size());
    }
}
