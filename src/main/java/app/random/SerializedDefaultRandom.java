/*
 * Written to the stream in place of the default instance; readResolve turns it back into
 * RandomDefaults.defaultInstance when read.
 */
package app.random;

import java.io.Serializable;

public final class SerializedDefaultRandom implements Serializable {
    private static final long serialVersionUID = 0L;

    public static final SerializedDefaultRandom instance = new SerializedDefaultRandom();

    private Object readResolve() {
        return RandomDefaults.defaultInstance;
    }
}
