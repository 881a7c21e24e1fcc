/*
 * Static helpers that treat a null collection as empty and remove the elements a Filter accepts in
 * place.
 */
package app.core.base.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Null-safe checks on collections, and removing the elements a filter picks.
 */
public class CollectionUtils {
    public interface Filter<T> {
        boolean test(T t);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static <T> void removeIf(Collection<T> collection, Filter<? super T> filter) {
        if (collection == null) return;
        for (Iterator<T> it = collection.iterator(); it.hasNext(); ) {
            // Removal goes through Iterator.remove, so deleting while walking the collection does
            // not throw ConcurrentModificationException. Example: [1, 2, 3] with the test n > 1
            // leaves [1].
            if (filter.test(it.next())) it.remove();
        }
    }
}
