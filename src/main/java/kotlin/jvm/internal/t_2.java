package kotlin.jvm.internal;

/**
 * The reflection factory. No full reflection is available here, so a reference reflects itself.
 */
public final class t_2 {
    public static final t_2 a = new t_2();
}
