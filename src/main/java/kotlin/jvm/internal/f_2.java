package kotlin.jvm.internal;

/**
 * An object with a functional delegate.
 */
public interface f_2 {
    /**
     * Returns the functional delegate.
     */
    x0.a_2 getFunctionDelegate();
}
