// Stands in for the Google Mobile Ads SDK: initialisation listener.
package c.d.b.a.a.w;

public interface c_2 {
    void a(b_2 status);
}
