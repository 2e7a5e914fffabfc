package app.callbacks;

import x0.a_2;

/**
 * Base type for function lambdas with 2 arguments.
 */
public interface Function2<_T0, _T1, _Tr> extends a_2 {
    /**
     * Invokes this function.
     */
    _Tr invoke(_T0 p0, _T1 p1);
}
