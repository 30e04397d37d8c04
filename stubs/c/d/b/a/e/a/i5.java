// Stands in for the Google Mobile Ads SDK: native ad loading options.
package c.d.b.a.e.a;

public class i5 {
    public i5(int a, boolean b, int c, boolean d, int e, l2 f, boolean g, int h) {
    }
}
