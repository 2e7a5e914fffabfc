package app.callbacks;

import kotlin.Function;

/**
 * Declares no invoke method, unlike Function0 to Function4.
 */
public interface Function16 extends Function<Object> {

}
