package app.cache;

/**
 * Something LinkedEntryMap tells of each removal, before the entry is unlinked.
 */
public abstract class e_2 {
    public abstract void a(c_2 entry);
}
