package app.callbacks;

import kotlin.Function;

/**
 * Base type for function lambdas with 1 arguments.
 */
public interface Function1<_T0, _Tr> extends Function<_Tr> {
    /**
     * Invokes this function.
     */
    _Tr invoke(_T0 p0);
}
