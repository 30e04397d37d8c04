// Stands in for the Google Mobile Ads SDK: a native ad built from given assets (any may be null).
package c.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.d.b.a.a.a0.b_2;

public class kg extends b_2 {
    private final String headline;
    private final String body;
    private final String callToAction;
    public final a_2 c_4;
    private final String price;
    private final String store;
    private final Double rating;
    private final String advertiser;
    private final v1 media = new v1();

    public kg(String headline, String body, String callToAction, Drawable icon, String price,
              String store, Double rating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c_4 = icon == null ? null : new a_2(icon);
        this.price = price;
        this.store = store;
        this.rating = rating;
        this.advertiser = advertiser;
    }

    public void a() {
    }

    public String b() {
        return advertiser;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public v1 f() {
        return media;
    }

    public String g() {
        return price;
    }

    public Double h() {
        return rating;
    }

    public String i() {
        return store;
    }

    public static class a_2 {
        public final Drawable b;

        a_2(Drawable b) {
            this.b = b;
        }
    }
}
