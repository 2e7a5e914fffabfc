package app.cache;

import java.util.Iterator;

/**
 * Iterates from a start to an end entry: kind 0 ascending (by next links), any other kind
 * descending. Removals reported through onRemove(entry) move the iterator past the removed entry.
 */
public class EntryRangeIterator extends RemovalListener implements Iterator {
    private LinkedEntry next;
    private LinkedEntry end;
    private final int kind;

    public EntryRangeIterator(LinkedEntry start, LinkedEntry end, int kind) {
        this.next = start;
        this.end = end;
        this.kind = kind;
    }

    private LinkedEntry forward(LinkedEntry entry) {
        return kind == 0 ? entry.next : entry.previous;
    }

    private LinkedEntry backward(LinkedEntry entry) {
        return kind == 0 ? entry.previous : entry.next;
    }

    private LinkedEntry following() {
        return next == end || next == null ? null : forward(next);
    }

    @Override
    public void onRemove(LinkedEntry entry) {
        if (end == entry && entry == next) {
            next = null;
            end = null;
        }
        if (end == entry) end = backward(end);
        if (next == entry) next = following();
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        LinkedEntry result = next;
        next = following();
        return result;
    }
}
