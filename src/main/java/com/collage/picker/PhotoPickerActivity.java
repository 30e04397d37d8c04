/*
 * Abstract base that sets the subclass's layout and routes photos to onPhotoReady. A request-48
 * result goes through ImagePicker, whose listener calls onPhotoReady after selectedPath is set or
 * nulled. A request-44 result goes straight to onPhotoReady with a fixed path. Nothing here
 * assigns galleryFragment; back only checks it.
 */
package com.collage.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.collage.promo.AppConfig;

import java.io.File;

/** Base of the home screen: its content layout, the gallery, and photos picked or taken. */
public abstract class PhotoPickerActivity extends FragmentActivity {
    public Activity activity;
    public GalleryFragment galleryFragment;
    public ImagePicker imagePicker;
    /**
     * Set before onPhotoReady runs, so subclasses can tell which request produced the photo.
     */
    public int requestCode;

    public abstract int getLayoutId();

    public abstract int[] F();

    public abstract int G();

    public abstract int getToolbarId();

    public abstract boolean I();

    /** A picked or taken photo is ready in imagePicker.selectedPath. */
    public abstract void onPhotoReady();

    public abstract void myClickHandler(View v);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        imagePicker = new ImagePicker(this);
        // handleResult always calls this listener, so it is installed here before any result can
        // arrive.
        imagePicker.listener = new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady() {
                onPhotoReady();
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here and leave requestCode and selectedPath unchanged.
        if (resultCode != RESULT_OK)
            return;
        this.requestCode = requestCode;
        if (requestCode == 48) {
            imagePicker.handleResult(data);
        } else if (requestCode == 44) {
            // Request 44 reads no Intent data; the photo is expected at pic.jpg inside
            // AppConfig.saveFolder.
            imagePicker.selectedPath = new File(AppConfig.saveFolder, "pic.jpg").getAbsolutePath();
            onPhotoReady();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an attached gallery; only when none is showing does the activity
        // handle it.
        if (galleryFragment != null && galleryFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(galleryFragment).commit();
            galleryFragment = null;
            return;
        }
        super.onBackPressed();
    }
}
