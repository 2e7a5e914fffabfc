package app.cache;

/**
 * Something LinkedEntryMap tells of each removal, before the entry is unlinked.
 */
public abstract class RemovalListener {
    public abstract void onRemove(LinkedEntry entry);
}
