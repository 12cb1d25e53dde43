/*
 * LinkedHashMap that evicts its oldest entry when an insert pushes the size past maxSize; a
 * maxSize of zero or less falls back to 1000.
 */
package ctrip.android.view.schedule.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @功能: 限定大小容量的可自动移除最老缓存的Map
 */
public class CacheLRU<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = -9113547136844065755L;

    private final int maxSize;

    public CacheLRU(int initialCapacity, int maxSize) {
        super(initialCapacity);
        if (maxSize <= 0)
            maxSize = 1000;
        this.maxSize = maxSize;
    }

    /**
     * LinkedHashMap calls this after each insert. With maxSize 3, the fourth put makes the size 4
     * and drops the first-inserted key; the super constructor keeps insertion order, so reads do
     * not refresh an entry.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
