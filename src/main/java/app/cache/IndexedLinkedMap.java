/*
 * Keeps LinkedEntryMap's insertion-ordered chain and adds a HashMap from key to node, so findEntry
 * is a hash lookup instead of a walk from head, while put and removeEntry keep the index and the
 * chain in step.
 */
package app.cache;

import java.util.HashMap;

public final class IndexedLinkedMap<K, V> extends LinkedEntryMap<K, V> {
    public final HashMap<K, LinkedEntry> index = new HashMap<>();

    @Override
    public LinkedEntry findEntry(Object key) {
        return index.get(key);
    }

    @Override
    public V put(K key, V value) {
        final LinkedEntry existing = findEntry(key);
        if (existing != null) return (V) existing.value;

        final HashMap<K, LinkedEntry> index = this.index;

        final LinkedEntry newEntry = new LinkedEntry(key, value);
        size++;
        if (tail == null) {
            head = tail = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.previous = tail;
            tail = newEntry;
        }

        index.put(key, newEntry);
        return null;
    }

    @Override
    public V removeEntry(final Object key) {
        final V v = super.removeEntry(key);
        // This must run after super.removeEntry, because that call finds the node through
        // findEntry, which reads this index.
        index.remove(key);
        return v;
    }
}
