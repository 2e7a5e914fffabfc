package app.callbacks;

import x0.a_2;

/**
 * Base type for function lambdas with 0 arguments.
 */
public interface Function0<_Tr> extends a_2 {

    /**
     * Invokes this function.
     */
    _Tr invoke();

}
