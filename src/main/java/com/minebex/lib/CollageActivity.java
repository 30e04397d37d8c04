/*
 * Builds one square picture, as wide as the screen, from the image paths in the "paths" extra,
 * shows it, and lets Save write it as a JPEG and open the viewer. Photos that fail to load are
 * dropped, and the rest go into a grid of at most three by three cells. In scrapbook mode each
 * photo is shrunk, given a white border and tilted on a flat colour. In blur mode each photo is
 * fitted whole over a blurred copy of the first one. Otherwise each photo is centre-cropped to
 * fill its cell.
 */
package com.minebex.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blur.helper.BlurHelper;
import com.collage.promo.AppConfig;
import com.collage.util.AppUtils;
import com.minebex.photocreation.LargeImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** The collage screen: one square picture (collage, blur or scrapbook) from the chosen photos, and Save.
 *  Its static sharedBitmap hands a picture to and from the effects screen. */
public class CollageActivity extends Activity {
    /**
     * Static, so one bitmap is shared between this screen and EffectsActivity, which reads its
     * input from here and writes its result back.
     */
    public static Bitmap sharedBitmap;
    public Bitmap picture;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // The screen width is stored before it is used as the picture's side.
        AppConfig.screenWidth = size.x;
        setContentView(R.layout.activity_collage);
        int side = AppConfig.screenWidth;
        ArrayList<Bitmap> photos = new ArrayList<>();
        for (String path : getIntent().getStringArrayListExtra("paths")) {
            // Each photo is decoded with its longer side at most side, so no photo is larger than
            // the whole picture.
            Bitmap photo = AppUtils.loadBitmap(path, side);
            if (photo != null)
                photos.add(photo);
        }
        picture = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        int n = photos.size();
        // Grid size by photo count: 1 gives 1x1, 2 gives 2x1, 3 to 4 give 2x2, and 5 or more give
        // 3x3. With no photo loaded, the picture is only its background.
        int cols = n <= 1 ? 1 : n <= 4 ? 2 : 3, rows = n <= 2 ? 1 : n <= 4 ? 2 : 3;
        boolean blur = getIntent().getBooleanExtra("blur", false);
        if (getIntent().getBooleanExtra("scrapbook", false)) {
            canvas.drawColor(0xFFF5EFE0);
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setColor(0xFFFFFFFF);
            // The border width is a sixtieth of the side, for example 18 px on a 1080 px picture.
            float edge = side / 60f;
            for (int i = 0; i < n; i++) {
                RectF cell = cell(side, cols, rows, i);
                // Each photo is fitted into 70% of its cell and then moved so its centre matches
                // the cell's centre.
                RectF r = fit(photos.get(i), new RectF(0, 0, cell.width() * 0.7f, cell.height() * 0.7f));
                r.offset(cell.centerX() - r.centerX(), cell.centerY() - r.centerY());
                canvas.save();
                // Alternate photos tilt by +8 and -8 degrees about their own centre. The border is
                // drawn inside the same rotation, so it turns with its photo.
                canvas.rotate(i % 2 == 0 ? 8 : -8, r.centerX(), r.centerY());
                canvas.drawRect(r.left - edge, r.top - edge, r.right + edge, r.bottom + edge, border);
                canvas.drawBitmap(photos.get(i), null, r, paint);
                canvas.restore();
            }
        } else {
            canvas.drawColor(0xFFFFFFFF);
            if (blur && n > 0) {
                Bitmap ground = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                // The first photo, centre-cropped to a square, fills the whole ground, which is
                // then passed through BlurHelper.blur and drawn behind the photos.
                new Canvas(ground).drawBitmap(photos.get(0), crop(photos.get(0), side, side), new RectF(0, 0, side, side), paint);
                canvas.drawBitmap(BlurHelper.blur(this, ground, 12f), 0, 0, paint);
            }
            for (int i = 0; i < n; i++) {
                Bitmap photo = photos.get(i);
                RectF cell = cell(side, cols, rows, i);
                // Blur mode fits photos whole so the blurred ground shows around them; the plain
                // grid crops each photo to cover its cell.
                if (blur)
                    canvas.drawBitmap(photo, null, fit(photo, cell), paint);
                else
                    canvas.drawBitmap(photo, crop(photo, cell.width(), cell.height()), cell, paint);
            }
        }
        ((ImageView) findViewById(R.id.collage_image)).setImageBitmap(picture);
        findViewById(R.id.collage_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Multiplies before the integer divide, so neighbouring cells share exact edges with no gaps.
     * For example, side 1080 in a 3x3 grid, i 4: column 1, row 1, giving 360,360,720,720.
     */
    static RectF cell(int side, int cols, int rows, int i) {
        int col = i % cols, row = i / cols;
        return new RectF(side * col / cols, side * row / rows, side * (col + 1) / cols, side * (row + 1) / rows);
    }

    /** The centre part of the photo with the shape of a w x h box. */
    static Rect crop(Bitmap photo, float w, float h) {
        // The larger of the two scales makes the box cover the photo both ways, and dividing the
        // box by that scale gives a source region with the box's shape. For example, a 400x300
        // photo and a 100x100 box give scale 1/3 and a 300x300 region at x 50, y 0.
        float scale = Math.max(w / photo.getWidth(), h / photo.getHeight());
        int cw = Math.round(w / scale), ch = Math.round(h / scale);
        int x = (photo.getWidth() - cw) / 2, y = (photo.getHeight() - ch) / 2;
        return new Rect(x, y, x + cw, y + ch);
    }

    /** The photo scaled to fit in the box, aspect kept, centred. */
    static RectF fit(Bitmap photo, RectF box) {
        // The smaller of the two scales keeps the whole photo inside the box. For example, 400x300
        // into 100x100 gives scale 0.25 and a 100x75 rectangle with 12.5 px left above and below.
        float scale = Math.min(box.width() / photo.getWidth(), box.height() / photo.getHeight());
        float w = photo.getWidth() * scale, h = photo.getHeight() * scale;
        return new RectF(box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2);
    }

    public void save() {
        // The result of mkdirs is not checked. If the folder cannot be made, opening the stream
        // throws and the catch below handles it.
        AppConfig.saveFolder.mkdirs();
        // The file name is the current time in milliseconds.
        File file = new File(AppConfig.saveFolder, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // compress answers false when the stream could not take the whole JPEG.
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out))
                throw new IOException("The JPEG was not written whole");
        } catch (IOException e) {
            AppUtils.logError("Saving the collage failed", e);
            // A partly written file is deleted so that MyPhotos, which lists every .jpg in the
            // folder, never shows it.
            file.delete();
            return;
        }
        // The viewer is opened only after the whole JPEG has been written.
        Intent intent = new Intent(this, LargeImageActivity.class);
        intent.putExtra("iimage", file.getAbsolutePath());
        startActivity(intent);
    }
}
