// Stands in for the Google Mobile Ads SDK: native ad loader; it hands out only the ads a test queued, else "no fill".
package c.d.b.a.a;

import android.content.Context;
import android.os.RemoteException;

import c.d.b.a.a.a0.b_2;
import c.d.b.a.e.a.i5;
import c.d.b.a.e.a.k1;

import java.util.ArrayDeque;

public class d_2 {
    private static final ArrayDeque<b_2> queued = new ArrayDeque<>();
    public final f a;
    public final Context b;
    public final f c_4;

    d_2(Context context, f loader) {
        a = loader;
        b = context;
        c_4 = loader;
    }

    public static void queue(b_2 ad) {
        queued.add(ad);
    }

    public static class f {
        private b_2.c_2 nativeListener;
        private c_2 adListener;

        public void G1(i5 options) throws RemoteException {
        }

        public k1 a(Context context, k1 request) {
            return request;
        }

        public void W(k1 request) throws RemoteException {
            b_2 ad = queued.poll();
            if (ad != null) {
                nativeListener.a(ad);
            } else if (adListener != null) {
                adListener.c(new l());
            }
        }
    }

    public static class a_2 {
        private final Context context;
        public final f b = new f();

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public void b(b_2.c_2 listener) {
            b.nativeListener = listener;
        }

        public void c(c_2 listener) {
            b.adListener = listener;
        }

        public d_2 a() {
            return new d_2(context, b);
        }
    }
}
