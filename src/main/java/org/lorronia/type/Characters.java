/*
 * Static helpers for char case changes and char-int conversion.
 */
package org.lorronia.type;

public class Characters {

    public static char toLowerCase(char c) {
        return String.valueOf(c).toLowerCase().toCharArray()[0];
    }

    public static char toUpperCase(char c) {
        // Only the first char of the result is kept, so 'ß', which uppercases to "SS", gives 'S'.
        return String.valueOf(c).toUpperCase().toCharArray()[0];
    }

    public static int getAsciiCode(char c) {
        return c;
    }

    public static char getCharacter(int i) {
        return (char) i;
    }
}
