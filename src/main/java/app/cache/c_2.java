package app.cache;

import java.util.Map;
import java.util.Objects;

/**
 * An entry of LinkedEntryMap: key b, value c, next entry d, previous entry e. Entries are equal
 * when their keys and values are.
 */
public class c_2 implements Map.Entry {
    public final Object b;
    public Object c;
    public c_2 d;
    public c_2 e;

    public c_2(Object key, Object value) {
        b = key;
        c = value;
    }

    @Override
    public Object getKey() {
        return b;
    }

    @Override
    public Object getValue() {
        return c;
    }

    @Override
    public Object setValue(Object value) {
        Object old = c;
        c = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry that = (Map.Entry) o;
        return Objects.equals(b, that.getKey()) && Objects.equals(c, that.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(b) ^ Objects.hashCode(c);
    }

    @Override
    public String toString() {
        return b + "=" + c;
    }
}
