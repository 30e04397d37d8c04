/*
 * Receives the video lifecycle events of the ads library's VideoController. It overrides none of
 * them, so each event gets the base class behaviour, and it keeps only the MainActivity it was
 * built with.
 */
package zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker;

import com.google.android.gms.ads.VideoController;

/** Video events of the home screen's native ad; nothing to do on any of them. */
public class NativeAdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final MainActivity activity;

    public NativeAdVideoCallbacks(MainActivity activity) {
        this.activity = activity;
    }
}
