package kotlin.jvm.internal;

/**
 * The reflection factory. No full reflection is available here, so a reference reflects itself.
 */
public final class SelfReflectionFactory {
    public static final SelfReflectionFactory INSTANCE = new SelfReflectionFactory();
}
