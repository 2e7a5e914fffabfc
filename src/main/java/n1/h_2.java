package n1;

/**
 * A mutable property of no receiver: read it with get() or invoke().
 */
public interface h_2 extends b_2 {
    Object get();

    Object invoke();

    Object getDelegate();

    j_2 getGetter();

    g_2 getSetter();
}
