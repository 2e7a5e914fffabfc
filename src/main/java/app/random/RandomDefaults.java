/*
 * Holds the shared default instance and the RandomSource chosen once, when the class initializes.
 */
package app.random;

import platform.PlatformVersion;

public abstract class RandomDefaults {
    public static final DefaultRandomReplacer defaultInstance = new DefaultRandomReplacer();

    public static final RandomSource defaultRandom;

    static {
        // Choose the implementation by the platform's API level
        Integer apiLevel = PlatformVersion.apiLevel;
        // A null level counts as modern: 33 selects LegacyRandomSource, while 34 or null selects
        // ThreadLocalRandomSource.
        defaultRandom = apiLevel != null && apiLevel.intValue() < 34 ? new LegacyRandomSource() : new ThreadLocalRandomSource();
    }
}
