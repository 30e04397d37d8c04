// Stands in for the Google Mobile Ads SDK: native ad options holder.
package c.d.b.a.e.a;

import c.d.b.a.a.r;

public class l2 {
    public l2(r options) {
    }
}
