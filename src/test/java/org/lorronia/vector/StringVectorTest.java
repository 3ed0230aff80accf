/*
 * Exercises the string vector with the string list's cases, plus formatBy with a %s template. The
 * constructor flag keeps repeats when true and drops them when false. File tests work in a JUnit
 * temporary directory.
 */
package org.lorronia.vector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lorronia.exception.InvalidFormatException;

class StringVectorTest {

    @TempDir
    Path dir;

    @Test
    void insertCapitalizeAndFormat() {
        StringVector vector = new StringVector(true).insert(new Object[]{"apple", "pear"});
        vector.capitalize();
        // Capitalizing runs first and the template then wraps each item, so "apple" ends up as
        // <Apple>.
        assertEquals("[<Apple>,<Pear>]", vector.formatBy("<%s>", true).toString());
    }

    @Test
    void duplicatesAndRemove() {
        assertEquals("[a]", new StringVector(false).insert("a").insert("a").toString());
        // Only the first "a" is removed, which leaves b,a.
        assertEquals("[b,a]", new StringVector(true).insert(new Object[]{"a", "b", "a"}).remove("a").toString());
    }

    @Test
    void nestedIterationAndSelfInsert() {
        StringVector vector = new StringVector(true).insert(new Object[]{"a", "b"});
        StringBuilder pairs = new StringBuilder();
        // Both loops keep separate positions, so all four pairs aa, ab, ba and bb appear.
        for (String outer : vector)
            for (String inner : vector)
                pairs.append(outer).append(inner);
        assertEquals("aaabbabb", pairs.toString());
        // Inserting the vector into itself must finish within the timeout and add one copy of the
        // two starting items.
        assertEquals("[a,b,a,b]", assertTimeoutPreemptively(Duration.ofSeconds(5), () -> vector.insert(vector)).toString());
    }

    @Test
    void fileRoundTripDropsRepeatsWithoutDuplicates() throws Exception {
        String file = dir.resolve("strings.txt").toString();
        StringVector vector = new StringVector(true).insert(new Object[]{"a", "b", "a"});
        vector.saveInFile(file, "\n");
        StringVector read = new StringVector(true).insert("x");
        read.readFromFile(file, true);
        assertEquals(vector, read);
        StringVector unique = new StringVector(false);
        unique.readFromFile(file, true);
        // With false, the repeated "a" from the file is dropped.
        assertEquals("[a,b]", unique.toString());
        vector.appendToFile(file, "\n");
        read.readFromFile(file, true);
        // After the append the file holds both copies, six items in all.
        assertEquals("[a,b,a,a,b,a]", read.toString());
    }

    @Test
    void byLengthTiesAndEmptyVector() {
        StringVector vector = new StringVector(true).insert(new Object[]{"ab", "c", "de", "f"});
        // On equal length the first item wins. An empty vector gives null for the biggest but ""
        // for the smallest.
        assertEquals("ab", vector.getBiggestByLength());
        assertEquals("c", vector.getSmallestByLength());
        assertNull(new StringVector(true).getBiggestByLength());
        assertEquals("", new StringVector(true).getSmallestByLength());
    }

    @Test
    void concat() {
        StringVector vector = new StringVector(true).insert(new Object[]{"a", "b"});
        vector.concat("");
        // Concatenating "" leaves each item as it was; with index 1, only "b" gets the "!".
        assertEquals("[a,b]", vector.toString());
        vector.concat("!", 1);
        assertEquals("[a,b!]", vector.toString());
    }

    @Test
    void capitalizeAndDeCapitalizeWithAnEmptyItem() {
        StringVector vector = new StringVector(true).insert(new Object[]{"", "hello", "World"});
        vector.capitalize();
        assertEquals("[,Hello,World]", vector.toString());
        vector.deCapitalize();
        assertEquals("[,hello,world]", vector.toString());
    }

    @Test
    void formatWithoutPlaceholder() {
        StringVector vector = new StringVector(true).insert("a");
        // A template without %s throws when checking is on and leaves the items unchanged when it
        // is off. An empty vector has nothing to check, so it does not throw.
        assertThrows(InvalidFormatException.class, () -> vector.formatBy("<>", true));
        assertEquals("[a]", vector.formatBy("<>", false).toString());
        assertEquals("[]", new StringVector(true).formatBy("<>", true).toString());
    }
}
