/*
 * Static helpers over char arrays for reversing, joining, appending, inserting, removing,
 * searching, counting, deduplicating and case conversion. Most of the work is passed to
 * commons-lang3 ArrayUtils, and values are boxed to Character where a stream or collection is
 * needed. Every method that changes contents returns a new array and leaves its argument alone.
 * The exceptions are the checked add and remove overloads, which return the argument itself when
 * their check fails.
 */
package org.lorronia.array;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.lorronia.type.Strings;

public class CharacterArray
{
    public static char[] reverse(char[] input)
    {
        // Arrays.asList is a view backed by the boxed array, so Collections.reverse reorders that
        // array in place before it is unboxed.
        Character[] characters = ArrayUtils.toObject(input);
        Collections.reverse(Arrays.asList(characters));
        return ArrayUtils.toPrimitive(characters);
    }
    
    public static String toString(char[] array, String split)
    {
        // A null array gives the empty string. The separator goes only between elements, so
        // {'a','b','c'} with "," gives "a,b,c", and a null separator gives "abc".
        if(array == null) return Strings.EMPTY_STRING;        
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<array.length; i++) 
        {
            sb.append(array[i]);
            if(split != null) if((i+1) < array.length) sb.append(split);
        }
        return sb.toString();
    }
    
    public static char[] add(char[] array, char newCharacter)
    { 
        int arrayLength = array.length;
        char[] newArray = new char[arrayLength + 1];
        System.arraycopy(array, 0, newArray, 0, array.length);
        newArray[arrayLength] = newCharacter;
        return newArray;
    }
    
    public static char[] add(char[] array, char[] newChars)
    {
        char[] newArray = new char[array.length + newChars.length];
        System.arraycopy(array, 0, newArray, 0, array.length);
        System.arraycopy(newChars, 0, newArray, array.length, newChars.length);
        return newArray;    
    }
    
    public static char[] add(char[] array, char newCharacter, int index)
    { 
        // ArrayUtils.insert takes an index from 0 to array.length, where array.length appends; any
        // other index throws IndexOutOfBoundsException.
        return ArrayUtils.insert(index, array, newCharacter);
    }
    
     public static char[] add(char[] array, char newCharacter, int index, boolean checkIndex)
    { 
        // Only an index past the end is caught; a negative index still reaches insert and throws.
        if(checkIndex && index > array.length) return array;
        return ArrayUtils.insert(index, array, newCharacter);
    }
     
    public static char[] remove(char[] array, int index)
    { 
        return ArrayUtils.remove(array, index);
    }
    
     public static char[] remove(char[] array, int index, boolean checkIndex)
    { 
        if(checkIndex && index >= array.length) return array;
        return ArrayUtils.remove(array, index);
    }
    
    public static char[] remove(char[] array, char element)
    { 
        // Only the first occurrence is removed. An absent character gives index -1, which makes
        // ArrayUtils.remove throw.
        return ArrayUtils.remove(array, ArrayUtils.indexOf(array, element));
    }
    
     public static char[] remove(char[] array, char element, boolean checkElement)
    {
        int elementIndex = ArrayUtils.indexOf(array, element);
        // A missing character returns the array unchanged only when checkElement is true;
        // otherwise -1 reaches remove.
        if(elementIndex == -1 && checkElement) return array;
        return ArrayUtils.remove(array, elementIndex);
    }
    
    public static boolean search(char[] array, char element) 
    { 
        return ArrayUtils.contains(array, element); 
    }
    
    public static boolean isEmpty(char[] array) 
    { 
        return array.length == 0; 
    } 
    
    public static long countKey(char[] array, char key) 
    { 
        // c == key unboxes c, so values are compared rather than Character references.
        return Arrays.stream(ArrayUtils.toObject(array)).filter(c -> c == key).count();
    }
    
    public static char[] removeDuplicates(char[] array, boolean keepElementsOrder)
    {
        // distinct keeps the first occurrence of each character, so {'b','a','b'} becomes
        // {'b','a'}.
        if(keepElementsOrder)
            return ArrayUtils.toPrimitive(Arrays.stream(ArrayUtils.toObject(array)).distinct().toArray(Character[]::new));
        // HashSet order is undefined, so only which characters remain is fixed.
        return ArrayUtils.toPrimitive(new HashSet<>(List.of(ArrayUtils.toObject(array))).toArray(Character[]::new));
    } 
    
    public static char[] toUpperCase(char[] array) 
    {
        char[] tmp = Arrays.copyOf(array, array.length);
        for(int i=0; i<tmp.length; i++) 
        {
            // Each character is upper-cased as a string in the default locale and only the first
            // char is kept, so 'ß', which gives "SS", becomes 'S'.
            tmp[i] = String.valueOf(tmp[i]).toUpperCase().toCharArray()[0];
        }
        return tmp;
    }
    
    public static char[] toLowerCase(char[] array) 
    {
        char[] tmp = Arrays.copyOf(array, array.length);
        for(int i=0; i<tmp.length; i++) 
        {
            tmp[i] = String.valueOf(tmp[i]).toLowerCase().toCharArray()[0];
        }
        return tmp;
    } 
}
