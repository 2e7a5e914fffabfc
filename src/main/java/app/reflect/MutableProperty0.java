package app.reflect;

/**
 * A mutable property of no receiver: read it with get() or invoke().
 */
public interface MutableProperty0 extends CallableMember {
    Object get();

    Object invoke();

    Object getDelegate();

    Property0Getter getGetter();

    MutableProperty0Setter getSetter();
}
