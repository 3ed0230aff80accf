/*
 * Converts between booleans and the ints 1 and 0, singly or element by element into arrays of the
 * same length.
 */
package org.lorronia.type;

public class Booleans {

    public static int booleanToNumber(boolean b) {
        return (b) ? 1 : 0;
    }

    public static int[] booleansToNumber(boolean[] b) {
        int[] n = new int[b.length];

        for (int i = 0; i < b.length; i++)
            n[i] = (b[i]) ? 1 : 0;

        return n;
    }

    public static boolean numberToBoolean(int b) {
        // Only exactly 1 maps to true; 0, 2 and -1 all give false.
        return b == 1;
    }

    public static boolean[] numbersToBooleans(int[] b) {
        boolean[] n = new boolean[b.length];

        for (int i = 0; i < b.length; i++)
            n[i] = b[i] == 1;

        return n;
    }

}
