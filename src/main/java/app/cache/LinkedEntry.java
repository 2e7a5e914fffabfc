/*
 * A node holding a key, a replaceable value and next/previous links; the links are public fields
 * that the owning map and EntryRangeIterator read and rewrite directly.
 */
package app.cache;

import java.util.Map;
import java.util.Objects;

/**
 * An entry of LinkedEntryMap, linked to the next and previous entries. Entries are equal when their
 * keys and values are.
 */
public class LinkedEntry implements Map.Entry {
    public final Object key;
    public Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry that = (Map.Entry) o;
        return Objects.equals(key, that.getKey()) && Objects.equals(value, that.getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, with null counting as 0, which is the Map.Entry contract, so
        // equal entries from other map types hash alike; a key and value with equal hashes give 0.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
