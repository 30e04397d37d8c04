/*
 * Parallel arrays indexed by style number, each with three entries, so one index picks an overlay,
 * its mask and its thumb.
 */
package com.collage.pip;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** The PIP styles: overlays, their masks, thumbs, and each mask's x,y inside its overlay. */
public class PipStyleData {
    public static final int[] pipStyleResources = {
            R.drawable.pip_style_1, R.drawable.pip_style_2, R.drawable.pip_style_3};
    public static final int[] pipStyleMaskResources = {
            R.drawable.pip_style_1_mask, R.drawable.pip_style_2_mask, R.drawable.pip_style_3_mask};
    public static final int[] pipStyleComponentThumbs = {
            R.drawable.pip_style_1_thumb, R.drawable.pip_style_2_thumb, R.drawable.pip_style_3_thumb};
    /**
     * Two entries per style: style i uses [2i] as x and [2i+1] as y, so style 2 has x 40 and y 60.
     */
    public static final int[] pipStylePoints = {75, 75, 70, 70, 40, 60};
}
