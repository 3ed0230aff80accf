/*
 * Exercises the string list: sorting, reversing and index search, the no-repeats flag, and
 * removal. It also checks that nested loops iterate independently, inserting a list into itself,
 * file round trips, the longest and shortest items, and concat and capitalizing in place.
 */
package org.lorronia.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StringListTest {

    @TempDir
    Path dir;

    @Test
    void insertSortReverseAndFind() {
        // Sorting gives a,b,b,c and reversing gives c,b,b,a, so "b" sits at indexes 1 and 2.
        StringList list = new StringList().insert(new Object[]{"b", "c", "a", "b"}).sort().reverse();
        assertEquals(List.of(1, 2), list.indexesOf("b"));
        assertEquals("[c,b,b,a]", list.toString());
    }

    @Test
    void duplicatesAndRemove() {
        assertEquals("[a]", new StringList(false).insert("a").insert("a").toString());
        // Only the first "a" is removed.
        assertEquals("[b,a]", new StringList().insert(new Object[]{"a", "b", "a"}).remove("a").toString());
    }

    @Test
    void nestedIterationAndSelfInsert() {
        StringList list = new StringList().insert(new Object[]{"a", "b"});
        StringBuilder pairs = new StringBuilder();
        // Each loop has its own cursor, so all four pairs aa, ab, ba and bb are produced.
        for (String outer : list)
            for (String inner : list)
                pairs.append(outer).append(inner);
        assertEquals("aaabbabb", pairs.toString());
        // The timeout stops the test if inserting the list into itself keeps chasing its own new
        // elements; one copy of the two items is expected.
        assertEquals("[a,b,a,b]", assertTimeoutPreemptively(Duration.ofSeconds(5), () -> list.insert(list)).toString());
    }

    @Test
    void fileRoundTripDropsRepeatsWithoutDuplicates() throws Exception {
        String file = dir.resolve("strings.txt").toString();
        StringList list = new StringList().insert(new Object[]{"a", "b", "a"});
        list.saveInFile(file, "\n");
        StringList read = new StringList().insert("x");
        read.readFromFile(file, true);
        assertEquals(list, read);
        StringList unique = new StringList(false);
        // A list built with false drops the repeated "a" while reading.
        unique.readFromFile(file, true);
        assertEquals("[a,b]", unique.toString());
    }

    @Test
    void byLengthTiesAndEmptyList() {
        StringList list = new StringList().insert(new Object[]{"ab", "c", "de", "f"});
        // Ties go to the first item, so "ab" beats "de" and "c" beats "f". An empty list gives
        // null for the biggest but an empty string for the smallest.
        assertEquals("ab", list.getBiggestByLength());
        assertEquals("c", list.getSmallestByLength());
        assertNull(new StringList().getBiggestByLength());
        assertEquals("", new StringList().getSmallestByLength());
    }

    @Test
    void concat() {
        StringList list = new StringList().insert(new Object[]{"a", "b"});
        list.concat("");
        assertEquals("[a,b]", list.toString());
        list.concat("!", 1);
        assertEquals("[a,b!]", list.toString());
    }

    @Test
    void capitalizeAndDeCapitalizeWithAnEmptyItem() {
        StringList list = new StringList().insert(new Object[]{"", "hello", "World"});
        list.capitalize();
        assertEquals("[,Hello,World]", list.toString());
        list.deCapitalize();
        assertEquals("[,hello,world]", list.toString());
    }
}
