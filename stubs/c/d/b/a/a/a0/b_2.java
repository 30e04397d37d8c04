// Stands in for the Google Mobile Ads SDK: a native ad.
package c.d.b.a.a.a0;

import c.d.b.a.e.a.v1;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract v1 f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public interface c_2 {
        void a(b_2 ad);
    }
}
