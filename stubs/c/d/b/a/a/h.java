// Stands in for the Google Mobile Ads SDK: banner view; every load answers "no fill".
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    private String adUnitId;
    private c_2 adListener;

    public h(Context context) {
        super(context);
    }

    public void e(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void f(c_2 listener) {
        adListener = listener;
    }

    public void b(e_2 request) {
        if (adListener != null) {
            adListener.c(new l(3, "No fill."));
        }
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
