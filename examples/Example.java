/*
 * Runs a short call chain on each of four library types and prints each result: a string vector, a
 * number list, a number that accepts text, and a character array.
 */
import org.lorronia.array.CharacterArray;
import org.lorronia.list.NumberList;
import org.lorronia.thread.CNumber;
import org.lorronia.vector.StringVector;

/**
 * A short tour of the library. Run it after the build with:
 * java -cp "target/classes:target/lib/*" examples/Example.java
 */
public class Example {

    public static void main(String[] args) {
        // With false, repeats are kept out, so the second "apple" is expected to be dropped before
        // capitalizing.
        StringVector fruits = new StringVector(false).insert(new Object[]{"apple", "pear", "apple", "plum"});
        fruits.capitalize();
        System.out.println("StringVector, capitalized and formatted: " + fruits.formatBy("<%s>", true));

        NumberList numbers = new NumberList().insert(new Object[]{4, "2.5", 10L, -1}, false);
        // 4 + 2.5 + 10 - 1 gives 15.5, and the biggest value, 10, sits at index 2.
        System.out.println("NumberList " + numbers + ": sum " + numbers.sum() + ", biggest " + numbers.getBiggest()
                + " at index " + numbers.getBiggestIndex());

        // With cast checks on, the numbers 3 and 4.5 found in the text are both added, so 10
        // becomes 17.5.
        CNumber counter = new CNumber("10").setCheckCastError(true).add("3 apples and 4.5 pears");
        System.out.println("CNumber 10 + \"3 apples and 4.5 pears\": " + counter);

        // "lorronia" reversed is "ainorrol", which the join below prints as a-i-n-o-r-r-o-l.
        char[] letters = CharacterArray.reverse("lorronia".toCharArray());
        System.out.println("CharacterArray reversed and joined: " + CharacterArray.toString(letters, "-"));
    }

}
