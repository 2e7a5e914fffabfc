package kotlin.jvm.internal;

public abstract class l_2 extends o_2 implements n1.h_2 {
    public l_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public n1.b_2 computeReflected() {
        // Throws NullPointerException if t_2.a is null; otherwise this object is returned as its
        // own reflected form.
        t_2.a.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        // getReflected must return an n1.h_2, or the cast throws.
        return ((n1.h_2) getReflected()).getDelegate();
    }

    @Override
    public n1.j_2 getGetter() {
        return ((n1.h_2) getReflected()).getGetter();
    }

    public n1.i_2 getGetter_2() {
        return getGetter();
    }

    @Override
    public n1.g_2 getSetter() {
        return ((n1.h_2) getReflected()).getSetter();
    }

    public n1.f_2 getSetter_2() {
        return getSetter();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
