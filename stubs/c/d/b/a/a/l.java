// Stands in for the Google Mobile Ads SDK: a load error.
package c.d.b.a.a;

public class l {
}
