package app.cache;

import app.cache.c_2;
import app.cache.e_2;
import java.util.Iterator;
import java.util.Map;

public final class LinkedMapIterator<K, V> extends e_2 implements Iterator<Map.Entry<K, V>> {
    public final LinkedEntryMap<K, V> map;
    public c_2 current;
    public boolean atStart;

    public LinkedMapIterator(final LinkedEntryMap<K, V> map) {
        this.map = map;
        atStart = true;
    }

    @Override
    public void a(final c_2 entry) {
        if (entry != current) return;
        current = current.e;
        atStart = current == null;
    }

    @Override
    public boolean hasNext() {
        return atStart ? map.head != null : (current != null && current.d != null);
    }

    @Override
    public Map.Entry<K, V> next() {
        if (atStart) {
            atStart = false;
            current = map.head;
        } else {
            current = current != null ? current.d : null;
        }
        return (Map.Entry<K, V>) current;
    }
}
