package app.callbacks;

import kotlin.Function;

/**
 * Base type for function lambdas with 0 arguments.
 */
public interface Function0<_Tr> extends Function<_Tr> {

    /**
     * Invokes this function.
     */
    _Tr invoke();

}
