/*
 * Repeats the char-array checks for the String-array helpers: append and insert at an index,
 * tolerant and strict bounds and removal, duplicate removal in first-seen order, and joining null.
 */
package org.lorronia.array;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StringArrayTest {

    private final String[] ab = {"a", "b"};

    @Test
    void addInsertAndJoin() {
        // "d" is appended to give a,b,d, and then "c" goes in at index 2, in front of "d".
        String[] array = StringArray.add(StringArray.add(ab, "d"), "c", 2);
        assertEquals("a-b-c-d", StringArray.toString(array, "-"));
    }

    @Test
    void addChecksOnlyAnIndexPastTheEnd() {
        // With two elements, index 3 is past the end, so the flag returns the input array itself.
        assertSame(ab, StringArray.add(ab, "x", 3, true));
        assertThrows(IndexOutOfBoundsException.class, () -> StringArray.add(ab, "x", -1, true));
    }

    @Test
    void removeOfAMissingElement() {
        assertThrows(IndexOutOfBoundsException.class, () -> StringArray.remove(ab, "z"));
        assertSame(ab, StringArray.remove(ab, "z", true));
        assertArrayEquals(new String[]{"b"}, StringArray.remove(ab, "a", true));
    }

    @Test
    void removeDuplicatesKeepsFirstOccurrenceOrder() {
        assertArrayEquals(new String[]{"b", "a", "c"},
                StringArray.removeDuplicates(new String[]{"b", "a", "b", "c", "a"}, true));
    }

    @Test
    void nullArrayJoinsToEmptyText() {
        assertEquals("", StringArray.toString(null, ","));
    }
}
