package kotlin.jvm.internal;

/**
 * A callable reference: the bound receiver, the owner class, the name and the JVM signature.
 */
public abstract class o_2 implements n1.b_2 {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int flags;
    private n1.b_2 reflected;

    public o_2(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    protected abstract n1.b_2 computeReflected();

    /**
     * The full reflected form. A reference that reflects only itself has none, so this throws
     * rather than loop back into it.
     */
    public n1.b_2 getReflected() {
        if (reflected == null) reflected = computeReflected();
        if (reflected == this) throw new UnsupportedOperationException("No reflection for " + name + " " + signature);
        return reflected;
    }

    public Object getBoundReceiver() {
        return receiver;
    }
}
