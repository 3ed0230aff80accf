package org.lorronia.vector;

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
import java.util.Vector;

import org.lorronia.exception.InvalidFormatException;
import org.lorronia.type.Strings;

/**
 * This is a array of string with a group of functions that help to handle the
 * arrays of strings options. This was look like, but is not the same to class -
 * StringBuilder - the class is usefull in situations that you have the same
 * functions but administrated by a array, that this control every item in the
 * matrix independent with the exception of the user wants the same operation in
 * all the items (see more in the details functions. This can be saved in file
 * by one line with the items joined by a separator. Always try to use the option
 * which allow you get a easy format to execute a good practice of programming.
 * 
 */
public class StringVector implements Iterable<String>, Serializable, Comparable<StringVector> {

	/**
	 * All the elements packed in this special Array
	 */
	private volatile Vector<String> values;

	/** Allow duplicates in the list if this true */
	private boolean duplicates;

	/**
	 * Default constructor initializing the data of the object, for adding you can
	 * use the insert method or remove and others methods to take handle in the
	 * data, all the elements are handling internally in the object. This is like a
	 * list add method to add every element, but can control the elements as a array
	 * of string and in some cases use some different of more features similar to
	 * the same ArrayList of string.
	 * 
	 * @param duplicatesValues The list allow duplicate values if is true or can't
	 *                         allow.
	 */
	public StringVector(boolean duplicatesValues) {
		this.duplicates = duplicatesValues;
		this.values = new Vector<String>();
	}

	/**
	 * Add one element to the list
	 * 
	 * @param value New value to add in the last position of the list
	 * @return Current StringVector object
	 */
	public synchronized StringVector insert(Object value) {
		// Items are stored in toString form, so a null value throws NullPointerException. Matching
		// in contains is exact and case-sensitive.
		String val = value.toString();
		if (!this.duplicates) {
			if (!values.contains(val)) {
				values.add(val);
			}
		} else {
			values.add(val);
		}
		return this;
	}

	/**
	 * Add list of elements to the base list, different to insert one value, this
	 * method can get more features like if the items are a array of strings
	 * 
	 * @param values Element to add in the list
	 * @return Current StringVector object
	 */
	public StringVector insert(Object[] values) {
		for (Object value : values) {
			insert(value);
		}
		return this;
	}

	/**
	 * Add items from another string array, different to insert one value, this
	 * method can get more features like if the items are a array of strings
	 * 
	 * @param values Element to add in the list
	 * @return Current StringVector object
	 */
	public StringVector insert(StringVector values) {
		// A copy is iterated, so inserting this vector into itself ends.
		for (Object value : values.toArray()) {
			insert(value);
		}
		return this;
	}

	/**
	 * Remove one value in the list.
	 * 
	 * @param value that wanna be removing from the list, if the values is not
	 *              exists the operation is skipping
	 * @return Current StringVector object
	 */
	public synchronized StringVector remove(Object value) {
		// Only the first equal occurrence is removed. Further copies stay when duplicates are
		// allowed.
		values.remove(value.toString());
		return this;
	}

	/**
	 * Remove a group of value in a same time in the main list
	 * 
	 * @param values List of items to remove of the primary list
	 * @return Current StringVector object
	 */
	public synchronized StringVector remove(Object[] values) {
		for (Object value : values) {
			this.values.remove(value.toString());
		}
		return this;
	}

	/**
	 * Remove a group of value in a same time in the main list
	 * 
	 * @param values List of items to remove of the primary list
	 * @return Current StringVector object
	 */
	public synchronized StringVector remove(StringVector values) {
		for (Object value : values.toArray()) {
			this.values.remove(value.toString());
		}
		return this;
	}

	/**
	 * Method such a set method in classical lists, can set desired elemente in the
	 * parameter
	 * 
	 * @param i   Place to set the desired data
	 * @param key Object to set in that index
	 * @return Current StringVector object
	 */
	public synchronized StringVector set(int i, Object key) {
		// Unlike insert, the duplicates flag is not checked, so set can store a value that is
		// already in the list.
		values.set(i, key.toString());
		return this;
	}

	/**
	 * Get item in the list how can get in classical lists
	 * 
	 * @param i index to get the item
	 * @return item in that index
	 */
	public String get(int i) {
		return values.get(i);
	}

	/**
	 * Clear current list with strings data.
	 * 
	 * @return StringVector Object cleaned.
	 */
	public synchronized StringVector clear() {
		this.values.clear();
		return this;
	}

