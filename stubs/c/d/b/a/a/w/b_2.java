// Stands in for the Google Mobile Ads SDK: initialisation status.
package c.d.b.a.a.w;

public class b_2 {
}
