/*
 * Keeps an ordered list of strings, converting each inserted object with toString, with a
 * duplicates flag that insert and readFromFile use to drop repeated values. Mutators return this
 * so calls chain. The search, count and index methods also convert their argument with toString,
 * so any object matches the string it prints as. saveInFile and appendToFile join the values with
 * a caller-given separator and readFromFile reads one value per line, so a newline separator lets
 * a saved list be read back.
 */
package org.lorronia.list;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.lorronia.type.Strings;

public class StringList implements Iterable<String>, Serializable, Comparable<StringList> {

    /**
     * Backing store; removeDuplicates and readFromFile with eraseList set replace this list object
     * rather than editing it.
     */
    private ArrayList<String> values;
    /**
     * When false, insert skips values already present and readFromFile deduplicates after loading;
     * changing it later does not remove duplicates already stored.
     */
    private boolean duplicates;

    public StringList(boolean enableDuplicates) {
        this.duplicates = enableDuplicates;
        this.values = new ArrayList<>();
    }

    public StringList() {
        this.duplicates = true;
        this.values = new ArrayList<>();
    }

    /**
     * Stores value.toString(), so a null value throws NullPointerException; with duplicates off,
     * the contains scan makes each insert linear in the list size.
     */
    public StringList insert(Object value) {
        String val = value.toString();

        if (!duplicates) {
            if (!values.contains(val))
                values.add(val);
        } else values.add(val);

        return this;
    }

    /**
     * Inserts in array order, so with duplicates off only the first of equal values is kept, e.g.
     * {"a","b","a"} adds a and b.
     */
    public StringList insert(Object[] values) {
        for (Object value : values)
            insert(value);

        return this;
    }

    /**
     * Each element goes through insert, so this list's duplicates setting decides what is kept,
     * not the source list's. A copy is iterated, so inserting this list into itself ends.
     */
    public StringList insert(StringList values) {
        for (Object value : values.toArray())
            insert(value);

        return this;
    }

    /**
     * ArrayList.remove(Object) drops only the first matching entry, so [a, a, b] becomes [a, b].
     */
    public StringList remove(Object value) {
        values.remove(value.toString());

        return this;
    }

    /**
     * Each array element removes one occurrence, so removing {"a","a"} from [a, a, b] leaves [b].
     */
    public StringList remove(Object[] values) {
        for (Object value : values)
            this.values.remove(value.toString());

        return this;
    }

    /**
     * Iterates a copy of the argument, so passing this list itself removes every entry: [a, a, b]
     * loses a, a, then b.
     */
    public StringList remove(StringList values) {
        for (Object value : values.toArray())
            this.values.remove(value.toString());

        return this;
    }

    /**
     * i must be within 0..size()-1 or ArrayList throws; the duplicates flag is not consulted here.
     */
    public StringList set(int i, Object key) {
        values.set(i, key.toString());

        return this;
    }

    public String get(int i) {
        return values.get(i);
    }

    public StringList clear() {
        values.clear();

        return this;
    }

    public boolean search(Object value) {
        return values.contains(value.toString());
    }

    public StringList removeDuplicates() {
        // distinct keeps the first occurrence of each value in list order, e.g. [b, a, b, c, a]
        // becomes [b, a, c].
        List<String> items = Arrays.stream(values.toArray(String[]::new)).distinct().toList();

        values = new ArrayList<>(items);

        return this;
    }

    public int count(Object key) {
        return Collections.frequency(values, key.toString());
    }

    /**
     * Each repeated value is reported once, in the order it first appears, e.g. [x, y, x, z, y, x]
     * gives [x, y]; count rescans the whole list per element, so cost grows with the square of the
     * size.
     */
    public ArrayList<String> getDuplicates() {
        ArrayList<String> duplicates = new ArrayList<>();

        for (String value : values) {
            if (count(value) > 1 && !duplicates.contains(value))
                duplicates.add(value);
        }

        return duplicates;
    }

