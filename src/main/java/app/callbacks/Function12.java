package app.callbacks;

import kotlin.Function;

/**
 * Declares no invoke method, unlike Function0 to Function4.
 */
public interface Function12 extends Function<Object> {

}
