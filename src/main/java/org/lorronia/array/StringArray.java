/*
 * Static helpers over String arrays for null and empty checks, reversing, converting numbers or
 * lists, joining, adding, inserting, removing, counting, deduplicating and case conversion.
 * Changes go through commons-lang3 ArrayUtils or array copies, and each one returns a new array.
 * The checked add and remove overloads instead hand back the argument itself when the index or
 * element check fails. Element comparisons use String.equals, either directly or through
 * ArrayUtils.
 */
package org.lorronia.array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.lorronia.type.Strings;

public class StringArray 
{
    public static boolean isNullOrEmpty(String[] array)
    {
        if(array == null) return true;
        return array.length == 0;
    }
    
    public static String[] reverse(String[] array)
    {
        // The elements are copied into a fresh ArrayList, so reversing it leaves the argument's
        // order intact.
        List<String> list = new ArrayList<>(Arrays.asList(array));
        Collections.reverse(list);
        return list.toArray(String[]::new);
    }
    
    public static String[] toStringArray(Number[] numbers)
    {
        String[] tmp = new String[numbers.length];
        // String.valueOf turns a null element into the text "null" rather than throwing.
        for(int i=0; i<numbers.length; i++) tmp[i] =  String.valueOf(numbers[i]);
        return tmp;
    }
    
    public static ArrayList<String> toArrayList(String[] input)
    {
        ArrayList<String> list = new ArrayList<>();
        for(int i=0; i<input.length; i++) list.add(input[i]);
        return list;
    }
    
    public static String toString(String[] array, String split)
    {
        // A null array gives the empty string. The separator goes only between elements, so
        // {"a","b"} with "-" gives "a-b".
        if(array == null) return Strings.EMPTY_STRING;        
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<array.length; i++) 
        {
            sb.append(array[i]);
            if(split != null) if((i+1) < array.length) sb.append(split);
        }
        return sb.toString();
    }
    
    public static StringBuilder toStringBuilder(String[] array, String split)
    {
        return new StringBuilder(toString(array, split));
    }
    
    public static String[] remove(String[] array, int index)
    {
        // Valid indexes run from 0 to length - 1; any other index throws
        // IndexOutOfBoundsException.
        return ArrayUtils.remove(array, index);
    }
    
     public static String[] remove(String[] array, int index, boolean checkIndex)
    { 
        // Only an index at or past the end is caught; a negative index still throws.
        if(checkIndex && index >= array.length) return array;
        return ArrayUtils.remove(array, index);
    }
    
    public static String[] remove(String[] array, String element)
    {
        // Only the first equal element is removed. When none matches, indexOf yields -1 and remove
        // throws.
        return ArrayUtils.remove(array, ArrayUtils.indexOf(array, element));
    }
    
     public static String[] remove(String[] array, String element, boolean checkElement)
    {
        int elementIndex = ArrayUtils.indexOf(array, element);
        // A missing element returns the same array only when checkElement is true.
        if(elementIndex == -1 && checkElement) return array;
        return ArrayUtils.remove(array, elementIndex);
    }
    
    public static String[] toUpperCase(String[] array) 
    {
        String[] tmp = Arrays.copyOf(array, array.length);
        // Each string is upper-cased in the default locale; a null element throws
        // NullPointerException.
        for(int i=0; i<tmp.length; i++) tmp[i] = tmp[i].toUpperCase();
        return tmp;
    }
    
    public static String[] toLowerCase(String[] array) 
    {
        String[] tmp = Arrays.copyOf(array, array.length);
        for(int i=0; i<tmp.length; i++) tmp[i] = tmp[i].toLowerCase();
        return tmp;
    }
    
    public static long countKey(String[] array, String key) 
    { 
        // A null element makes equals throw, and a null key matches nothing.
        return Arrays.stream(array).filter(s -> s.equals(key)).count();
    }
    
    public static String[] removeDuplicates(String[] array, boolean keepElementsOrder)
    {
        // distinct keeps first occurrences in order, so {"b","a","b"} gives {"b","a"}.
        if(keepElementsOrder) return Arrays.stream(array).distinct().toArray(String[]::new);
        // List.of rejects null elements, and the HashSet leaves the resulting order undefined.
        return new HashSet<>(List.of(array)).toArray(String[]::new);
    }  
    
    public static boolean isEmpty(String[] array) 
    { 
        return array.length == 0; 
    } 
    
    public static boolean search(String[] array, String element) 
    { 
        return ArrayUtils.contains(array, element); 
    }
    
    public static String[] add(String[] array, String newString)
    { 
        int arrayLength = array.length;
        String[] newArray = new String[arrayLength + 1];
        System.arraycopy(array, 0, newArray, 0, array.length);
        newArray[arrayLength] = newString;
        return newArray;
    }
    
    public static String[] add(String[] array, String[] newStrings)
    {
        String[] newArray = new String[array.length + newStrings.length];
        System.arraycopy(array, 0, newArray, 0, array.length);
        System.arraycopy(newStrings, 0, newArray, array.length, newStrings.length);
        return newArray;    
    }
    
    public static String[] add(String[] array, String newString, int index)
    { 
        // The value is wrapped in a one-element array so the generic varargs insert adds exactly
        // one string. Valid indexes run from 0 to length, where length appends.
        return ArrayUtils.insert(index, array, new String[]{newString});
    }
    
    public static String[] add(String[] array, String newString, int index, boolean checkIndex)
    { 
       // Only an index past the end is caught; a negative index reaches insert and throws.
       if(checkIndex && index > array.length) return array;
       return ArrayUtils.insert(index, array, new String[]{newString});
    }    
}
