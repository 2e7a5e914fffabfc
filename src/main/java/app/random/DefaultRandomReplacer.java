/*
 * Serializes as the shared SerializedDefaultRandom token, so deserialization yields
 * RandomDefaults.defaultInstance again.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandomReplacer extends RandomDefaults implements Serializable {
    private Object writeReplace() {
        return SerializedDefaultRandom.instance;
    }
}
