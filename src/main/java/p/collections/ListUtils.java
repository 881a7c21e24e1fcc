/*
 * Wraps Arrays.asList, giving a fixed-size list backed by the array.
 */
package p.collections;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
