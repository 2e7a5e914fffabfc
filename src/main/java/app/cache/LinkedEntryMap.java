package app.cache;

import app.cache.b_2;
import app.cache.c_2;
import app.cache.e_2;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps entries in insertion order on a doubly linked chain; lookup here is a linear scan, so put
 * and removeEntry cost O(n).
 */
public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
    // Live iterators, notified when an entry is removed
    public final WeakHashMap iterators = new WeakHashMap<>();

    public c_2 head;
    public c_2 tail;
    public int size = 0;

    /**
     * Returns null when no stored key equals the argument; equals is called on the stored key, not
     * the argument.
     */
    public c_2 findEntry(final Object key) {
        c_2 current = head;
        while (current != null && !current.b.equals(key)) current = current.d;
        return current;
    }

    /**
     * An existing key is never overwritten; its old value stays and is returned. For example,
     * put(k, 1) then put(k, 2) keeps 1 and returns 1.
     */
    public V put(final K key, final V value) {
        final c_2 existing = findEntry(key);
        if (existing != null) return (V) existing.c;

        final c_2 newEntry = new c_2(key, value);
        size++;
        if (tail == null) {
            head = tail = newEntry;
        } else {
            tail.d = newEntry;
            newEntry.e = tail;
            tail = newEntry;
        }
        return null;
    }

    public V removeEntry(final Object key) {
        final c_2 entry = findEntry(key);
        if (entry == null) return null;
        size--;
        // Iterators are told before the entry is unlinked, while its back link still reaches the
        // predecessor.
        if (!iterators.isEmpty()) {
            for (final e_2 iterator : (Set<e_2>) iterators.keySet()) iterator.a(entry);
        }

        final c_2 eprev = entry.e;
        if (eprev != null) eprev.d = entry.d;
        else head = entry.d;

        final c_2 enext = entry.d;
        if (enext != null) enext.e = eprev;
        else tail = eprev;

        // The removed entry keeps no links into the chain.
        entry.d = entry.e = null;
        return (V) entry.c;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkedEntryMap)) return false;

        LinkedEntryMap<?, ?> that = (LinkedEntryMap<?, ?>) o;
        // Order matters: the same entries inserted in another order make the maps unequal.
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
        // The sum ignores order and wraps on overflow; equal maps hold equal entries, so they hash
        // alike.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            final Map.Entry<K, V> o = i.next();
            h += o.hashCode();
        }
        return h;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        final b_2 iter = new b_2(head, tail, 0);
        // Every call registers the iterator, including those made by equals, hashCode and
        // toString.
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
