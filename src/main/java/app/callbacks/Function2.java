package app.callbacks;

import kotlin.Function;

/**
 * Base type for function lambdas with 2 arguments.
 */
public interface Function2<_T0, _T1, _Tr> extends Function<_Tr> {
    /**
     * Invokes this function.
     */
    _Tr invoke(_T0 p0, _T1 p1);
}
