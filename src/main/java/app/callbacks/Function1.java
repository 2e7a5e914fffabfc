package app.callbacks;

import x0.a_2;

/**
 * Base type for function lambdas with 1 arguments.
 */
public interface Function1<_T0, _Tr> extends a_2 {
    /**
     * Invokes this function.
     */
    _Tr invoke(_T0 p0);
}
