package app.cache;

import java.util.Iterator;

/**
 * Iterates from a start to an end entry: kind 0 ascending (by next links), any other kind
 * descending. Removals reported through a(entry) move the iterator past the removed entry.
 */
public class b_2 extends e_2 implements Iterator {
    private c_2 next;
    private c_2 end;
    private final int kind;

    public b_2(c_2 start, c_2 end, int kind) {
        this.next = start;
        this.end = end;
        this.kind = kind;
    }

    private c_2 forward(c_2 entry) {
        return kind == 0 ? entry.d : entry.e;
    }

    private c_2 backward(c_2 entry) {
        return kind == 0 ? entry.e : entry.d;
    }

    private c_2 following() {
        return next == end || next == null ? null : forward(next);
    }

    @Override
    public void a(c_2 entry) {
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
        c_2 result = next;
        next = following();
        return result;
    }
}
