// Stands in for the Google Mobile Ads SDK: initialisation and request configuration.
package b.o;

import android.content.Context;

import c.d.b.a.a.o;
import c.d.b.a.a.w.c_2;

import java.util.ArrayList;

public class b_2 {
    private static o configuration = new o(-1, -1, null, new ArrayList<String>());

    public static void n(Context context, c_2 listener) {
        listener.a(new c.d.b.a.a.w.b_2());
    }

    public static void u(o config) {
        configuration = config;
    }

    public static o k() {
        return configuration;
    }
}
