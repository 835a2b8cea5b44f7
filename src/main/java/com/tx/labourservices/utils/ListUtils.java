/*
 * Null-safe emptiness check: a null list counts as empty too.
 */
package com.tx.labourservices.utils;

import java.util.List;

public class ListUtils {

    public static <T>boolean isEmpty(List<T> data) {
        return data == null || data.isEmpty();
    }

}
