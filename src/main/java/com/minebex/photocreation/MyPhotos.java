/*
 * Lists the JPEG files in AppConfig.saveFolder in a grid, newest first by modification time, and
 * opens a tapped one in LargeImageActivity. The folder is read once in onCreate, and the empty
 * view shows only when no file was found. Each cell decodes its thumbnail on demand with
 * AppUtils.loadBitmap, bounded by a third of the screen width.
 */
package com.minebex.photocreation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.collage.promo.AppConfig;
import com.collage.util.AppUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

/** The saved pictures, newest first; a tap opens one. */
public class MyPhotos extends Activity {
    public final List<File> photos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        File[] files = AppConfig.saveFolder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The extension test ignores case, so .JPG files are listed too.
                return name.toLowerCase().endsWith(".jpg");
            }
        });
        // listFiles returns null when the folder is missing or cannot be read, and the list then
        // stays empty.
        if (files != null)
            photos.addAll(Arrays.asList(files));
        Collections.sort(photos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a sorts in descending order, so the latest modification comes
                // first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        findViewById(R.id.my_photos_empty).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);

        // A third of the screen width, for example 360 px on a 1080 px screen. It is used both as
        // the cell side and as the bound for the thumbnail's longer side.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = (GridView) findViewById(R.id.my_photos_grid);
        // Resource id 0 is never inflated, because getView builds its own ImageView.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is, and its size and bitmap are set again for
                // the new position.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(MyPhotos.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // loadBitmap returns null for a file it cannot read, which leaves the cell empty.
                view.setImageBitmap(AppUtils.loadBitmap(photos.get(position).getAbsolutePath(), size));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The absolute path goes under the same "iimage" key that LargeImageActivity
                // reads.
                startActivity(new Intent(MyPhotos.this, LargeImageActivity.class).putExtra("iimage", photos.get(position).getAbsolutePath()));
            }
        });
    }
}
