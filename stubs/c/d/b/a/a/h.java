// Stands in for the Google Mobile Ads SDK: banner view; it stays empty, and a load does no work.
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public h(Context context) {
        super(context);
    }

    public void e(String adUnitId) {
    }

    public void b(e_2 request) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
