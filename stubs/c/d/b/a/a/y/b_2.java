// Stands in for the Google Mobile Ads SDK: interstitial load callback.
package c.d.b.a.a.y;

import c.d.b.a.a.l;

public abstract class b_2 {
    public abstract void a(l error);

    public abstract void b(a_2 ad);
}
