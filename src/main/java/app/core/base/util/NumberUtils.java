/*
 * Turns an int into its decimal text with String.valueOf, e.g. -42 gives "-42".
 */
package app.core.base.util;

/**
 * Numbers as text.
 */
public class NumberUtils {
    public static String toString(int number) {
        return String.valueOf(number);
    }
}
