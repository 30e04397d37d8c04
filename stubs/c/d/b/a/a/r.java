// Stands in for the Google Mobile Ads SDK: native ad options.
package c.d.b.a.a;

public class r {
    public r(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
