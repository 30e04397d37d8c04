/*
 * Opens a full-screen WebView with JavaScript enabled and loads game_zone.html relative to
 * AppConfig.webPageBaseUrl. The WebView is the whole content of the screen.
 */
package zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.collage.promo.AppConfig;

/** Shows the game zone page. */
public class GameAd extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(AppConfig.webPageBaseUrl + "game_zone.html");
    }
}
