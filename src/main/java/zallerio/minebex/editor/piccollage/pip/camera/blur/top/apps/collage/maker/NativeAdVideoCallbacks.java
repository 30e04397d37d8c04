package zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker;

/** Video events of the home screen's native ad; nothing to do on any of them. */
public class NativeAdVideoCallbacks extends c.d.b.a.a.q.a_2 {
    public final MainActivity activity;

    public NativeAdVideoCallbacks(MainActivity activity) {
        this.activity = activity;
    }
}
