/*
 * Exercises the BigDecimal-backed number list: mixed input types and the two constructor flags,
 * where the first keeps repeats and the second skips bad input. It also covers replace versus
 * append on insert, saving, reading and appending files, the -1 results for an empty list, and the
 * split into evens and odds. File tests work in a JUnit temporary directory.
 */
package org.lorronia.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NumberListTest {

    @TempDir
    Path dir;

    @Test
    void mixedTypesSumAndExtremes() {
        // Ints, text and longs all become BigDecimal: 3 + 2.5 + 10 - 1 = 14.5, with the biggest
        // value, 10, at index 2 and the smallest, -1, at index 3.
        NumberList list = new NumberList().insert(3).insert("2.5").insert(10L).insert(-1);
        assertEquals(new BigDecimal("14.5"), list.sum());
        assertEquals(new BigDecimal("10"), list.getBiggest());
        assertEquals(new BigDecimal("-1"), list.getSmallest());
        assertEquals(2, list.getBiggestIndex());
        assertEquals(3, list.getSmallestIndex());
    }

    @Test
    void castErrorsSkipOrThrow() {
        assertEquals("[1]", new NumberList(true, true).insert(1).insert("x").toString());
        assertThrows(NumberFormatException.class, () -> new NumberList(true, false).insert("x"));
    }

    @Test
    void insertRules() {
        // With the first flag false, "1" matches the int 1 once converted, so the second insert is
        // dropped.
        assertEquals("[1]", new NumberList(false, true).insert(1).insert("1").toString());
        assertEquals("[1,2,3]", new NumberList().insert(9).insert(new Object[]{1, 2, 3}, true).toString());
        NumberList source = new NumberList().insert(1).insert(2);
        assertEquals("[1,2]", new NumberList().insert(9).insert(source, true).toString());
        // Appending a list to itself adds its two starting elements once, giving four in all.
        assertEquals("[1,2,1,2]", source.insert(source, false).toString());
    }

    @Test
    void fileRoundTripAndAppend() throws Exception {
        String file = dir.resolve("numbers.txt").toString();
        NumberList list = new NumberList().insert(new Object[]{1, "2.5", 4}, false);
        list.saveInFile(file, "\n");
        NumberList read = new NumberList().insert(9);
        read.readFromFile(file, true);
        assertEquals(list, read);
        list.appendToFile(file, "\n");
        read.readFromFile(file, true);
        assertEquals("[1,2.5,4,1,2.5,4]", read.toString());
        Files.writeString(Path.of(file), "5\nx");
        NumberList strict = new NumberList(true, false).insert(1);
        // The failed read leaves the list as it was and does not even keep the 5 parsed before the
        // bad line.
        assertThrows(NumberFormatException.class, () -> strict.readFromFile(file, true));
        assertEquals("[1]", strict.toString());
        // Appending needs an existing file; a path that does not exist throws instead of being
        // created.
        assertThrows(NoSuchFileException.class, () -> list.appendToFile(dir.resolve("none").toString(), ","));
    }

    @Test
    void emptyListExtremesAreMinusOne() {
        NumberList empty = new NumberList();
        assertEquals(new BigDecimal("-1"), empty.getBiggest());
        assertEquals(new BigDecimal("-1"), empty.getSmallest());
        assertEquals(-1, empty.getBiggestIndex());
    }

    @Test
    void sumAddsToEveryElement() {
        assertEquals("[6,7.5]", new NumberList().insert(1).insert("2.5").sum(5).toString());
    }

    @Test
    void evensAndOddsWithADecimal() {
        NumberList list = new NumberList().insert(new Object[]{2, "2.5", 3, 4}, false);
        assertEquals(List.of(new BigDecimal("2"), new BigDecimal("4")), list.getEvens());
        // 2.5 is not even, so it is listed with the odds.
        assertEquals(List.of(new BigDecimal("2.5"), new BigDecimal("3")), list.getOdds());
    }
}