	/**
	 * Define if certain text is in the list
	 * 
	 * @param value Text to search
	 * @return If the value is in the list or not
	 */
	public boolean search(Object value) {
		return values.contains(value.toString());
	}

	/**
	 * Remove duplicates values in the list
	 * 
	 * @return Current StringVector object cleaned of duplicate values.
	 */
	public synchronized StringVector removeDuplicates() {
		// distinct keeps the first occurrence of each string in its original order.
		List<String> items = Arrays.stream(this.values.toArray(String[]::new)).distinct().toList();
		this.values = new Vector<String>(items);
		return this;
	}

	/**
	 * How times a strings appears in the list.
	 * 
	 * @param key mame to search
	 * @return the times that name appear in the list.
	 */
	public int count(Object key) {
		return Collections.frequency(this.values, key.toString());
	}

	/**
	 * Get values duplicates in the list
	 * 
	 * @return List of strings duplicated in the list, if all dont has data return
	 *         empty list.
	 */
	public ArrayList<String> getDuplicates() {
		ArrayList<String> duplicates = new ArrayList<>();
		for (String value : this.values) {
			// count scans the whole list for every item, so the work grows with the square of the
			// size.
			if (count(value) > 1) {
				if (!duplicates.contains(value))
					duplicates.add(value);
			}
		}
		return duplicates;
	}

