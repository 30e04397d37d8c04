// Stands in for the Google Mobile Ads SDK: an ad request.
package c.d.b.a.e.a;

public class k1 {
    public k1(j1 builder) {
    }
}
