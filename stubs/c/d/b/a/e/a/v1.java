// Stands in for the Google Mobile Ads SDK: media content.
package c.d.b.a.e.a;

import c.d.b.a.a.q;

public class v1 {
    private final q controller = new q();

    public q a() {
        return controller;
    }
}
