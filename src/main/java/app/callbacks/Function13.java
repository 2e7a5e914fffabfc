package app.callbacks;

import x0.a_2;

/**
 * Declares no invoke method, unlike Function0 to Function4; only a_2's members apply.
 */
public interface Function13 extends a_2 {

}
