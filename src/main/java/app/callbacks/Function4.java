package app.callbacks;

import x0.a_2;

/**
 * Base type for function lambdas with 4 arguments.
 */
public interface Function4<_T0, _T1, _T2, _T3, _Tr> extends a_2 {

    /**
     * Invokes this function.
     */
    _Tr invoke(_T0 p0, _T1 p1, _T2 p2, _T3 p3);

}
