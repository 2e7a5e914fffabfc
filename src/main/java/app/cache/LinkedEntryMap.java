/*
 * Stores key/value pairs in a doubly linked chain in insertion order, and put and removeEntry
 * update head, tail and size together. Lookup walks from head unless a subclass overrides
 * findEntry. Each iterator() call registers its iterator under a weak key, and removeEntry
 * notifies every registered listener before unlinking a node. equals, hashCode and toString all
 * traverse through iterator().
 */
package app.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
    // Live iterators, notified when an entry is removed
    public final WeakHashMap iterators = new WeakHashMap<>();

    public LinkedEntry head;
    public LinkedEntry tail;
    public int size = 0;

    public LinkedEntry findEntry(final Object key) {
        LinkedEntry current = head;
        while (current != null && !current.key.equals(key)) current = current.next;
        return current;
    }

    /**
     * If the key is already present, the stored value is left unchanged and returned, and the
     * chain and size stay the same; for a new key the call returns null.
     */
    public V put(final K key, final V value) {
        final LinkedEntry existing = findEntry(key);
        if (existing != null) return (V) existing.value;

        final LinkedEntry newEntry = new LinkedEntry(key, value);
        size++;
        if (tail == null) {
            head = tail = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.previous = tail;
            tail = newEntry;
        }
        return null;
    }

    public V removeEntry(final Object key) {
        final LinkedEntry entry = findEntry(key);
        if (entry == null) return null;
        size--;
        // Listeners run after size drops but before unlinking, so they still see entry.previous.
        // LinkedMapIterator.onRemove relies on this to step back.
        if (!iterators.isEmpty()) {
            for (final RemovalListener iterator : (Set<RemovalListener>) iterators.keySet()) iterator.onRemove(entry);
        }

        final LinkedEntry eprev = entry.previous;
        if (eprev != null) eprev.next = entry.next;
        else head = entry.next;

        final LinkedEntry enext = entry.next;
        if (enext != null) enext.previous = eprev;
        else tail = eprev;

        // Clearing both links stops the detached node from reaching the chain.
        entry.next = entry.previous = null;
        return (V) entry.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedEntryMap)) return false;

        LinkedEntryMap<?, ?> that = (LinkedEntryMap<?, ?>) o;
        // Entries are compared in pairs, in the order the two iterators yield them.
        if (size != that.size) return false;

        Iterator<Map.Entry<K, V>> i = iterator();
        Iterator<?> o2 = that.iterator();
        while (true) {
            boolean hasNext = i.hasNext();
            if (hasNext != o2.hasNext()) return false;
            if (!hasNext) return true;

            Map.Entry<K, V> o1 = i.next();
            Object e2 = o2.next();
            if (o1 == null && e2 != null || o1 != null && !o1.equals(e2)) return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            final Map.Entry<K, V> o = i.next();
            // Sums the entry hashes, so the order of entries does not matter, and int overflow
            // wraps. For example, entries hashing to 3 and 5 give 8.
            h += o.hashCode();
        }
        return h;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        final EntryRangeIterator iter = new EntryRangeIterator(head, tail, 0);
        iterators.put(iter, Boolean.FALSE);
        return iter;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        final Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            sb.append(i.next() + (i.hasNext() ? ", " : ""));
        }
        return sb.append("]").toString();
    }
}
