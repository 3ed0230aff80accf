package org.lorronia.vector;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/**
 * Vector to number elements. this allow differents types numbers, all the types
 * are saved internally as "BigDecimal" The user can control the duplicates and
 * exceptions.
 * 
 * The remove methods of this class remove the elements by value.
 * 
 */
public class NumberVector implements Iterable<BigDecimal>, Serializable, Comparable<NumberVector> {

	/** List of values */
	private volatile Vector<BigDecimal> values;

	/** Allow duplicates values */
	private boolean duplicates;

	/** Ignore values that can't be converted to number instead of throwing */
	private boolean castErrors;

	/**
	 * Default constructor
	 * 
	 * @param duplicates true for allow duplicate values, false else
	 * @param castErrors true for ignore errors in string conversion, false
	 *                for throw exception
	 */
	public NumberVector(boolean duplicates, boolean castErrors) {
		// The flag is stored as given, so true here makes failed conversions be skipped silently
		// and false makes them throw.
		this.duplicates = duplicates;
		this.castErrors = castErrors;
		values = new Vector<BigDecimal>();
	}

	/**
	 * Insert a new number at last of vector array.
	 * 
	 * @param value new number to insert
	 * @return current NumberVector Object
	 */
	public synchronized NumberVector insert(Object value) {
		try {
			// Every input goes through its toString form, so "2", 2 and 2L give the same
			// BigDecimal. A null value fails here and the catch handles it like any other
			// conversion error.
			BigDecimal val = new BigDecimal(value.toString());
			if (!this.duplicates) {
				// BigDecimal.equals counts scale, so 2 and 2.0 are different values here and both
				// can be stored even with duplicates off.
				if (!values.contains(val)) {
					values.add(val);
				}
			} else {
				values.add(val);
			}
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			}
		}
		return this;
	}

	/**
	 * Insert new value to array
	 * 
	 * @param value      new elemente or value to insert
	 * @param forReplace if its true, erase every value in the array and add the new
	 *                   element in first index in the array
	 * @return NumberVector Object
	 */
	public synchronized NumberVector insert(Object value, boolean forReplace) {
		try {
			BigDecimal val = new BigDecimal(value.toString());
			// forReplace empties the vector first, so a value already present is kept alone.
			if (forReplace)
				values.clear();
			if (!this.duplicates) {
				if (!values.contains(val)) {
					values.add(val);
				}
			} else {
				values.add(val);
			}
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			}
		}
		return this;

	}

	/**
	 * Append to vector other objets will erase in the resulting vector if determine
	 * true if not only will append other vecttor items to current vector
	 * 
	 * @param values     other vector with difernet items
	 * @param forReplace if will erase all the items in the vector
	 * @return current NumberVector object
	 */
	public NumberVector insert(Object[] values, boolean forReplace) {
		try {
			// forReplace empties the vector once, before the first element.
			if (forReplace)
				this.values.clear();
			for (Object value : values) {
				insert(value);
			}
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			}
		}
		return this;
	}

	/**
	 * Append to vector other objets will erase in the resulting vector if determine
	 * true if not only will append other vecttor items to current vector
	 * 
	 * @param values    other vector with difernet items
	 * @param forReplace if will erase all the items in the vector
	 * @return current NumberVector object
	 */
	public NumberVector insert(NumberVector values, boolean forReplace) {
		try {
			// A copy is iterated, so inserting this vector into itself ends.
			Object[] items = values.toArray();
			if (forReplace)
				this.values.clear();
			for (Object value : items) {
				insert(value);
			}
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			}
		}
		return this;
	}

	/**
	 * Remove a number from the list.
	 * 
	 * @param value number to remove
	 * @return current NumberVector object
	 */
	public synchronized NumberVector remove(Object value) {
		try {
			// Vector.remove drops only the first equal element, so with duplicates on the other
			// copies stay. Scale must also match, so removing 2 leaves 2.0.
			values.remove(new BigDecimal(value.toString()));
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			}
		}
		return this;
	}

	/**
	 * Remove a group of values
	 * 
	 * @param values array of elements to remove
	 * @return current NumberVector object
	 */
	public synchronized NumberVector remove(Object[] values) {
		// The try wraps the whole loop, so the first value that fails to convert ends it. Elements
		// before it are already removed and those after it are kept.
		try {
			for (Object value : values) {
				this.values.remove(new BigDecimal(value.toString()));
			}
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			}
		}
		return this;
	}

	/**
	 * Remove a group of values
	 * 
	 * @param values list of elements to remove
	 * @return current NumberVector object
	 */
	public synchronized NumberVector remove(NumberVector values) {
		try {
			for (Object value : values.toArray()) {
				this.values.remove(new BigDecimal(value.toString()));
			}
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			}
		}
		return this;
	}

	/**
	 * Replace a value with other value (and keep the same position in the vector).
	 * 
	 * @param index Place where the value is located
	 * @param key   new value to replace
	 * @return current NumberVector object
	 */
	public synchronized NumberVector set(int index, Object key) {
		try {
			BigDecimal value = new BigDecimal(key.toString());
			if (!this.duplicates) {
				// With duplicates off, a value already present anywhere, even at the same index,
				// leaves the vector unchanged.
				if (!values.contains(value))
					values.set(index, value);
			} else {
				values.set(index, value);
			}
		} catch (Exception e) {
			if (!this.castErrors) {
				throw new NumberFormatException("The element is not number.");
			} else {
				// With errors ignored, a bad index is only printed. With errors thrown, it
				// surfaces as a NumberFormatException like a bad value.
				if (e instanceof IndexOutOfBoundsException) {
					e.printStackTrace();
				}
			}
		}
		return this;
	}

	/**
	 * Get a item in the list
	 * 
	 * @param index Current index of the desired element
	 * @return desired element
	 */
	public BigDecimal get(int index) {
		return values.get(index);
	}

	/**
	 * Clear the list
	 * 
	 * @return current NumberVector object, now empty
	 */
	public synchronized NumberVector clear() {
		this.values.clear();
		return this;
	}

	/**
	 * Its the number is in the vector
	 * 
	 * @param value number to search
	 * @return if the values is in the vector or not.
	 */
	public boolean search(Object value) {
		// There is no catch here, so a non-numeric argument throws NumberFormatException whatever
		// castErrors is.
		return values.contains(new BigDecimal(value.toString()));
	}

	/**
	 * Remove duplicate values in the vector
	 * 
	 * @return current NumberVector Object
	 */
	public synchronized NumberVector removeDuplicates() {
		// distinct keeps the first occurrence of each value in its original order. Values that
		// differ only in scale both survive.
		List<BigDecimal> items = Arrays.stream(values.toArray(BigDecimal[]::new)).distinct().toList();
		values = new Vector<BigDecimal>(items);
		return this;
	}

	/**
	 * Get all duplicates in the vector
	 * 
	 * @return list of duplicate values
	 */
	public ArrayList<BigDecimal> getDuplicates() {
		ArrayList<BigDecimal> duplicates = new ArrayList<>();
		for (BigDecimal value : this.values) {
			if (count(value) > 1) {
				if (!duplicates.contains(value))
					duplicates.add(value);
			}
		}
		return duplicates;
	}

	/**
	 * Return how many times a number repeats in the vector
	 * 
	 * @param key number value
	 * @return number of occurrences in the list
	 */
	public int count(Object key) {
		return Collections.frequency(this.values, new BigDecimal(key.toString()));
	}

	/**
	 * Indexes of every occurrences of the desired number value
	 * 
	 * @param value Desired value
	 * @return List of indexes
	 */
	public ArrayList<Integer> indexesOf(Object value) {
		ArrayList<Integer> indexes = new ArrayList<>();
		for (int i = 0; i < values.size(); i++) {
			// Matching is on string form and the argument is not converted, so a non-numeric
			// argument gives an empty list instead of throwing. It also means 1000 does not match
			// a stored 1E+3.
			if (values.get(i).toString().equals(value.toString())) {
				indexes.add(i);
			}
		}
		return indexes;
	}

	/**
	 * Current size of the items vector
	 * 
	 * @return the size of the vector
	 */
	public int size() {
		return values.size();
	}

	/**
	 * Its the vector empty or not.
	 * 
	 * @return true if not element is inside, false if has elements
	 */
	public boolean isEmpty() {
		return values.isEmpty();
	}

	/**
	 * Return the position of that number in the object, just return the first
	 * coincide, it's not suggested to use with duplicate values.
	 * 
	 * @param value the number to found
	 * @return the index of the object number
	 */
	public int indexOf(Object value) {
		return values.indexOf(new BigDecimal(value.toString()));
	}

	/**
	 * Convert current list of values to array of objects.
	 * 
	 * @return new array with the values of the vector.
	 */
	public Object[] toArray() {
		return values.toArray(BigDecimal[]::new);
	}

	/**
	 * Sort the values in the vector in ascending order
	 * 
	 * @return current NumberVector Object
	 */
	public synchronized NumberVector sort() {
		// Sorting descending and then reversing gives ascending order, but values equal by
		// compareTo end in reverse of their stored order: [2.0, 1, 2] becomes [1, 2, 2.0].
		this.values.sort(Collections.reverseOrder());
		Collections.reverse(this.values);
		return this;
	}

	/**
	 * Reverse order of the vector schemes
	 * 
	 * @return current NumberVector object.
	 */
	public synchronized NumberVector reverse() {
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
			// A null separator writes the values back to back, and no separator follows the last
			// value. Only a line break separator gives a file that readFromFile can read back one
			// value per line.
			if (!Objects.isNull(separator)) {
				if ((i + 1 < values.size()))
					sb.append(separator);
			}
		}
		// With no options Files.write creates or truncates the file, and the text is encoded with
		// the platform default charset.
		Files.write(Paths.get(filePath), sb.toString().getBytes());
		return true;
	}

	/**
	 * Read from file data and insert to actuial list.
	 * 
	 * @param filePath path to read.
	 * @param dropAll  if in the actuial list erase all and add temporal list or
	 *                 only aggregate at last items.
	 * @return if operation done with success.
	 * @throws IOException if the file not exists or can't read.
	 */
	public synchronized boolean readFromFile(String filePath, boolean dropAll) throws IOException {
		List<String> fileContent = Files.readAllLines(Paths.get(filePath));
		// All lines are parsed before the vector changes, so a line that throws leaves it as it was.
		ArrayList<BigDecimal> read = new ArrayList<>();
		for (String line : fileContent) {
			try {
				// Each line is parsed on its own, so with errors ignored, blank or non-numeric
				// lines are skipped and the rest still load.
				read.add(new BigDecimal(line));
			} catch (Exception e) {
				if (!this.castErrors) {
					throw new NumberFormatException("");
				}
			}
		}
		if (dropAll) {
			values.clear();
		}
		values.addAll(read);
		// Lines are added directly, bypassing the duplicate check in insert, so duplicates are
		// removed afterwards across old and new values.
		if (!this.duplicates)
			this.removeDuplicates();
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
		// A file that already holds values gets the separator before the first new value.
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
	 * Get the biggest value in array
	 * 
	 * @return the biggest value in the array "-1" when not values or error
	 */
	public BigDecimal getBiggest() {
		// An empty vector gives -1, the same as a vector whose largest value is -1. Use isEmpty to
		// tell them apart.
		if (this.values.isEmpty())
			return new BigDecimal("-1");
		BigDecimal biggest = this.values.get(0);
		for (BigDecimal value : this.values) {
			// max keeps the current value on a tie, so among 2 and 2.0 the first one stored is
			// kept, and getBiggestIndex finds its position.
			biggest = biggest.max(value);
		}
		return biggest;
	}

	/**
	 * Get the smallest value in the array
	 * 
	 * @return the smallest value in the array "-1" when not values or error
	 */
	public BigDecimal getSmallest() {
		if (this.values.isEmpty())
			return new BigDecimal("-1");
		BigDecimal smallest = this.values.get(0);
		for (BigDecimal value : this.values) {
			smallest = smallest.min(value);
		}
		return smallest;
	}

	/**
	 * Get the index of the bigger value in the array
	 * 
	 * @return index of the bigger value, -1 when error.
	 */
	public int getBiggestIndex() {
		// On an empty vector the -1 sentinel is not found, so this returns -1.
		return this.values.indexOf(this.getBiggest());
	}

	/**
	 * Get the index of the smallest number in the array.
	 * 
	 * @return index of the smallest value, -1 when error.
	 */
	public int getSmallestIndex() {
		return this.values.indexOf(this.getSmallest());
	}

	/**
	 * Add all the values in the vector.
	 * 
	 * @return sum of the values, 0 when the vector is empty.
	 */
	public BigDecimal sum() {
		BigDecimal sum = BigDecimal.ZERO;
		for (BigDecimal value : this.values) {
			// The result takes the largest scale added: 1.5 + 2 gives 3.5, and 1.50 + 2 gives
			// 3.50.
			sum = sum.add(value);
		}
		return sum;
	}

	/**
	 * Add one number to every values in the vector.
	 * 
	 * @param number any number value
	 * @return current NumberVector object.
	 */
	public synchronized NumberVector sum(Object number) {
		for (int i = 0; i < this.values.size(); i++) {
			// The argument is converted inside the loop, so a non-numeric argument throws
			// NumberFormatException on the first element but never on an empty vector.
			values.set(i, values.get(i).add(new BigDecimal(number.toString())));
		}
		return this;
	}

	/**
	 * Return all elements pair in the vector
	 * 
	 * @return list of even numbers
	 */
	public ArrayList<BigDecimal> getEvens() {
		ArrayList<BigDecimal> evens = new ArrayList<>();
		this.values.forEach((number) -> {
			// The test uses the double value, so 2.5 counts as odd (2.5 % 2 is 0.5), and values
			// above 2^53 may round before the test.
			if (number.doubleValue() % 2 == 0) {
				evens.add(number);
			}
		});
		return evens;
	}

	/**
	 * Return all elements odds in the vector
	 * 
	 * @return list of odds numbers
	 */
	public ArrayList<BigDecimal> getOdds() {
		ArrayList<BigDecimal> odds = new ArrayList<>();
		this.values.forEach((number) -> {
			if (number.doubleValue() % 2 != 0) {
				odds.add(number);
			}
		});
		return odds;
	}

	/**
	 * The duplicates values is allow for propose in the vector
	 * 
	 * @return true if the duplicates is allowed, otherwise false.
	 */
	public boolean isDuplicates() {
		return duplicates;
	}

	/**
	 * Tells if the errors when casting values to number are ignored.
	 * 
	 * @return true for skip error, false for throw error.
	 */
	public boolean isCastErrors() {
		return castErrors;
	}

	@Override
	public int compareTo(NumberVector o) {
		return 0;
	}

	/**
	 * Changing the flag affects later inserts and file reads only. Duplicates already stored stay
	 * until removeDuplicates.
	 */
	public void setDuplicates(boolean duplicates) {
		this.duplicates = duplicates;
	}

	public void setCastErrors(boolean castErrors) {
		this.castErrors = castErrors;
	}

	@Override
	public Iterator<BigDecimal> iterator() {
		// Each iterator keeps its own position, so nested or concurrent iterations do not meet.
		return new Iterator<BigDecimal>() {
			private int position = 0;

			@Override
			public boolean hasNext() {
				return position < values.size();
			}

			@Override
			public BigDecimal next() {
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
		NumberVector numberVector = (NumberVector) o;
		// Elements are compared in order with BigDecimal.equals, so [2] and [2.0] differ. The
		// duplicates and castErrors flags are not compared.
		return Arrays.equals(numberVector.toArray(), this.toArray());
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.values);
	}

}
