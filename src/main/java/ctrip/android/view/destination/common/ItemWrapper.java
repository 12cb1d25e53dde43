/*
 * Pairs a value with an optional untyped extra. wrapAll wraps each element of a list, in order,
 * with no extra.
 */
package ctrip.android.view.destination.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 带附加值的Item包装器
 *
 * @param <T>
 */
public class ItemWrapper<T> {
    public ItemWrapper(T value) {
        this.value = value;
    }

    public ItemWrapper(T value, Object extra) {
        this.value = value;
        this.extra = extra;
    }

    private T      value;
    private Object extra;

    public static <T> List<ItemWrapper<T>> wrapAll(List<T> list) {
        List<ItemWrapper<T>> wrappers = new ArrayList<ItemWrapper<T>>();
        // A null list throws NullPointerException. Null elements are wrapped as they are and
        // report false from hasValue.
        for (T item : list) {
            wrappers.add(new ItemWrapper<T>(item));
        }
        return wrappers;
    }

    public boolean hasValue() {
        return this.value != null;
    }

    public T getValue() {
        return this.value;
    }

    public Object getExtra() {
        return this.extra;
    }
}
