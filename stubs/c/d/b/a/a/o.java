// Stands in for the Google Mobile Ads SDK: request configuration and its builder.
package c.d.b.a.a;

import java.util.List;

public class o {
    private final int a;
    private final int b;
    private final String c;
    private final List<String> d;

    public o(int a, int b, String c, List<String> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public a_2 a() {
        return new a_2(this);
    }

    public static class a_2 {
        private int a;
        private final int b;
        private final String c;
        private final List<String> d;

        a_2(o from) {
            a = from.a;
            b = from.b;
            c = from.c;
            d = from.d;
        }

        public void b(int value) {
            a = value;
        }

        public o a() {
            return new o(a, b, c, d);
        }
    }
}
