/*
 * A property reference whose getter, setter and delegate all come from the reflected form that
 * CallableRef.getReflected computes and caches. The default computeReflected returns the object
 * itself, and getReflected then throws UnsupportedOperationException, so those three accessors
 * only work in subclasses that override computeReflected. invoke forwards to get, which subclasses
 * supply.
 */
package kotlin.jvm.internal;

import app.reflect.CallableMember;
import app.reflect.MutableProperty0;
import app.reflect.MutableProperty0Setter;
import app.reflect.Property0Getter;
import app.reflect.PropertyGetter;
import app.reflect.PropertySetter;

public abstract class MutablePropertyRef0 extends CallableRef implements MutableProperty0 {
    public MutablePropertyRef0(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public CallableMember computeReflected() {
        // Throws NullPointerException if SelfReflectionFactory.INSTANCE is null; otherwise this
        // object is returned as its own reflected form.
        SelfReflectionFactory.INSTANCE.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        // getReflected must return an MutableProperty0, or the cast throws.
        return ((MutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public Property0Getter getGetter() {
        return ((MutableProperty0) getReflected()).getGetter();
    }

    /**
     * The getPropertyGetter and getPropertySetter methods widen the typed accessors to the base
     * interfaces, with the same results and the same failures.
     */
    public PropertyGetter getPropertyGetter() {
        return getGetter();
    }

    @Override
    public MutableProperty0Setter getSetter() {
        return ((MutableProperty0) getReflected()).getSetter();
    }

    public PropertySetter getPropertySetter() {
        return getSetter();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
