// Stands in for the Google Mobile Ads SDK: a load error (code and message).
package c.d.b.a.a;

public class l {
    public final int a;
    public final String b;

    public l(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
