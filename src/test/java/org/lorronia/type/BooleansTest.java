/*
 * Checks the mapping from booleans to ints and back, and that a number other than 1 does not count
 * as true.
 */
package org.lorronia.type;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class BooleansTest {

    @Test
    void booleansToNumbersAndBack() {
        boolean[] flags = {true, false, true};
        int[] numbers = Booleans.booleansToNumber(flags);
        assertArrayEquals(new int[]{1, 0, 1}, numbers);
        assertArrayEquals(flags, Booleans.numbersToBooleans(numbers));
    }

    @Test
    void onlyOneIsTrue() {
        // 2 gives false, so the mapping is not a nonzero test.
        assertFalse(Booleans.numberToBoolean(2));
    }
}
