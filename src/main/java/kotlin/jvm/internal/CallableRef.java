package kotlin.jvm.internal;

import app.reflect.CallableMember;

/**
 * A callable reference: the bound receiver, the owner class, the name and the JVM signature.
 */
public abstract class CallableRef implements CallableMember {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int flags;
    private CallableMember reflected;

    public CallableRef(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    protected abstract CallableMember computeReflected();

    /**
     * The full reflected form. A reference that reflects only itself has none, so this throws
     * rather than loop back into it.
     */
    public CallableMember getReflected() {
        if (reflected == null) reflected = computeReflected();
        if (reflected == this) throw new UnsupportedOperationException("No reflection for " + name + " " + signature);
        return reflected;
    }

    public Object getBoundReceiver() {
        return receiver;
    }
}
