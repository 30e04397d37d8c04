/*
 * Adds a menu layout as a hidden child of the activity's content frame on the first attach, then
 * flips its visibility on each toggle.
 */
package com.collage.promo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The side menu of an activity: inflated once over the content, hidden until toggled. */
public class AdHelper {
    public final Activity activity;
    public View menu;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void attachMenu(int layoutId) {
        // Later calls keep the first menu, even when they pass a different layout id.
        if (menu != null)
            return;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflated with the content frame as parent but not attached, so it gets that frame's
        // layout params before addView.
        menu = activity.getLayoutInflater().inflate(layoutId, content, false);
        menu.setVisibility(View.GONE);
        content.addView(menu);
    }

    /**
     * attachMenu must run first. bringToFront keeps the menu above any views added after it.
     */
    public void toggleMenu() {
        menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        menu.bringToFront();
    }
}