	/**
	 * Indexes of strings found in a completed array of integers with indexes of the
	 * coincidences.
	 * 
	 * @param value String using to search inside the array
	 * @return ArrayList of integer with all the indexes of the string in the array
	 */
	public ArrayList<Integer> indexesOf(Object value) {
		ArrayList<Integer> indexes = new ArrayList<>();
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i).equals(value.toString())) {
				indexes.add(i);
			}
		}
		return indexes;
	}

	/**
	 * Get actuial size of the list
	 * 
	 * @return size of this list
	 */
	public int size() {
		return values.size();
	}

	/**
	 * this can define is the list is empty or not.
	 * 
	 * @return True if not data inside of the array or false if any data in the
	 *         array.
	 */
	public boolean isEmpty() {
		return values.isEmpty();
	}

	/**
	 * The first coincidence of the value in the array, this does not try all the
	 * data.
	 * 
	 * @param value Single value in string format
	 * @return Index where the frirst concidence occurs
	 */
	public int indexOf(Object value) {
		// The match is exact and case-sensitive, and the result is -1 when the value is absent.
		return this.values.indexOf(value.toString());
	}

	/**
	 * Convert to array of string data.
	 * 
	 * @return Array of string
	 */
	public String[] toArray() {
		return values.toArray(String[]::new);
	}

	/**
	 * Sort the list by the natural order of the strings.
	 * 
	 * @return Current StringVector Object sorted.
	 */
	public synchronized StringVector sort() {
		// Natural order compares UTF-16 code units, so uppercase sorts before lowercase: ["b",
		// "B", "a"] becomes ["B", "a", "b"].
		Collections.sort(values);
		return this;
	}

	/**
	 * Reverse the order of the items in the list.
	 * 
	 * @return Current StringVector Object reversed.
	 */
	public synchronized StringVector reverse() {
		Collections.reverse(values);
		return this;
	}

	/**
	 * This method obtains current list of items and save in file, if the separator
	 * string is not null going to be separator to read the file.
	 * 
	 * @param filePath  path to save.
	 * @param separator if not null this is saved to separate each item in words
	 *                  file.
	 * @return if the operation was executed with success.
	 * @throws IOException if the path is wrong or not can write the file.
	 */
	public boolean saveInFile(String filePath, String separator) throws IOException {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			sb.append(values.get(i));
			// A null separator writes items back to back, with nothing after the last one. A line
			// break separator lets readFromFile read each item back, unless an item itself
			// contains a line break.
			if (!Objects.isNull(separator)) {
				if ((i + 1 < values.size()))
					sb.append(separator);
			}
		}
		// With no options Files.write creates or truncates the file, and the text uses the
		// platform default charset.
		Files.write(Paths.get(filePath), sb.toString().getBytes());
		return true;
	}

	/**
	 * Read from file data and insert to actuial list.
	 * 
	 * @param filePath path to read.
	 * @param drop     if in the actuial list erase all and add temporal list or
	 *                 only aggregate at last items.
	 * @return if operation done with success.
	 * @throws IOException if the file not exists or can't read.
	 */
	public synchronized boolean readFromFile(String filePath, boolean drop) throws IOException {
		if (drop) {
			// Each line, blank ones included, becomes one item. drop replaces the list; otherwise
			// the lines are appended after the existing items.
			values = new Vector<String>(Files.readAllLines(Paths.get(filePath)));
		} else {
			values.addAll(Files.readAllLines(Paths.get(filePath)));
		}
		// Lines are added without the check in insert, so duplicates are removed afterwards across
		// old and new items.
		if (!this.duplicates)
			removeDuplicates();
		return true;
	}

	/**
	 * This method obtains current list of items and save in file, if the separator
	 * string is not null going to be separator to read the file.
	 * 
	 * @param filePath  path to save.
	 * @param separator if not null this is saved to separate each item in words
	 *                  file.
	 * @return if the operation was executed with success.
	 * @throws IOException if the path is wrong or not can write the file.
	 */
	public boolean appendToFile(String filePath, String separator) throws IOException {
		final StringBuilder sb = new StringBuilder();
		// A file that already holds items gets the separator before the first new item.
		if (!Objects.isNull(separator) && !values.isEmpty() && Files.size(Paths.get(filePath)) > 0)
			sb.append(separator);
		for (int i = 0; i < values.size(); i++) {
			sb.append(values.get(i));
			if (!Objects.isNull(separator)) {
				if ((i + 1 < values.size()))
					sb.append(separator);
			}
		}
		// APPEND without CREATE needs the file to exist.
		Files.write(Paths.get(filePath), sb.toString().getBytes(), StandardOpenOption.APPEND);
		return true;
	}

	/**
	 * Get bigger in length item in the list.
	 * 
	 * @return item bigger of the list, null if the list is empty.
	 */
	public String getBiggestByLength() {
		// Check if the array is empty
		if (this.values.isEmpty())
			return null;
		// On a tie the first longest item wins. An empty list returns null here but "" in
		// getSmallestByLength.
		return this.values.stream().max(Comparator.comparingInt(String::length)).get();
	}

	/**
	 * Get smallest element by is length
	 * 
	 * @return smallest item of the list, empty string if the list is empty.
	 */
	public String getSmallestByLength() {
		// Check if the array is empty
		if (this.values.isEmpty())
			return "";
		return this.values.stream().min(Comparator.comparingInt(String::length)).get();
	}

	/**
	 * Get biggest item in the list ordering elements ascending order
	 * 
	 * @return biggest item in the list
	 */
	public String getBiggest() {
		// Starting from "" works because every non-empty string compares greater. An empty list,
		// or one holding only "", returns "". Comparison is by code unit, so "a" beats "Z".
		String biggest = "";
		for (String value : this.values) {
			if (value.compareTo(biggest) > 0)
				biggest = value;
		}
		return biggest;
	}

	/**
	 * Get smallest item in the list ascending order
	 * 
	 * @return smallest item in the list
	 */
	public String getSmallest() {
		String smallest = "";
		if (this.values.isEmpty()) {
			return "";
		}
		// The search is seeded with the first item instead of "", which would compare smaller than
		// every non-empty item.
		smallest = this.values.get(0);
		for (String value : this.values) {
			if (value.compareTo(smallest) < 0)
				smallest = value;
		}
		return smallest;
	}

	/**
	 * Get index of the biggest item in the list by length
	 * 
	 * @return Index of the biggest item in the list by length, -1 if the list is
	 *         empty
	 */
	public int getBiggestByLengthIndex() {
		// Check if the array is empty
		if (this.values.isEmpty())
			return -1;
		// indexOf finds the first equal string, which matches the first longest item chosen by
		// max.
		return this.values.indexOf(this.values.stream().max(Comparator.comparingInt(String::length)).get());
	}

	/**
	 * Get index of the smallest item by length in the list
	 * 
	 * @return Index of the smallest item in the list by is length, -1 if the list
	 *         is empty
	 */
	public int getSmallestByLengthIndex() {
		// Check if the array is empty
		if (this.values.isEmpty())
			return -1;
		return this.values.indexOf(this.values.stream().min(Comparator.comparingInt(String::length)).get());
	}

	/**
	 * Get index of the biggest item in the list
	 * 
	 * @return index of the biggest item in the list by ordered ascending
	 */
	public int getBiggestIndex() {
		if (this.values.isEmpty())
			return -1;
		// When several items equal the biggest, the index of the first one is returned.
		return this.values.indexOf(this.getBiggest());
	}

	/**
	 * Get index of the smallest item in the list ordering by ascending
	 * 
	 * @return index of the smallest item in the list by is ordered value.
	 */
	public int getSmallestIndex() {
		if (this.values.isEmpty())
			return -1;
		return this.values.indexOf(this.getSmallest());
	}

	/**
	 * Use in each value the method to string lower case
	 */
	public synchronized void toLowerCase() {
		for (int i = 0; i < values.size(); i++) {
			// String.toLowerCase uses the default locale, so results can vary with the platform
			// locale.
			values.set(i, values.get(i).toLowerCase());
		}
	}

	/**
	 * Use in each value the method to string upper case
	 */
	public synchronized void toUpperCase() {
		for (int i = 0; i < values.size(); i++) {
			values.set(i, values.get(i).toUpperCase());
		}
	}

	/**
	 * Insert a data in the actuial values, the value can't stay in empty data if
	 * the string value is empty the operation don't add the data in the merging.
	 * 
	 * @param value Data to append every item in the list
	 */
	public synchronized void concat(String value) {
		// The Strings.isNullOrEmpty guard ends the call before any item is touched.
		if (Strings.isNullOrEmpty(value))
			return;
		for (int i = 0; i < values.size(); i++) {
			values.set(i, values.get(i).concat(value));
		}
	}

	/**
	 * Append value only in one desired value by using the current index of the
	 * element.
	 * 
	 * @param value Text to append to the data in the desired index
	 * @param index Desired index to append a string data
	 */
	public synchronized void concat(String value, int index) {
		if (Strings.isNullOrEmpty(value))
			return;
		// An index out of range throws from the Vector and leaves the list unchanged.
		values.set(index, values.get(index).concat(value));
	}

	/**
	 * Capitalize all the strings sent an negation of the method deCapitalize.
	 */
	public synchronized void capitalize() {
		for (int i = 0; i < values.size(); i++) {
			values.set(i, Strings.capitalize(values.get(i)));
		}
	}

	/**
	 * Decapitalize strings in all the items of the list.
	 */
	public synchronized void deCapitalize() {
		for (int i = 0; i < values.size(); i++) {
			values.set(i, Strings.deCapitalize(values.get(i)));
		}
	}

	/**
	 * Format strings by a format and if you want thrown exceptions if the format is
	 * not usefull to format then change the dataate between current array accepted
	 * or throw exceptions
	 * 
	 * @param format                    format to apply to the array.
	 * @param throwInvalidFormatErrors this can throw exception for the invalid
	 *                                  errors that can happen in processing of the
	 *                                  information
	 * @return Current StringVector Object Formatted.
	 */
	public synchronized StringVector formatBy(String format, boolean throwInvalidFormatErrors) {
		// An empty list returns before the format is checked, so an invalid format never throws in
		// that case.
		if (!this.values.isEmpty()) {
			if (!format.contains("%s")) {
				if (throwInvalidFormatErrors)
					throw new InvalidFormatException("The format doesn't contains %s.");
				return this;
			}
			for (int i = 0; i < this.values.size(); i++) {
				// Each item is the only argument, so "<%s>" turns "a" into "<a>". A format needing
				// more arguments, such as "%s-%s", makes String.format throw on the first item.
				this.values.set(i, String.format(format, this.values.get(i)));
			}
		}
		return this;
	}

	@Override
	public Iterator<String> iterator() {
		// Each iterator keeps its own position, so nested or concurrent iterations do not meet.
		return new Iterator<String>() {
			private int position = 0;

			@Override
			public boolean hasNext() {
				return position < values.size();
			}

			@Override
			public String next() {
				return values.get(position++);
			}

		};
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < values.size(); i++) {
			sb.append(values.get(i));
			if (i + 1 < values.size())
				sb.append(",");
		}
		return sb.append("]").toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		StringVector stringVector = (StringVector) o;
		// Items are compared in order. The duplicates flag is not compared.
		return Arrays.equals(stringVector.toArray(), this.toArray());
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.values);
	}

	@Override
	public int compareTo(StringVector o) {
		return 0;
	}

	public boolean isDuplicates() {
		return duplicates;
	}

	/**
	 * Changing the flag affects later inserts and file reads only. Duplicates already stored stay
	 * until removeDuplicates.
	 */
	public void setDuplicates(boolean duplicates) {
		this.duplicates = duplicates;
	}

}
