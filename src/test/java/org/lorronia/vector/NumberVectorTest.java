/*
 * Exercises the number vector with the same cases as the number list, plus failing inserts on a
 * strict vector, independent nested iteration, and the order sort gives to equal values. Most
 * vectors are built with (true, true), which keeps repeats and skips bad input.
 */
package org.lorronia.vector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NumberVectorTest {

    @TempDir
    Path dir;

    @Test
    void mixedTypesSumAndExtremes() {
        NumberVector vector = new NumberVector(true, true).insert(3).insert("2.5").insert(10L).insert(-1);
        // 3 + 2.5 + 10 - 1 = 14.5, with 10 at index 2 and -1 at index 3.
        assertEquals(new BigDecimal("14.5"), vector.sum());
        assertEquals(new BigDecimal("10"), vector.getBiggest());
        assertEquals(new BigDecimal("-1"), vector.getSmallest());
        assertEquals(2, vector.getBiggestIndex());
        assertEquals(3, vector.getSmallestIndex());
    }

    @Test
    void castErrorsSkipOrThrow() {
        assertEquals("[1]", new NumberVector(true, true).insert(1).insert("x").toString());
        NumberVector strict = new NumberVector(true, false).insert(1);
        // With the second flag false, bad text throws instead of being skipped.
        assertThrows(NumberFormatException.class, () -> strict.insert("x"));
        assertThrows(NumberFormatException.class, () -> strict.set(5, 2));
    }

    @Test
    void insertRules() {
        assertEquals("[1]", new NumberVector(false, true).insert(1).insert("1").toString());
        // Insert with true replaces the 9 instead of appending after it.
        assertEquals("[1,2,3]", new NumberVector(true, true).insert(9).insert(new Object[]{1, 2, 3}, true).toString());
    }

    @Test
    void nestedIterationsKeepTheirOwnPlace() {
        NumberVector vector = new NumberVector(true, true).insert(1).insert(2);
        int pairs = 0;
        // Each for-each gets its own iterator, so two elements give 2 × 2 = 4 pairs. A cursor
        // shared by both loops would end the outer loop after one inner pass.
        for (BigDecimal outer : vector)
            for (BigDecimal inner : vector)
                pairs++;
        assertEquals(4, pairs);
    }

    @Test
    void fileRoundTripAndAppend() throws Exception {
        String file = dir.resolve("numbers.txt").toString();
        NumberVector vector = new NumberVector(true, true).insert(new Object[]{1, "2.5", 4}, false);
        vector.saveInFile(file, "\n");
        NumberVector read = new NumberVector(true, true).insert(9);
        read.readFromFile(file, true);
        // Reading with true replaces the 9, so the result equals the saved vector.
        assertEquals(vector, read);
        vector.appendToFile(file, "\n");
        read.readFromFile(file, true);
        assertEquals("[1,2.5,4,1,2.5,4]", read.toString());
        Files.writeString(Path.of(file), "5\nx");
        NumberVector strict = new NumberVector(true, false).insert(1);
        // The strict read fails on "x", and the vector keeps its old content without the 5 read
        // before it.
        assertThrows(NumberFormatException.class, () -> strict.readFromFile(file, true));
        assertEquals("[1]", strict.toString());
        // Append does not create a file that is not there.
        assertThrows(NoSuchFileException.class, () -> vector.appendToFile(dir.resolve("none").toString(), ","));
    }

    @Test
    void emptyVectorExtremesAreMinusOne() {
        NumberVector empty = new NumberVector(true, true);
        assertEquals(new BigDecimal("-1"), empty.getBiggest());
        assertEquals(new BigDecimal("-1"), empty.getSmallest());
        assertEquals(-1, empty.getBiggestIndex());
    }

    @Test
    void sumAddsToEveryElement() {
        assertEquals("[6,7.5]", new NumberVector(true, true).insert(1).insert("2.5").sum(5).toString());
    }

    @Test
    void evensAndOddsWithADecimal() {
        NumberVector vector = new NumberVector(true, true).insert(new Object[]{2, "2.5", 3, 4}, false);
        assertEquals(List.of(new BigDecimal("2"), new BigDecimal("4")), vector.getEvens());
        // 2.5 is not even, so it lands with the odds.
        assertEquals(List.of(new BigDecimal("2.5"), new BigDecimal("3")), vector.getOdds());
    }

    @Test
    void sortPutsEqualValuesInReverseStoredOrder() {
        // 2.0 and 2 compare as equal. Stored as 2.0 then 2, they come out as 2 then 2.0, the
        // reverse of their stored order.
        assertEquals("[1,2,2.0]", new NumberVector(true, true).insert("2.0").insert(1).insert(2).sort().toString());
    }
}
