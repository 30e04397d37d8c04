// Stands in for the Google Mobile Ads SDK: interstitial ad; every load answers "no fill".
package c.d.b.a.a.y;

import android.app.Activity;
import android.content.Context;

import c.d.b.a.a.e_2;
import c.d.b.a.a.l;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.a(new l());
    }

    public abstract void d(Activity activity);
}