    /**
     * Collects every position whose entry equals value.toString(); for [a, b, a] and "a" the
     * result is [0, 2], and no match gives an empty list.
     */
    public ArrayList<Integer> indexesOf(Object value) {
        ArrayList<Integer> indexes = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).equals(value.toString()))
                indexes.add(i);
        }

        return indexes;
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public int indexOf(Object value) {
        return values.indexOf(value.toString());
    }

    /**
     * Returns a new array, which lets the StringList overloads of insert and remove iterate while
     * this list changes.
     */
    public String[] toArray() {
        return values.toArray(String[]::new);
    }

    public StringList sort() {
        // Natural String order compares UTF-16 code units, so "B" sorts before "a".
        Collections.sort(values);

        return this;
    }

    public StringList reverse() {
        Collections.reverse(values);

        return this;
    }

    /**
     * The separator goes only between values, never after the last, and a null separator
     * concatenates them, so [a, b] with "," writes "a,b". Files.write with no options creates or
     * truncates the file, and getBytes uses the platform default charset.
     */
    public boolean saveInFile(String filePath, String separator) throws IOException {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));

            if (separator != null && (i + 1) < values.size())
                sb.append(separator);
        }

        Files.write(Paths.get(filePath), sb.toString().getBytes());

        return true;
    }

    /**
     * eraseList replaces the whole list with the file's lines, otherwise they are appended; lines
     * bypass insert, so when duplicates are off the whole list, old entries included, is
     * deduplicated afterward.
     */
    public boolean readFromFile(String filePath, boolean eraseList) throws IOException {
        if (eraseList)
            values = (ArrayList<String>) Files.readAllLines(Paths.get(filePath));
        else values.addAll(Files.readAllLines(Paths.get(filePath)));

        if (!duplicates)
            removeDuplicates();

        return true;
    }

    /**
     * Uses APPEND without CREATE, so a missing file throws NoSuchFileException. A file that already
     * holds values gets the separator before the first new value.
     */
    public boolean appendToFile(String filePath, String separator) throws IOException {
        StringBuilder sb = new StringBuilder();

        // An empty list writes nothing, not even a separator, so appending it leaves the file
        // unchanged.
        if (separator != null && !values.isEmpty() && Files.size(Paths.get(filePath)) > 0)
            sb.append(separator);

        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));

            if (separator != null && (i + 1) < values.size())
                sb.append(separator);
        }

        Files.write(Paths.get(filePath), sb.toString().getBytes(), StandardOpenOption.APPEND);

        return true;
    }

    /**
     * An empty list gives null here, while getSmallestByLength gives an empty string.
     */
    public String getBiggestByLength() {
        if (values.isEmpty()) return null;

        else return values.stream().max(Comparator.comparingInt(String::length)).get();
    }

    public String getSmallestByLength() {
        if (values.isEmpty()) return "";

        else return values.stream().min(Comparator.comparingInt(String::length)).get();
    }

    public String getBiggest() {
        // Starting from "" makes an empty list return "", since any non-empty string compares
        // greater than "".
        String biggest = "";

        for (String value : values) {
            if (value.compareTo(biggest) > 0)
                biggest = value;
        }

        return biggest;
    }

    public String getSmallest() {
        String smallest = "";

        // Starts from the first entry rather than "", because "" compares below every value and
        // would otherwise always be returned.
        if (values.isEmpty()) return "";

        else smallest = values.get(0);

        for (String value : values) {
            if (value.compareTo(smallest) < 0)
                smallest = value;
        }

        return smallest;
    }

    /**
     * indexOf returns the first position holding the longest string found, so repeated copies of
     * it report the earliest one.
     */
    public int getBiggestByLengthIndex() {
        if (values.isEmpty()) return -1;

        else return values.indexOf(values.stream().max(Comparator.comparingInt(String::length)).get());
    }

    public int getSmallestByLengthIndex() {
        if (values.isEmpty()) return -1;

        else return values.indexOf(values.stream().min(Comparator.comparingInt(String::length)).get());
    }

    /**
     * getBiggest rescans the list, and indexOf then returns the earliest copy of that value.
     */
    public int getBiggestIndex() {
        if (values.isEmpty()) return -1;

        else return values.indexOf(getBiggest());
    }

    public int getSmallestIndex() {
        if (values.isEmpty()) return -1;

        else return values.indexOf(getSmallest());
    }

    /**
     * String.toLowerCase() without a locale uses the default locale, so results can differ between
     * machines; toUpperCase below does the same.
     */
    public void toLowerCase() {
        for (int i = 0; i < values.size(); i++)
            values.set(i, values.get(i).toLowerCase());
    }

    public void toUpperCase() {
        for (int i = 0; i < values.size(); i++)
            values.set(i, values.get(i).toUpperCase());
    }

    /**
     * Returns without change when Strings.isNullOrEmpty accepts value; otherwise appends it to
     * every entry, e.g. [a, b] with "x" becomes [ax, bx].
     */
    public void concat(String value) {
        if (Strings.isNullOrEmpty(value)) return;

        for (int i = 0; i < values.size(); i++)
            values.set(i, values.get(i).concat(value));
    }

    public void concat(String value, int index) {
        if (Strings.isNullOrEmpty(value)) return;

        // index must be within 0..size()-1, as for set.
        values.set(index, values.get(index).concat(value));
    }

    public void capitalize() {
        for (int i = 0; i < values.size(); i++)
            values.set(i, Strings.capitalize(values.get(i)));
    }

    public void deCapitalize() {
        for (int i = 0; i < values.size(); i++)
            values.set(i, Strings.deCapitalize(values.get(i)));
    }

    @Override
    public int compareTo(StringList o) {
        return 0;
    }

    @Override
    public Iterator<String> iterator() {
        // each iterator keeps its own position, so nested loops over this list work
        return new Iterator<>() {
            private int position = 0;

            @Override
            public boolean hasNext() {
                return position < values.size();
            }

            // Reads the current values field on each call; remove is not overridden, so the
            // default Iterator.remove throws UnsupportedOperationException.
            @Override
            public String next() {
                return values.get(position++);
            }
        };
    }

    @Override
    public String toString() {
        // Entries are joined by a bare comma with no quoting, so [a, b] prints as [a,b].
        StringBuilder sb = new StringBuilder("[");

        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));

            if ((i + 1) < values.size())
                sb.append(",");
        }

        return sb.append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;
        StringList other = (StringList) o;

        // Compares entries in order and ignores the duplicates flag, so two lists holding [a, b]
        // are equal whatever their settings, while [b, a] is not.
        return Arrays.equals(other.toArray(), toArray());
    }

    @Override
    public int hashCode() {
        // Hashes the same ordered entries that equals compares, so equal lists hash alike.
        return Objects.hash(values);
    }

    // Getters and Setters:

    public void setDuplicates(boolean duplicates) {
        // Affects only later insert and readFromFile calls; removeDuplicates cleans entries
        // already stored.
        this.duplicates = duplicates;
    }

    public boolean isDuplicates() {
        return duplicates;
    }
}
