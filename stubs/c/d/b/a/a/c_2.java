// Stands in for the Google Mobile Ads SDK: ad listener.
package c.d.b.a.a;

public abstract class c_2 {
    public abstract void c(l error);
}
