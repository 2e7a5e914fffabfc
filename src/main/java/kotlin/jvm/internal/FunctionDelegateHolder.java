package kotlin.jvm.internal;

import kotlin.Function;

/**
 * An object with a functional delegate.
 */
public interface FunctionDelegateHolder {
    /**
     * Returns the functional delegate.
     */
    Function<?> getFunctionDelegate();
}
