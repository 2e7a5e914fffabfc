/*
 * Walks a LinkedEntryMap's chain from head through next links. As a RemovalListener, it steps back
 * to the previous node when its current node is removed, so the following next() still reaches the
 * removed node's successor. Past the end, next() returns null rather than throwing.
 */
package app.cache;

import java.util.Iterator;
import java.util.Map;

public final class LinkedMapIterator<K, V> extends RemovalListener implements Iterator<Map.Entry<K, V>> {
    public final LinkedEntryMap<K, V> map;
    public LinkedEntry current;
    public boolean atStart;

    public LinkedMapIterator(final LinkedEntryMap<K, V> map) {
        this.map = map;
        atStart = true;
    }

    @Override
    public void onRemove(final LinkedEntry entry) {
        if (entry != current) return;
        // Take the chain A, B, C with current at B. Removing B sets current to A, the removal
        // links A.next to C, and next() returns C. If B was head, current becomes null, and
        // atStart makes next() restart at the new head.
        current = current.previous;
        atStart = current == null;
    }

    @Override
    public boolean hasNext() {
        return atStart ? map.head != null : (current != null && current.next != null);
    }

    @Override
    public Map.Entry<K, V> next() {
        if (atStart) {
            atStart = false;
            current = map.head;
        } else {
            current = current != null ? current.next : null;
        }
        return (Map.Entry<K, V>) current;
    }
}
