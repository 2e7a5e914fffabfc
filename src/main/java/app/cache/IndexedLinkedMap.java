package app.cache;

import app.cache.c_2;
import java.util.HashMap;

/**
 * findEntry reads index instead of scanning, so index must hold exactly the entries on the chain.
 */
public final class IndexedLinkedMap<K, V> extends LinkedEntryMap<K, V> {
    public final HashMap<K, c_2> index = new HashMap<>();

    @Override
    public c_2 findEntry(Object key) {
        return index.get(key);
    }

    @Override
    public V put(K key, V value) {
        final c_2 existing = findEntry(key);
        if (existing != null) return (V) existing.c;

        final HashMap<K, c_2> index = this.index;

        final c_2 newEntry = new c_2(key, value);
        size++;
        if (tail == null) {
            head = tail = newEntry;
        } else {
            tail.d = newEntry;
            newEntry.e = tail;
            tail = newEntry;
        }

        index.put(key, newEntry);
        return null;
    }

    @Override
    public V removeEntry(final Object key) {
        // The parent finds the entry through index, so the key stays indexed until
        // super.removeEntry returns.
        final V v = super.removeEntry(key);
        index.remove(key);
        return v;
    }
}
