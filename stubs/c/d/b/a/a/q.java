// Stands in for the Google Mobile Ads SDK: video controller (there is never a video).
package c.d.b.a.a;

public class q {
    private a_2 callbacks;

    public boolean a() {
        return false;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
    }
}
