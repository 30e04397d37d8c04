package c.f.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.collage.picker.GalleryFragment;
import com.collage.picker.ImagePicker;
import com.collage.promo.AppConfig;

import java.io.File;

/** Base of the home screen: its content layout, the gallery, and photos picked or taken. */
public abstract class a_2 extends FragmentActivity {
    public Activity o;
    public GalleryFragment p;
    public ImagePicker q;
    public int r;

    public abstract int E();

    public abstract int[] F();

    public abstract int G();

    public abstract int H();

    public abstract boolean I();

    /** A picked or taken photo is ready in q.selectedPath. */
    public abstract void J();

    public abstract void myClickHandler(View v);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o = this;
        setContentView(E());
        q = new ImagePicker(this);
        q.listener = new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady() {
                J();
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        r = requestCode;
        if (requestCode == 48) {
            q.handleResult(data);
        } else if (requestCode == 44) {
            q.selectedPath = new File(AppConfig.saveFolder, "pic.jpg").getAbsolutePath();
            J();
        }
    }

    @Override
    public void onBackPressed() {
        if (p != null && p.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(p).commit();
            p = null;
            return;
        }
        super.onBackPressed();
    }
}
