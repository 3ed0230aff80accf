/*
 * Checks the static char-array helpers: reverse and join, and how add and remove handle bad
 * indexes and absent elements with and without the tolerance flag. It also checks the order
 * removeDuplicates keeps and that joining null gives empty text.
 */
package org.lorronia.array;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CharacterArrayTest {

    private final char[] abc = {'a', 'b', 'c'};

    @Test
    void reverseThenJoin() {
        assertEquals("c,b,a", CharacterArray.toString(CharacterArray.reverse(abc), ","));
    }

    @Test
    void addChecksOnlyAnIndexPastTheEnd() {
        // Index 4 lies past the end of a three-element array, so with the flag true the same array
        // comes back unchanged. Index 3 equals the length and appends, while a negative index
        // still throws.
        assertSame(abc, CharacterArray.add(abc, 'x', 4, true));
        assertArrayEquals(new char[]{'a', 'b', 'c', 'x'}, CharacterArray.add(abc, 'x', 3, true));
        assertThrows(IndexOutOfBoundsException.class, () -> CharacterArray.add(abc, 'x', -1, true));
    }

    @Test
    void removeOfAMissingElement() {
        assertThrows(IndexOutOfBoundsException.class, () -> CharacterArray.remove(abc, 'z'));
        assertSame(abc, CharacterArray.remove(abc, 'z', true));
        assertArrayEquals(new char[]{'a', 'c'}, CharacterArray.remove(abc, 'b', true));
    }

    @Test
    void removeDuplicatesKeepsFirstOccurrenceOrder() {
        assertArrayEquals(new char[]{'b', 'a', 'c'},
                CharacterArray.removeDuplicates(new char[]{'b', 'a', 'b', 'c', 'a'}, true));
    }

    @Test
    void nullArrayJoinsToEmptyText() {
        assertEquals("", CharacterArray.toString(null, ","));
    }
}
