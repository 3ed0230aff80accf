package org.lorronia.type;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Strings {

    public static final String EMPTY_STRING = "";

    // Finds whole numbers and decimals, each with an optional leading minus: "7", "-3", "4.5", "-0.25".
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * True when the whole text is accepted by new BigDecimal(text). Null is not a number.
     */
    public static boolean isNumber(String s) {
        if (s == null)
            return false;

        try {
            new BigDecimal(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The numbers that stand inside the text, in order, e.g. "3 apples and 4.5 pears" gives [3, 4.5].
     */
    public static List<String> getNumbers(String s) {
        List<String> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(s);

        while (matcher.find())
            numbers.add(matcher.group());

        return numbers;
    }

    public static String capitalize(String s) {
        if (s.isEmpty())
            return s;

        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static String deCapitalize(String s) {
        if (s.isEmpty())
            return s;

        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

}
