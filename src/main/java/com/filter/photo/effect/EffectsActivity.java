/*
 * Previews colour effects on CollageActivity.sharedBitmap, which the caller must set before
 * starting this screen. Each effect button draws the untouched shared picture through a
 * ColorMatrix into a new bitmap, so effects replace each other rather than stack. Apply stores the
 * last result back into sharedBitmap and finishes with RESULT_OK. Cancel finishes with
 * RESULT_CANCELED and leaves sharedBitmap as it was.
 */
package com.filter.photo.effect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.minebex.lib.CollageActivity;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** Colour effects on CollageActivity.sharedBitmap; Apply hands the result back through it. */
public class EffectsActivity extends Activity implements View.OnClickListener {
    public ImageView preview;
    /**
     * Starts as the shared picture itself, so Apply with no effect chosen hands back the same
     * bitmap.
     */
    public Bitmap result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);
        preview = (ImageView) findViewById(R.id.effect_preview);
        result = CollageActivity.sharedBitmap;
        preview.setImageBitmap(result);
        for (int id : new int[]{R.id.effect_none, R.id.effect_gray, R.id.effect_sepia, R.id.effect_invert,
                R.id.effect_apply, R.id.effect_cancel})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.effect_apply) {
            CollageActivity.sharedBitmap = result;
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (id == R.id.effect_cancel) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A new ColorMatrix is the identity, and the None button uses it unchanged to draw a plain
        // copy.
        ColorMatrix matrix = new ColorMatrix();
        // Grey sets saturation to zero. The invert rows map each colour channel c to 255 - c and
        // keep alpha, so red (255,0,0) becomes cyan (0,255,255).
        if (id == R.id.effect_gray)
            matrix.setSaturation(0f);
        else if (id == R.id.effect_sepia)
            matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
        else if (id == R.id.effect_invert)
            matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        Bitmap source = CollageActivity.sharedBitmap;
        // A fresh ARGB_8888 bitmap is made each time and the source is never altered, so Cancel
        // needs nothing undone.
        result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        preview.setImageBitmap(result);
    }
}
