// Stands in for the Google Mobile Ads SDK: an ad request and its builder.
package c.d.b.a.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
