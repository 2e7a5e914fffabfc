package platform;

public final class PlatformVersion {
    /** The Android API level, or null off Android. */
    public static final Integer apiLevel = read();

    private static Integer read() {
        try {
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
