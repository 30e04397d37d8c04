/*
 * Builds a picture-in-picture image: the photo is clipped by a style mask and placed over a
 * blurred, square-cropped copy of itself, with the style's overlay drawn on top and stickers and
 * text layered above. onCreate loads the photo, derives the blurred background, builds the style
 * list and adds PipCanvasView. Its drawLayers composes background, masked photo and overlay with
 * matrices that computeMatrices rebuilds whenever a bitmap or the style changes. Either image can
 * be replaced through ImagePicker or sent to EffectsActivity through the static
 * CollageActivity.sharedBitmap, and onActivityResult takes the results back. SaveImageTask redraws
 * every layer, text and sticker into a larger bitmap, writes a JPEG and opens the viewer, while a
 * side menu and banner and interstitial ads are wired around the editor.
 */
package com.minebex.piplib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blur.helper.BlurHelper;
import com.collage.picker.ImagePicker;
import com.collage.pip.BannerAdRunnable;
import com.collage.pip.BannerAdsInitListener;
import com.collage.pip.InterstitialAdsInitListener;
import com.collage.pip.InterstitialLoadCallback;
import com.collage.pip.PipStyleData;
import com.collage.pip.SaveDialogCancelListener;
import com.collage.pip.SaveDialogNoListener;
import com.collage.pip.SaveDialogYesListener;
import com.collage.pip.StyleAdapter;
import com.collage.pip.StyleItem;
import com.collage.promo.AdHelper;
import com.collage.promo.AppConfig;
import com.collage.sticker.StickerData;
import com.collage.sticker.StickerFragment;
import com.collage.sticker.StickerView;
import com.collage.text.ApplyTextListener;
import com.collage.text.FontFragment;
import com.collage.text.TextData;
import com.collage.text.TextEditListener;
import com.collage.text.TextOverlayView;
import com.collage.util.AppUtils;
import com.collage.util.BitmapUtils;

import com.filter.photo.effect.EffectsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.minebex.lib.CollageActivity;
import com.minebex.photocreation.LargeImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.MoreAppsActivity;
import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

@TargetApi(13)
public class PipActivity extends FragmentActivity implements View.OnClickListener  {
 
	public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Replaced in onCreate by the "MAX_SIZE" extra and passed to AppUtils.loadBitmap as the size
     * limit for the first photo.
     */
    public int maxImageSize = 600;


	public LinearLayout rateAppRow;
	public LinearLayout shareAppRow;
	public LinearLayout moreAppRow;
	public LinearLayout privacyRow;

	public LinearLayout app1Row;
	public LinearLayout app2Row;
	public LinearLayout app3Row;
	public LinearLayout app4Row;
	public LinearLayout app5Row;
	public LinearLayout app6Row;


	public ImageView rateAppIcon;
	public ImageView moreAppsIcon;
	public ImageView privacyIcon;
	public ImageView shareAppIcon;

	public ImageView app1Icon;
	public ImageView app2Icon;
	public ImageView app3Icon;
	public ImageView app4Icon;
	public ImageView app5Icon;
	public ImageView app6Icon;

	public TextView appNameText;
	public TextView shareAppText;
	public TextView rateAppText;
	public TextView moreAppsText;
	public TextView privacyText;

	public TextView app1Text;
	public TextView app2Text;
	public TextView app3Text;
	public TextView app4Text;
	public TextView app5Text;
	public TextView app6Text;

	public View privacyDivider;

	public ImageView menuButton;
	public FrameLayout adContainer;
	public AdHelper menuDrawer;
	/**
	 * Initialised to the activity itself. It serves as the context for dialogs, views and intents,
	 * including those built inside the inner classes.
	 */
	public Context activityContext = this;
    public int fallbackSize = 4;
    /**
     * Passed to SaveImageTask.execute, so it arrives in doInBackground as obj[0].
     */
    public int saveMode = 3;
    /**
     * -1 means no pick is pending. onActivityResult sets 443 (foreground) or 221 (background)
     * before handing the result to the picker, so ImagePickResultListener knows which image to
     * replace; the listener resets it to -1.
     */
    public int pickRequestCode = -1;

    public StickerView.StickerViewSelectedListener stickerSelectListener = new StickerSelectListener();

    /**
     * onDraw paints textItems only while this is true. It is false while a TextOverlayView is
     * attached and becomes true again when that overlay is removed.
     */
    public boolean showText = false;
    /**
     * Committed text items. onOk replaces the list, it is saved and restored with the instance
     * state, and both onDraw and SaveImageTask paint it.
     */
    public ArrayList<TextData> textItems = new ArrayList<>();

    /**
     * frameBitmap is the blurred square background, styleBitmap the decoded overlay of the current
     * style, and maskBitmap that style's mask converted to ALPHA_8.
     */
    public Bitmap frameBitmap, styleBitmap, maskBitmap;
	/**
	 * The foreground photo, which is the one clipped by the mask.
	 */
	public Bitmap sourceBitmap;
	/**
	 * Mutable copy of sourceBitmap that the effects screen works on. It is null until the first
	 * adjust and is discarded when the foreground is replaced.
	 */
	public Bitmap editedBitmap;
	/**
	 * Same role as editedBitmap for the background (frameBitmap). drawLayers falls back to the
	 * unedited bitmap while it is null.
	 */
	public Bitmap secondEditedBitmap;
    /**
     * Besides the button highlight, drawLayers reads this value: the edited foreground shows for 0
     * or 2 and the edited background for 1 or 2. The adjust button sends only the background for
     * 1, and the foreground otherwise.
     */
    public int effectTarget = 2; // foreground = 0, background = 1, both = 2.

    /**
     * Shared with TextOverlayView and applied to each TextData in onOk. onDraw resets the canvas
     * to it after drawing each text item.
     */
    public Matrix textMatrix = new Matrix();
    public TextOverlayView textOverlay;
	public static final int DEFAULT_PAGE = 0;
	/**
	 * showPage only ever displays child 0 or child 2. Asking for page 1 runs the back-out steps
	 * instead of switching.
	 */
	public ViewFlipper modeFlipper;
	public Animation slideInLeft, slideOutLeft, slideInRight, slideOutRight;

	public RecyclerView.LayoutManager styleLayoutManager;
	public RecyclerView styleRecycler;
	public StyleAdapter styleAdapter;
	public StyleItem[] styleItems;
	/**
	 * Index into styleItems, kept within range by selectStyle. computeMatrices reads the style
	 * offsets from it.
	 */
	public int styleIndex = 0;
	public StickerFragment.StickerGridListener stickerLoadListener;

	public FrameLayout stickerContainer;
	public AlertDialog saveDialog = null;

	public ImagePicker.OnImageReadyListener imagePickListener = new ImagePickResultListener();
	public ImagePicker imagePicker;
	public StickerFragment stickerFragment;
	/**
	 * Both button arrays are filled on first use by highlightFooterButton and highlightFxButton.
	 */
	public View footerButtons[];
	public View fxButtons[];
	public FontFragment fontFragment;
	public PipCanvasView pipCanvas;
	public RelativeLayout overlayLayout;
	public FontFragment.OnFontChosenListener fontListener = new FontListener();
	/**
	 * Display width, set in onCreate before PipCanvasView is built. computeMatrices uses it as
	 * canvasSize, so the composition is a square of this width.
	 */
	public int screenWidth = 0;

	/**
	 * Rebuilt from scratch by computeMatrices. imageMatrix is also changed by dragging and
	 * pinching.
	 */
	public Matrix maskMatrix, styleMatrix, imageMatrix, frameMatrix;

	/**
	 * A new picker is made before each launch and again in onActivityResult when the field is
	 * null, as after the activity was recreated. Each time it is bound to imagePickListener.
	 */
	public void initImagePicker() {
		imagePicker = new ImagePicker(this);
		imagePicker.listener = imagePickListener;
	}

	/**
	 * For pages 0 and 2 this updates the footer highlight and then slides the flipper, returning
	 * early if that page is already shown. For page 1 it unwinds at most one open panel per call,
	 * in the same order as onBackPressed.
	 */
	public void showPage(int pageIndex) {

		// Does nothing until onCreate has found the flipper.
		if (modeFlipper == null)
			return;

        int oldPageIndex = modeFlipper.getDisplayedChild();

        if (pageIndex == 0) {
            highlightFooterButton(0);

            // The highlight is refreshed even when page 0 is already showing. Only the animation
            // is skipped.
            if (oldPageIndex == 0)
                return;
            modeFlipper.setInAnimation(slideInLeft);
            modeFlipper.setOutAnimation(slideOutRight);
            modeFlipper.setDisplayedChild(0);
        }

        if (pageIndex == 1) {
            highlightFooterButton(1);

			// Removing the font panel comes first because it sits above the text overlay.
			if (fontFragment != null && fontFragment.isVisible()) {
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.remove(fontFragment);
				ft.commit();

			} else if (stickerFragment != null && stickerFragment.isVisible()) {
				stickerFragment.backPressed();
			} else if (!showText && textOverlay != null) {
				showText = true;
                overlayLayout.removeView(textOverlay);
                pipCanvas.postInvalidate();
                textOverlay = null;
			} else if (modeFlipper.getDisplayedChild() != 2)
				showPage(2);
        }

        // An index of -1 clears every footer highlight.
        if (pageIndex == 2) {
            highlightFooterButton(-1);

            if (oldPageIndex == 2)
                return;
            modeFlipper.setInAnimation(slideInRight);
            modeFlipper.setOutAnimation(slideOutLeft);
            modeFlipper.setDisplayedChild(2);
        }
	}

    /**
     * Called by ImagePicker once imagePicker.selectedPath is ready. pickRequestCode decides
     * whether the foreground or the background is replaced.
     */
    public class ImagePickResultListener implements ImagePicker.OnImageReadyListener {
        @Override
        public void onImageReady() {
            // Converts 600 dp to pixels with BitmapUtils.toPixels. The foreground is loaded with
            // this limit and the background with half of it.
            int imageSize = BitmapUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 600.0f);
            String imageFile = imagePicker.selectedPath;

            if(pickRequestCode == 443) {
                Bitmap loadedImage = AppUtils.loadBitmap(imageFile, imageSize);

                // On a failed load, the pending code is cleared and the old photo and canvas are
                // kept.
                if (loadedImage == null) {
                    pickRequestCode = -1;
                    return;
                }

				if (sourceBitmap != null)
                      sourceBitmap.recycle();
                sourceBitmap = loadedImage;

				// The previous effect copy belongs to the old photo, so it is dropped. drawLayers
				// then shows the new photo unedited.
				if (editedBitmap != null)
                    editedBitmap.recycle();
                editedBitmap = null;

                if(pipCanvas != null) {
                    // Needed because minScale and imageMatrix depend on the photo's size. Any
                    // earlier drag or zoom is reset.
                    pipCanvas.computeMatrices();
                    pipCanvas.invalidate();
                }
                pickRequestCode = -1;
            }

            if(pickRequestCode == 221) {

				Bitmap frameImage = AppUtils.loadBitmap(imageFile, imageSize / 2);
				if (frameImage != null) {

					if(frameBitmap != null)
						frameBitmap.recycle();
					frameBitmap = frameImage;
					Bitmap cropImage = null;

					// Centre square crop. For example, 800x600 gives left = 400 - 300 = 100 and a
					// 600x600 result. A square image takes neither branch, so cropImage stays null
					// and the image is kept as loaded.
					if (frameBitmap.getWidth() > frameBitmap.getHeight()) {
						cropImage = cropBitmap(frameBitmap,
								frameBitmap.getWidth() / 2 - frameBitmap.getHeight() / 2,
								0,
								frameBitmap.getHeight(),
								frameBitmap.getHeight(), false);
					} else if (frameBitmap.getWidth() < frameBitmap.getHeight()) {
						cropImage = cropBitmap(frameBitmap,
								0,
								frameBitmap.getHeight() / 2 - frameBitmap.getWidth() / 2,
								frameBitmap.getWidth(),
								frameBitmap.getWidth(), false);
					}

					// cropBitmap returns a new bitmap, so the uncropped one is recycled and
					// replaced.
					if(cropImage != null && frameBitmap != cropImage) {
						if(frameBitmap != null)
							frameBitmap.recycle();
						frameBitmap = cropImage;
					}

					// Effects applied to the previous background no longer match, so they are
					// discarded.
					if(secondEditedBitmap != null)
						secondEditedBitmap.recycle();
					secondEditedBitmap = null;

					// sqrt(w*w/160000) equals w/400, so r = round(9*w/400). For example, w 400
					// gives 9, w 200 gives round(4.5) = 5, and w 40 gives 1, which is raised to
					// the minimum of 2.
					int r = Math.round((float) Math.sqrt(frameBitmap.getWidth() * frameBitmap.getWidth() / 160000.0F) * 9.0F);
					if (r < 2)
						r = 2;
					frameBitmap = blurBitmap(PipActivity.this, frameBitmap, r);
				}
            }

            // Runs after either branch, and also when the background failed to load, in which case
            // the old frame is simply redrawn.
            if(pipCanvas != null) {
                pipCanvas.computeMatrices();
                pipCanvas.invalidate();
            }
            pickRequestCode = -1;
        }
    }

    public class StyleSelectListener implements StyleAdapter.OnStyleSelectedListener {
        @Override
        public void onStyleSelected(int styleIndex) {
            selectStyle(styleIndex);
        }
    }

    /**
     * Clamps the index (for example -3 becomes 0, and 50 with 20 styles becomes 19), then decodes
     * the overlay and mask resources and recomputes the canvas matrices. styleItems must be
     * non-empty, or the clamped index is -1.
     */
    public final void selectStyle(int styleIndex) {
        if (styleIndex < 0)
            styleIndex = 0;
        this.styleIndex = (styleIndex > styleItems.length - 1) ? styleItems.length - 1 : styleIndex;

		if(styleBitmap != null)
        	styleBitmap.recycle();
        styleBitmap = BitmapFactory.decodeResource(getResources(), styleItems[this.styleIndex].overlayResId);

		if(maskBitmap != null)
        	maskBitmap.recycle();
        int maskID = styleItems[this.styleIndex].maskResId;
        Bitmap fullSizeMask = BitmapFactory.decodeResource(getResources(), maskID);
        // An ALPHA_8 bitmap keeps only alpha, so drawing the decoded mask into it copies just its
        // alpha channel and the full-colour decode can be recycled. drawLayers relies on this
        // alpha for SRC_IN clipping.
        Bitmap alphaChannelMask = Bitmap.createBitmap(fullSizeMask.getWidth(), fullSizeMask.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(alphaChannelMask);
        canvas.drawBitmap(fullSizeMask, 0, 0, null);
        fullSizeMask.recycle();
        maskBitmap = alphaChannelMask;

        // onCreate calls this before pipCanvas exists. This check lets that first call only load
        // the bitmaps.
        if (pipCanvas != null) {
            pipCanvas.computeMatrices();
            pipCanvas.invalidate();
        }
        BitmapUtils.freeMemory();
    }

	/**
	 * List position 0 ("Foreground") starts a pick under request 443 and position 1 ("Background")
	 * under 221. Position 2 ("Cancel") starts nothing.
	 */
	public class PickImageDialogListener implements DialogInterface.OnClickListener {

		@SuppressLint("NewApi")
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == 0) {

				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				initImagePicker();
				// The chooser result comes back to onActivityResult, which passes the data to
				// imagePicker.
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 443);
			}

			if (which == 1) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				initImagePicker();
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 221);
			}
		}
	}

	/**
	 * Dispatches the editor's buttons by view id. Each branch opens a panel, starts the effects
	 * screen, changes the effect target or saves.
	 */
	public void myClickHandler(View v) {
		int id = v.getId();

		if (id == R.id.button_pip_replace) {
			// Pick the foreground or background image...
			final CharSequence[] items = {"Foreground", "Background", "Cancel"};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Image for Replace");
			DialogInterface.OnClickListener listener = new PickImageDialogListener();
			builder.setItems(items, listener);
			AlertDialog alert = builder.create();
			alert.show();

		} else if (id == R.id.button_pip_sticker) {

			// Switches to page 2 before the sticker grid is shown.
			showPage(2);
			FragmentManager fm = getSupportFragmentManager();
			// Reuses a fragment already added under this tag. The listener is set in both branches
			// because a fragment found by tag may not carry this activity's listener.
			stickerFragment = (StickerFragment) fm.findFragmentByTag("myStickerFragmentTag");
			if (stickerFragment == null) {
				stickerFragment = new StickerFragment();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(R.id.sticker_grid_fragment_container, stickerFragment, "myStickerFragmentTag");
				ft.commit();

				if (stickerLoadListener == null)
					stickerLoadListener = new StickerLoadListener();
				stickerFragment.listener = stickerLoadListener;

			} else {

				if (stickerLoadListener == null)
					stickerLoadListener = new StickerLoadListener();
				stickerFragment.listener = stickerLoadListener;

				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.show(stickerFragment);
				ft.commit();
			}
			// Passes the number of stickers already placed in the container.
			stickerFragment.setStickerCount(stickerContainer.getChildCount());

		} else if (id == R.id.button_pip_text) {

			showPage(2);
			// The overlay works on the shared textItems list and textMatrix. Tapping an existing
			// item reaches TextCreateListener, and confirming or cancelling reaches
			// TextApplyListener.
			textOverlay = new TextOverlayView(activityContext, textItems, textMatrix,
					new TextCreateListener());
			textOverlay.setApplyTextListener(new TextApplyListener());

			// Hides canvas-drawn text while the overlay shows it, so each item appears once.
			showText = false;
			pipCanvas.invalidate();
			overlayLayout.addView(textOverlay);

			RelativeLayout fragmentContainer = (RelativeLayout) findViewById(R.id.pip_text_view_fragment_container);
			// Raised after the overlay is added, so the font panel stays above it.
			fragmentContainer.bringToFront();

			fontFragment = new FontFragment();
			Bundle b = new Bundle();
			fontFragment.setArguments(b);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.pip_text_view_fragment_container, fontFragment, "FONT_FRAGMENT");
			ft.commit();
			// commit only schedules the transaction, so the listener is in place before the
			// fragment is attached.
			fontFragment.listener = fontListener;

		} else if (id == R.id.button_pip_adj && effectTarget == 1) {

			// While Background is the chosen target, its own mutable copy goes to the effects screen.
			showPage(1);
			// The copy is made once and then reused, so repeated adjustments build on earlier
			// ones.
			if (secondEditedBitmap == null)
				secondEditedBitmap = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
			// Handed over through the static field. onActivityResult reads it back under request
			// 777.
			CollageActivity.sharedBitmap = secondEditedBitmap;
			startActivityForResult(new Intent(activityContext, EffectsActivity.class), 777);

		} else if (id == R.id.button_pip_adj) {

			showPage(1);
			if (editedBitmap == null)
				editedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

			CollageActivity.sharedBitmap = editedBitmap;
			Intent i = new Intent(activityContext, EffectsActivity.class);
			startActivityForResult(i, 666);

		} else if (id == R.id.button_pip) {

			showPage(0);

		} else if (id == R.id.button_pip_fx_fg) {

			// Each effect-target button only changes which edited bitmaps drawLayers uses, then
			// redraws.
			effectTarget = 0;
			highlightFxButton(0);
			pipCanvas.invalidate();

		} else if (id == R.id.button_pip_fx_bg) {

			effectTarget = 1;
			highlightFxButton(1);
			pipCanvas.invalidate();

		} else if (id == R.id.button_pip_fx_both) {

			effectTarget = 2;
			highlightFxButton(2);
			pipCanvas.invalidate();

		} else if (id == R.id.button_cancel_pip_image) {

			onBackPressed();
		} else if (id == R.id.button_save_pip_image) {

			// Runs the save off the main thread. onPostExecute opens the result or shows an error
			// toast.
			new SaveImageTask().execute(saveMode);
		}
	}

	@Override
	public void onBackPressed() {
		// If text fonts panel is shown in the background, we need to back out of it first.
		if (fontFragment != null && fontFragment.isVisible()) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(fontFragment);
			ft.commit();
			return;
		}

		// Then close the sticker panel, then stop showing any text we're editing.
		if (stickerFragment != null && stickerFragment.isVisible()) {
			stickerFragment.backPressed();
			return;
		}

		if (!showText && textOverlay != null) {
			showText = true;
			overlayLayout.removeView(textOverlay);
			pipCanvas.postInvalidate();
			textOverlay = null;
			return;
		}

		// Returns to page 2 before offering to save.
		if (modeFlipper.getDisplayedChild() != 2) {
			showPage(2);
			return;
		}

		// Reached only on page 2 with no panel or overlay open. The three buttons' listeners
		// receive this activity, and the dialog is kept in saveDialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
		builder.setMessage("Would you like to save image ?");
		builder.setCancelable(true);
		DialogInterface.OnClickListener yesListener = new SaveDialogYesListener(this);
		builder.setPositiveButton("Yes", yesListener);

		DialogInterface.OnClickListener cancelListener = new SaveDialogCancelListener(this);
		builder.setNegativeButton("Cancel", cancelListener);

		DialogInterface.OnClickListener noListener = new SaveDialogNoListener(this);
		builder.setNeutralButton("No", noListener);
		saveDialog = builder.create();
		saveDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pip);

		// Ad setup runs inside try blocks, so an ad failure does not stop the editor from being
		// built.
		try {
			MobileAds.initialize(this, new BannerAdsInitListener(this));
			final ArrayList<String> list = new ArrayList<>();
			final List<String> testDevices = Arrays.asList(new String[]{"TEST_DEVICE_ID_PLACEHOLDER"});
			list.addAll(testDevices);
			MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, list));
			this.adContainer = (FrameLayout)this.findViewById(R.id.ad_view_container);
			// Posted, so the banner work runs after onCreate has finished on the main thread.
			this.adContainer.post(new BannerAdRunnable(this));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
        try {
            MobileAds.initialize(this, new InterstitialAdsInitListener(this));
            final AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            // interstitialAd may still be null later. onPostExecute checks it before showing.
            InterstitialAd.load(this, this.getResources().getString(R.string.ads_Interstitial), adRequest, new InterstitialLoadCallback(this));
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
		int r;

		// The launching intent must carry extras with "selectedImagePath". A missing "MAX_SIZE"
		// reads as 0.
		Bundle extras = getIntent().getExtras();
		String filePath = extras.getString("selectedImagePath");
		maxImageSize = extras.getInt("MAX_SIZE");
		sourceBitmap = AppUtils.loadBitmap(filePath, maxImageSize);

		// Leaves before any view is built, so the canvas never runs without a photo.
		if (sourceBitmap == null) {
			Toast toast = Toast.makeText(activityContext, "Could not load the photo, please use another GALLERY app!", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
			toast.show();
			finish();
			return;
		}
		Bitmap bmp;

		// Here r = round(9*w/1000). For example, w 2000 gives 18, and w 150 gives round(1.35) = 1,
		// which is raised to 2.
		r = Math.round((float) Math.sqrt(sourceBitmap.getWidth() * sourceBitmap.getWidth() / 1E06F) * 9.0F);
		if (r < 2)
			r = 2;

		int sqWidth;
		int sqHeight;
		int sqLeft;
		int sqTop;
		// Picks the centred square. For example, 1200x900 gives side 900, left 600 - 450 = 150 and
		// top 0, while 900x1200 gives left 0 and top 150. A square photo takes the else branch
		// with top 0.
		if (sourceBitmap.getWidth() > sourceBitmap.getHeight()) {
			sqWidth = sourceBitmap.getHeight();
			sqHeight = sourceBitmap.getHeight();
			sqLeft = sourceBitmap.getWidth() / 2 - sourceBitmap.getHeight() / 2;
			sqTop = 0;
		} else {
			sqWidth = sourceBitmap.getWidth();
			sqHeight = sourceBitmap.getWidth();
			sqLeft = 0;
			sqTop = sourceBitmap.getHeight() / 2 - sourceBitmap.getWidth() / 2;
		}

		// Crops and shrinks by 0.4, so a 900 side becomes 360x360 before it is blurred.
		bmp = scaleBitmap(sourceBitmap, sqLeft, sqTop, sqWidth, sqHeight, false);
		frameBitmap = blurBitmap(PipActivity.this, bmp, r);

		WindowManager wm = getWindowManager();
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		int width = size.x;
		// Must be set before PipCanvasView is constructed, because its constructor reads this
		// width.
		screenWidth = width;

		styleRecycler = (RecyclerView) findViewById(R.id.pip_recyler);
		styleRecycler.setHasFixedSize(true);

		styleLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
		styleRecycler.setLayoutManager(styleLayoutManager);

		styleItems = new StyleItem[PipStyleData.pipStyleResources.length];
		// Fills styleItems in reverse. Item i takes data entry n-1-i and its two points at
		// 2(n-1-i) and 2(n-1-i)+1; with 10 styles, item 0 uses entry 9 and points 18 and 19.
		for (int i = 0; i < styleItems.length; i++) {
			styleItems[i] = new StyleItem(
					PipStyleData.pipStylePoints[(styleItems.length - i - 1) * 2], PipStyleData.pipStylePoints[(styleItems.length - i - 1) * 2 + 1],
					PipStyleData.pipStyleMaskResources[styleItems.length - i - 1],
					PipStyleData.pipStyleResources[styleItems.length - i - 1],
					PipStyleData.pipStyleComponentThumbs[styleItems.length - i - 1]);
		}

		styleAdapter = new StyleAdapter(styleItems);
		styleAdapter.listener = new StyleSelectListener();
		// Runs before pipCanvas is built because its constructor calls computeMatrices, which
		// needs maskBitmap and styleBitmap.
		selectStyle(styleIndex);
		styleRecycler.setAdapter(styleAdapter);

		overlayLayout = (RelativeLayout) findViewById(R.id.layout_pip_main);

		// Centred in the main layout. onMeasure makes it square.
		pipCanvas = new PipCanvasView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		overlayLayout.addView(pipCanvas, params);

		// Each bringToFront raises its view above the earlier ones: footer, then sticker
		// container, then sticker grid, then the flipper.
		View footer = findViewById(R.id.pip_footer);
		footer.bringToFront();

		stickerContainer = (FrameLayout) findViewById(R.id.sticker_view_container);
		stickerContainer.bringToFront();

		View stickerFragmentContainer = findViewById(R.id.sticker_grid_fragment_container);
		stickerFragmentContainer.bringToFront();

		RecyclerView pipFilterRecyclerView = (RecyclerView) findViewById(R.id.pip_filter_recycler_view);
		LinearLayoutManager layoutManager
				= new LinearLayoutManager(activityContext);
		layoutManager.setOrientation(RecyclerView.HORIZONTAL);
		pipFilterRecyclerView.setLayoutManager(layoutManager);
		pipFilterRecyclerView.setAdapter(null);
		pipFilterRecyclerView.setItemAnimator(new DefaultItemAnimator());

		modeFlipper = (ViewFlipper) findViewById(R.id.pip_view_flipper);
		modeFlipper.bringToFront();

		slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
		slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		slideOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);

		// The flipper already shows child 0, so this only highlights the first footer button.
		showPage(DEFAULT_PAGE);

		// A failure while building the side menu is ignored and leaves the menu partly set up.
		try {
			setupViews();
		} catch (Exception e) { }
	}

	/**
	 * Runs after onCreate. It restores the text state and rebuilds each saved sticker as a new
	 * StickerView from its StickerData and resource id. The text overlay and font panel are not
	 * restored.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		showText = savedInstanceState.getBoolean("show_text");
		textItems = (ArrayList<TextData>) savedInstanceState.getSerializable("text_data");
		if (textItems == null)
			textItems = new ArrayList<>();

		Parcelable[] parcelables = savedInstanceState.getParcelableArray("sticker_data_array");
		StickerData stickers[];
		if (parcelables == null) {
			stickers = null;
		} else {
			stickers = new StickerData[parcelables.length];
			// The copy casts each element, so an entry that is not StickerData throws
			// ArrayStoreException.
			System.arraycopy(parcelables, 0, stickers, 0, parcelables.length);
		}
		if (stickers != null) {
			Bitmap closeBmp, flipBmp;
			// The close and flip icons are decoded once and shared by every restored sticker.
			closeBmp = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_close);
			flipBmp = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_h_flip);
			for (int i = 0; i < stickers.length; i++) {
				StickerView widget = new StickerView(activityContext,
						BitmapFactory.decodeResource(getResources(), stickers[i].resId),
						stickers[i], closeBmp, flipBmp,
						stickers[i].resId );
				widget.setStickerViewSelectedListener(stickerSelectListener);

				if(stickerContainer == null)
					stickerContainer = (FrameLayout) findViewById(R.id.sticker_view_container);
				stickerContainer.addView(widget);
			}
		}
	}

	/**
	 * Saves showText, textItems and the stickers' data in child order, so onRestoreInstanceState
	 * can rebuild them with the same stacking.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

        outState.putBoolean("show_text", showText);
        outState.putSerializable("text_data", textItems);

		if (fontFragment != null && fontFragment.isVisible()) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(fontFragment);
			// The state may already be saved (the activity is stopped), so the removal runs
			// at once, before the fragments' state is saved below.
			ft.commitNowAllowingStateLoss();
		}
		// The key is written only when stickers exist. Otherwise restore reads null and adds none.
		if (stickerContainer != null && stickerContainer.getChildCount() > 0) {
			int imgCount = stickerContainer.getChildCount();
			StickerData stickerDataArray[] = new StickerData[imgCount];
			for (int i = 0; i < imgCount; i++) {
				StickerView widget = (StickerView)
						stickerContainer.getChildAt(i);
				stickerDataArray[i] = widget.getStickerData();
			}
			outState.putParcelableArray("sticker_data_array", stickerDataArray);
        }

		// Called last, so the font panel's removal is already applied when the fragment state is
		// saved.
		super.onSaveInstanceState(outState);
	}

	/**
	 * Resets both footer buttons, then marks the one at buttonIndex. -1 leaves all unmarked, and
	 * any other index must be 0 or 1.
	 */
	public final void highlightFooterButton(int buttonIndex) {

		if (footerButtons == null) {
			footerButtons = new View[2];
			footerButtons[0] = findViewById(R.id.button_pip);
			footerButtons[1] = findViewById(R.id.button_pip_adj);
		}

		for (int i = 0; i < footerButtons.length; i++)
			footerButtons[i].setBackgroundResource(R.drawable.collage_footer_button);


		// Mark the selected button to give hit-feedback...
		if (buttonIndex >= 0)
			footerButtons[buttonIndex].
					setBackgroundResource(R.color.footer_button_color_pressed);
	}

	/**
	 * Same scheme for the three effect-target buttons, with indices 0 to 2 matching effectTarget.
	 */
	public final void highlightFxButton(int buttonIndex) {

		if (fxButtons == null) {
			fxButtons = new View[3];
			fxButtons[0] = findViewById(R.id.button_pip_fx_fg);
			fxButtons[1] = findViewById(R.id.button_pip_fx_bg);
			fxButtons[2] = findViewById(R.id.button_pip_fx_both);
		}

		for (int i = 0; i < fxButtons.length; i++)
			fxButtons[i].setBackgroundResource(R.drawable.collage_footer_button);

		// Mark the selected button to give hit-feedback...
		if (buttonIndex >= 0)
			fxButtons[buttonIndex].
					setBackgroundResource(R.color.footer_button_color_pressed);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results change nothing.
		if (resultCode == Activity.RESULT_OK) {
			if (imagePicker == null) {
				initImagePicker();
			}

			if (requestCode == 443) {
				// The code is recorded before handleResult, so ImagePickResultListener can tell
				// which image to replace.
				pickRequestCode = 443;
				imagePicker.handleResult(data);
			}

			if (requestCode == 221) {
				pickRequestCode = 221;
				imagePicker.handleResult(data);
			}

			// The first result adopts the returned bitmap as editedBitmap. Later results are drawn
			// at 0,0 over the existing copy.
			if (requestCode == 666) {

				if (editedBitmap == null)
					editedBitmap = CollageActivity.sharedBitmap;
				else {
					Canvas processedCanvas = new Canvas(editedBitmap);
					processedCanvas.drawBitmap(CollageActivity.sharedBitmap, 0, 0, new Paint());
				}
				pipCanvas.invalidate();
			}


			// Same handling as 666, but for the background copy.
			if (requestCode == 777) {

				if (secondEditedBitmap == null)
					secondEditedBitmap = CollageActivity.sharedBitmap;
				else {
					Canvas processedCanvas = new Canvas(secondEditedBitmap);
					processedCanvas.drawBitmap(CollageActivity.sharedBitmap, 0, 0, new Paint());
				}
				pipCanvas.invalidate();
			}

		}
	}

	/**
	 * Opens a FontFragment pre-filled with the tapped item. replace keeps only one font panel in
	 * the container.
	 */
	public class TextCreateListener implements TextEditListener {
		@Override
		public void onTextEdit(TextData item) {
			fontFragment = new FontFragment();
			Bundle b = new Bundle();
			b.putSerializable("text_data", item);
			fontFragment.setArguments(b);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.pip_text_view_fragment_container, fontFragment, "FONT_FRAGMENT");
			ft.commit();
			fontFragment.listener = fontListener;
		}
	}

	/**
	 * onCancel removes the overlay and shows the committed text again. onOk applies textMatrix to
	 * each non-null item and stores the list as textItems.
	 */
	public class TextApplyListener implements ApplyTextListener {
		@Override
		public void onCancel() {
			showText = true;
			overlayLayout.removeView(textOverlay);
			pipCanvas.postInvalidate();
		}

		@Override
		public void onOk(ArrayList<TextData> items) {
			for (TextData textItem : items) {
				// Null entries are skipped here but stay in the stored list.
				if (textItem == null)
					continue;
				textItem.applyMatrix(textMatrix);
			}
			textItems = items;
			showText = true;

			// Looks the layout up again if the field is null.
			if(overlayLayout == null)
				overlayLayout = (RelativeLayout) findViewById(R.id.layout_pip_main);
			overlayLayout.removeView(textOverlay);
			pipCanvas.postInvalidate();
		}
	}

	/**
	 * Adds the chosen item to the open overlay, or drops it if none is open, then removes the font
	 * panel.
	 */
	public class FontListener implements FontFragment.OnFontChosenListener {
		@Override
		public void onFontChosen(TextData textItem) {
			if (textOverlay != null)
				textOverlay.addTextData(textItem);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(fontFragment);
			ft.commit();
		}
	}

	public class StickerSelectListener implements StickerView.StickerViewSelectedListener {
		@Override
		public void onStickerSelected(StickerView selectedStickerView) {
			// Moves the sticker to the end of the container's children, so it is drawn on top and
			// also saved last by SaveImageTask.
			selectedStickerView.bringToFront();
		}

		@Override
		public void onStickerDataChanged(StickerData stickerData) {

		}
	}

	/**
	 * Adds one StickerView per chosen resource id with no saved data and shared close and flip
	 * icons, then hides the grid. An empty array adds nothing but still hides the grid.
	 */
	public class StickerLoadListener implements StickerFragment.StickerGridListener {
		@Override
		public void onStickersSelected(int[] resIds) {

			StickerView widget;
			Bitmap closeBmp, flipBmp;
			closeBmp = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_close);
			flipBmp = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_h_flip);
			for (int i = 0; i < resIds.length; i++) {
				widget = new StickerView(activityContext,
						BitmapFactory.decodeResource(getResources(), resIds[i]),
						null, closeBmp, flipBmp, resIds[i]);
				widget.setStickerViewSelectedListener(stickerSelectListener);

				if(stickerContainer == null)
					stickerContainer = (FrameLayout) findViewById(R.id.sticker_view_container);
				stickerContainer.addView(widget);
			}

			FragmentManager fragmentManager = getSupportFragmentManager();
			// Falls back to the tag lookup when the field has not been set.
			if (stickerFragment == null)
				stickerFragment = (StickerFragment) fragmentManager.findFragmentByTag("myStickerFragmentTag");
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.hide(stickerFragment);
			transaction.commit();
		}

		@Override
		public void onCancel() {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.hide(stickerFragment);
			transaction.commit();
		}
	}

	/**
	 * Draws bmp shifted by -left, -top into a new width x height bitmap, so result pixel (0,0) is
	 * source pixel (left, top). Areas past the source's edge stay transparent.
	 */
	public static Bitmap cropBitmap(Bitmap bmp, int left, int top, int width, int height, boolean useFiltering) {
		Bitmap canvasBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas renderer = new Canvas(canvasBmp);
		Paint p = new Paint();
		p.setFilterBitmap(useFiltering);
		renderer.drawBitmap(bmp, -left, -top, p);
		return canvasBmp;
	}

	/**
	 * Crops and scales in one draw with a fixed factor of 0.4. For example, left 150 and width 900
	 * give a 360-pixel-wide bitmap, and source x 150 maps to 150*0.4 - 60 = 0.
	 */
	public static Bitmap scaleBitmap(Bitmap bmp, int left, int top, int width, int height, boolean useFiltering)
	{
		float scale = 0.40f;

		Matrix m = new Matrix();
		m.setScale(scale, scale);
		m.postTranslate(-left * scale, -top * scale);

		Bitmap canvasBmp = Bitmap.createBitmap((int) (width * scale),
				(int) (height * scale), Bitmap.Config.ARGB_8888);
		Canvas renderer = new Canvas(canvasBmp);
		Paint p = new Paint();
		p.setFilterBitmap(useFiltering);
		renderer.drawBitmap(bmp, m, p);
		return canvasBmp;
	}

	/**
	 * Radii of zero or less become 1 before BlurHelper.blur, whose result is returned.
	 */
	public static Bitmap blurBitmap (Context context, Bitmap image, float radius) {

		System.out.println("r=" + radius);
		float r = (radius <= 0) ? 1.0f : radius;
		return BlurHelper.blur(context, image, r);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	/**
	 * Releases the ad view, then recycles the background, mask, overlay and photo bitmaps and
	 * clears their fields.
	 */
	@Override
	public void onDestroy() {
		try {
			if (adView != null)
				adView.destroy();
		} catch (Exception e) {}

		if (frameBitmap != null)
			frameBitmap.recycle();
		frameBitmap = null;

		if (maskBitmap != null)
			maskBitmap.recycle();
		maskBitmap = null;

		if (styleBitmap != null)
			styleBitmap.recycle();
		styleBitmap = null;

		if (sourceBitmap != null)
			sourceBitmap.recycle();
		sourceBitmap = null;

		super.onDestroy();
	}

	/**
	 * adView is only used if something has set it. Errors from the ad view are ignored.
	 */
	@Override
	public void onPause() {

		try {
			if (adView != null)
				adView.pause();
		} catch (Exception e){}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			if (adView != null)
				adView.resume();
		} catch (Exception e){}
	}

	/**
	 * Handles the side menu. Each entry can be tapped on its row, icon or text, and each entry
	 * except the privacy item closes the drawer before acting.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.lin_rateapp || view.getId() == R.id.img_rateapp || view.getId() == R.id.txt_rateapp) {
            menuDrawer.toggleMenu();

			try {
				// Opens the store details page for this package. A failure, such as no app
				// handling the intent, is ignored.
				Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
				startActivity(localIntent);
			} catch (Exception e) {}

		} else if (view.getId() == R.id.lin_moreapp || view.getId() == R.id.img_moreapp || view.getId() == R.id.txt_moreapp) {
            menuDrawer.toggleMenu();

			try {
				Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.moreAppsUrl));
				startActivity(localIntent);
			} catch (Exception localException2) {}

		} else if (view.getId() == R.id.lin_shareapp || view.getId() == R.id.img_shareapp || view.getId() == R.id.txt_shareapp) {
            menuDrawer.toggleMenu();

            try {
                // Shares a plain-text message with the app name and a store link for this package.
                // A failure shows a toast.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ":-\n" +
                    "Create your cool photo collage with this awesome app. Please download via below link. \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(i);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }

		} else if (view.getId() == R.id.lin_1 || view.getId() == R.id.img_1 || view.getId() == R.id.txt_1) {
		    // Promo entries 1 to 6 show a dialog built from AppConfig's data for that entry.
		    showPromoDialog(AppConfig.app1Name, AppConfig.app1Description, AppConfig.app1Package, AppConfig.app1Banner, AppConfig.app1Icon,  true);

		} else if (view.getId() == R.id.lin_2 || view.getId() == R.id.img_2 || view.getId() == R.id.txt_2) {
            showPromoDialog(AppConfig.app2Name, AppConfig.app2Description, AppConfig.app2Package, AppConfig.app2Banner, AppConfig.app2Icon,  true);

        } else if (view.getId() == R.id.lin_3 || view.getId() == R.id.img_3 || view.getId() == R.id.txt_3) {
            showPromoDialog(AppConfig.app3Name, AppConfig.app3Description, AppConfig.app3Package, AppConfig.app3Banner, AppConfig.app3Icon,  true);

        }
        else if (view.getId() == R.id.lin_4 || view.getId() == R.id.img_4 || view.getId() == R.id.txt_4) {
            showPromoDialog(AppConfig.app4Name, AppConfig.app4Description, AppConfig.app4Package, AppConfig.app4Banner, AppConfig.app4Icon,  true);

        } else if (view.getId() == R.id.lin_5 || view.getId() == R.id.img_5 || view.getId() == R.id.txt_5) {
            showPromoDialog(AppConfig.app5Name, AppConfig.app5Description, AppConfig.app5Package, AppConfig.app5Banner, AppConfig.app5Icon,  true);

        }
        else if (view.getId() == R.id.lin_6 || view.getId() == R.id.img_6 || view.getId() == R.id.txt_6) {
            showPromoDialog(AppConfig.app6Name, AppConfig.app6Description, AppConfig.app6Package, AppConfig.app6Banner, AppConfig.app6Icon,  true);

        }
		else if (view.getId() == R.id.lin_pp || view.getId() == R.id.img_pp || view.getId() == R.id.txt_pp) {
            // Opens MoreAppsActivity only when a network is available. Otherwise it shows a toast
            // and leaves the drawer open.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				menuDrawer.toggleMenu();
                startActivity(new Intent(PipActivity.this, MoreAppsActivity.class));
            } else {
                Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }
		}

	}

	/**
	 * Shows a non-cancellable progress dialog, renders the final image in doInBackground, and in
	 * onPostExecute opens the viewer and starts a media scan of the file.
	 */
	public class SaveImageTask extends AsyncTask<Object, Object, Object> {
		public ProgressDialog progressDialog;
		public String savedPath = null;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("Saving image ...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object... obj) {

			int whichMode = 0;
			if (obj != null)
				 whichMode = (int) obj[0];

			PipCanvasView canvasView = pipCanvas;
			// The output side is scaled from the canvas size to the size allowed by
			// BitmapUtils.maxBitmapSize(2048). For example, if that returns 2048 and the canvas is
			// 1080, then scale is about 1.896 and the output is about 2048 square.
			int maxSize = BitmapUtils.maxBitmapSize(canvasView.maxSize);
			int size = (int) canvasView.canvasSize;
			float scale = (float) maxSize / Math.max(size, size);
			int scaledSize = (int) (size * scale);

			// Falls back to the canvas size if the scaled size rounds to zero or less.
			AppConfig.finalBitmap = Bitmap.createBitmap(scaledSize <= 0 ? size : scaledSize,
					scaledSize > 0 ? scaledSize : size, Bitmap.Config.ARGB_8888);
			Canvas renderer = new Canvas(AppConfig.finalBitmap);

			Matrix finalMatrix = new Matrix();
			finalMatrix.reset();
			finalMatrix.postTranslate(-0.0f, -0.0f);
			finalMatrix.postScale(scale, scale);

			// drawLayers draws in canvas coordinates, so this scale alone maps them onto the
			// output.
			renderer.setMatrix(finalMatrix);
			int myLocation[] = new int[2];
			// Text and sticker matrices are shifted by minus the canvas's on-screen position
			// before scaling, which maps them into canvas coordinates. For example, with the
			// canvas at (0, 240), an item at y 300 lands at 60 before scaling.
			canvasView.getLocationOnScreen(myLocation);
			canvasView.drawLayers(renderer);

			float canvasOffX = myLocation[0];
			float canvasOffY = myLocation[1];
			if (textItems != null) {
				for (int i = 0; i < textItems.size(); ++i) {
					Matrix textItemMatrix = new Matrix();
					textItemMatrix.set(textItems.get(i).matrix);
					textItemMatrix.postTranslate(-canvasOffX, -canvasOffY);
					textItemMatrix.postScale(scale, scale);
					renderer.setMatrix(textItemMatrix);
					renderer.drawText(textItems.get(i).text, textItems.get(i).xPos,
							textItems.get(i).yPos, textItems.get(i).paint);
				}
			}

			// Stickers are drawn in container child order, so later children cover earlier ones,
			// as on screen.
			for (int i = 0; i < stickerContainer.getChildCount(); i++) {
				Matrix m = new Matrix();
				StickerView widget = (StickerView) stickerContainer.getChildAt(i);
				StickerData data = widget.getStickerData();
				m.set(data.canvasMatrix);
				m.postTranslate(-canvasOffX, -canvasOffY);
				m.postScale(scale, scale);
				renderer.setMatrix(m);

				if(widget.bitmap != null && !widget.bitmap.isRecycled())
					renderer.drawBitmap(widget.bitmap, data.xPos, data.yPos, widget.paint);
			}

			// The file is named by the current time in milliseconds with a .jpg extension, and its
			// folder is created if missing.
			String outFileName = String.valueOf(System.currentTimeMillis());
			String finalImagePath = AppConfig.saveFolder.getAbsolutePath()
					+ File.separator + outFileName + ".jpg";
			new File(finalImagePath).getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(finalImagePath)) {
				// savedPath is set only when the whole JPEG was written.
				boolean written = AppConfig.finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				if (written)
					savedPath = finalImagePath;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			// The output bitmap is freed whether or not the write succeeded.
			AppConfig.finalBitmap.recycle();
			// A file left half written is not kept among the saved pictures.
			if (savedPath == null)
				new File(finalImagePath).delete();
            return null;
        }

		@Override
		public void onPostExecute(Object obj) {

			// Errors while dismissing the dialog are ignored.
			try {
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.cancel();
			} catch (Exception e) {}

			Intent i;
			i = new Intent(PipActivity.this.activityContext, LargeImageActivity.class);
			// On success, opens LargeImageActivity on the file with ads turned off there, then
			// shows the interstitial if one is loaded.
			if (savedPath != null) {
				i.putExtra("iimage", savedPath);
				i.putExtra("folder", getString(R.string.directory));
				i.putExtra("should_show_ads", false);
				i.putExtra("show_inter_ad", false);
				startActivity(i);
				if(interstitialAd != null){
					interstitialAd.show(PipActivity.this);
				}
			} else {
				Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_SHORT).show();
				return;
			}

            // Registers the new file with the media scanner so it appears among the device's
            // pictures.
            MediaScanner scanner = new MediaScanner(getApplicationContext(),
                    new File(savedPath));
        }
	}

    /**
     * Connects in its constructor, scans the file once connected, and disconnects when the scan
     * completes. A null MIME type lets the scanner infer the type from the file.
     */
    public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public String scannedPath;
        public MediaScannerConnection scannerConnection;

        public MediaScanner(Context context, File file) {
            scannedPath = file.getAbsolutePath();
            scannerConnection = new MediaScannerConnection(context, this);
            scannerConnection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            scannerConnection.scanFile(scannedPath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scannerConnection.disconnect();
        }
    }

	public class PipCanvasView extends View {
		/**
		 * 4 * 512 = 2048. SaveImageTask passes it to BitmapUtils.maxBitmapSize to size the output.
		 */
		public final static int defaultMaxSize = 4 * 512;

		public int maxSize = defaultMaxSize;
		public float canvasSize;
		/**
		 * Smallest scale imageMatrix may have. computeMatrices sets it so the photo covers the
		 * mask, and pinching never goes below it.
		 */
		public float minScale = 1.0f;

		public ScaleGestureDetector scaleDetector;

		public float[] focusPoint;
        public float matrixValues[];

		public Paint bitmapPaint;
		public Paint maskPaint;

		public RectF frameBounds = new RectF();
		public RectF layerBounds;
		public RectF imageBounds = new RectF();
		public Matrix textItemMatrix = new Matrix();

		public float lastTouchX, lastTouchY;
		public int activePointerId = 1;
		/**
		 * Set on each ACTION_DOWN. While true, moves are ignored, so a drag that starts outside
		 * the mask area does not shift the photo.
		 */
		public boolean touchOutsideImage = true;

		public PipCanvasView(Context context) {
			super(context);

			matrixValues = new float[9];
			focusPoint = new float[2];
			layerBounds = new RectF();
			bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			// SRC_IN keeps the photo's pixels only where the layer already holds the mask's alpha,
			// which clips the photo to the mask shape.
			maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvasSize = screenWidth;

			computeMatrices();
			scaleDetector = new ScaleGestureDetector(context, new PinchZoomListener());
		}

		/**
		 * Builds every matrix from scratch. Mask and overlay share the scale canvasSize / overlay
		 * width (scaleW), and the mask is offset by the style's point times that scale. The photo
		 * is first scaled to cover the mask, centred on it, and then given the same scale and
		 * offset. The background is scaled to the canvas width. Any drag or zoom is lost, and all
		 * four bitmaps must be loaded.
		 */
		public void computeMatrices () {

			canvasSize = screenWidth;
			float scaledWidth = canvasSize;
			float maskWidth = maskBitmap.getWidth();
			float maskHeight = maskBitmap.getHeight();
			float srcWidth = sourceBitmap.getWidth();
			float srcHeight = sourceBitmap.getHeight();

			// The source image (photo) must be at least as big as the mask
			minScale = Math.max(maskWidth / srcWidth, maskHeight / srcHeight);
			imageMatrix = new Matrix();
			imageMatrix.reset();
			imageMatrix.postScale(minScale, minScale);

			// Setup initial placement so that center of the photo aligns with the center of the mask
			float xoff = -(srcWidth * minScale - maskWidth) / 2f;
			float yoff = -(srcHeight * minScale - maskHeight) / 2f;

			float scaleW = scaledWidth / styleBitmap.getWidth();
			styleMatrix = new Matrix();
			styleMatrix.reset();
			styleMatrix.postScale(scaleW, scaleW);

			float scaleF = scaledWidth / frameBitmap.getWidth();
			frameMatrix = new Matrix();
			frameMatrix.reset();
			frameMatrix.postScale(scaleF, scaleF);

			maskMatrix = new Matrix();
			maskMatrix.reset();

			// minScale is moved into the same units as imageMatrix's final scale. With scaleW
			// 1.08, 0.667 becomes 0.72.
			minScale *= scaleW;
			maskMatrix.postScale(scaleW, scaleW);
			imageMatrix.postScale(scaleW, scaleW);

			float scale = scaledWidth / styleBitmap.getWidth();
			float xoff_s = styleItems[styleIndex].offsetX * scale;
			float yoff_s = styleItems[styleIndex].offsetY * scale;

			maskMatrix.postTranslate(xoff_s, yoff_s);
			imageMatrix.postTranslate(xoff_s + xoff, yoff_s + yoff);

			// The mask's rectangle in view coordinates. Touch handling uses it for hit tests and
			// clampToBounds uses it for clamping.
			frameBounds.set(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
			maskMatrix.mapRect(frameBounds);
		}

		/**
		 * Drags move the photo within the mask area, and pinches go to PinchZoomListener.
		 * Returning true for ACTION_DOWN is what lets the view receive the rest of the gesture.
		 */
		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouchEvent(MotionEvent ev) {
			// Let the ScaleGestureDetector inspect all events.
			scaleDetector.onTouchEvent(ev);

			final int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: {

					final float x = ev.getX();
					final float y = ev.getY();
					lastTouchX = x;
					lastTouchY = y;
					activePointerId = ev.getPointerId(0);

					// A touch starting inside the mask rectangle enables dragging for this
					// gesture.
					if (x >= frameBounds.left &&
							x <= frameBounds.right &&
							y >= frameBounds.top &&
							y <= frameBounds.bottom)
						touchOutsideImage = false;
					else
						touchOutsideImage = true;
					break;
				}

				case MotionEvent.ACTION_MOVE: {

					if (touchOutsideImage)
						return false;

					final int pointerIndex = ev.findPointerIndex(activePointerId);
					final float x = ev.getX(pointerIndex);
					final float y = ev.getY(pointerIndex);
					// Moves by the change since the last event, then pulls the photo back so it
					// still covers the mask.
					imageMatrix.postTranslate(x - lastTouchX, y - lastTouchY);
					clampToBounds();

					lastTouchX = x;
					lastTouchY = y;
					invalidate();
					return true;
				}

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					activePointerId = 1;
					break;
				}

				case MotionEvent.ACTION_POINTER_UP: {

					final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
							>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
					final int pointerId = ev.getPointerId(pointerIndex);

					if (pointerId == activePointerId) {
						// This was our active pointer going up. Choose a new
						// active pointer and adjust accordingly.
						final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
						lastTouchX = ev.getX(newPointerIndex);
						lastTouchY = ev.getY(newPointerIndex);
						activePointerId = ev.getPointerId(newPointerIndex);
					}
					break;
				}
			}
			return true;
		}

		/**
		 * Maps the photo's bounds through imageMatrix and shifts it so it covers frameBounds. For
		 * example, frame left 100 and image left 130 give dx = -30. The right and bottom checks
		 * come last, so they win when both opposite edges are uncovered.
		 */
		public final void clampToBounds() {

			imageBounds.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
			imageMatrix.mapRect(imageBounds);

			float dx = 0.0f, dy = 0.0f;
			if (imageBounds.left > frameBounds.left)
				dx = frameBounds.left - imageBounds.left;
			if (imageBounds.top > frameBounds.top)
				dy = frameBounds.top - imageBounds.top;
			if (imageBounds.right < frameBounds.right)
				dx = frameBounds.right - imageBounds.right;
			if (imageBounds.bottom < frameBounds.bottom)
				dy = frameBounds.bottom - imageBounds.bottom;
			imageMatrix.postTranslate(dx, dy);
		}

		/**
		 * Measures as a square of the smaller side. For example, 1080x1500 becomes 1080x1080.
		 */
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);
			int maxSide = width;
			if (maxSide > height)
				maxSide = height;

			setMeasuredDimension(maxSide, maxSide);
		}

		/**
		 * Text is painted after the layers and only while no overlay is editing it. The canvas
		 * matrix is reset to textMatrix after each item.
		 */
		@Override
		public void onDraw(Canvas canvas) {
			drawLayers(canvas);

			if (showText) {
				for (int i = 0; i < textItems.size(); ++i) {
					textItemMatrix.set(textItems.get(i).matrix);
					canvas.setMatrix(textItemMatrix);
					canvas.drawText(textItems.get(i).text, textItems.get(i).xPos, textItems.get(i).yPos, textItems.get(i).paint);
					canvas.setMatrix(textMatrix);
				}
			}

		}

		/**
		 * Draws the background, then the mask into an offscreen layer the size of the canvas with
		 * the photo clipped to it by SRC_IN, and finally the overlay on top. SaveImageTask uses
		 * the same method, so the saved image matches the screen.
		 */
		public final void drawLayers(Canvas canvas) {

			if (frameBitmap != null && !frameBitmap.isRecycled()) {
				if(secondEditedBitmap != null && !secondEditedBitmap.isRecycled() &&
						(effectTarget == 1 || effectTarget == 2))
					canvas.drawBitmap(secondEditedBitmap, frameMatrix, bitmapPaint);
				else
			  		canvas.drawBitmap(frameBitmap, frameMatrix, bitmapPaint);
			}

			layerBounds.set(0, 0, canvasSize, canvasSize);

			if (maskBitmap != null && !maskBitmap.isRecycled()) {
				// The separate layer keeps SRC_IN from seeing the background, so only the mask's
				// alpha clips the photo.
				int layer2 = canvas.saveLayer(layerBounds, null, Canvas.ALL_SAVE_FLAG);

				canvas.drawBitmap(maskBitmap, maskMatrix, bitmapPaint);

				if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
					if(editedBitmap != null && !editedBitmap.isRecycled() &&
							(effectTarget == 0 || effectTarget == 2))
						canvas.drawBitmap(editedBitmap, imageMatrix, maskPaint);
					else
						canvas.drawBitmap(sourceBitmap, imageMatrix, maskPaint);
				}
				// Composites the clipped photo onto the background.
				canvas.restoreToCount(layer2);
			}

			if (styleBitmap != null && !styleBitmap.isRecycled()) {
				canvas.drawBitmap(styleBitmap, styleMatrix, bitmapPaint);
			}
		}

		/**
		 * Scales the photo around the mask's centre in view coordinates, clamps each step's factor
		 * to 0.1–5, and undoes any shrink below minScale. For example, with minScale 0.72, current
		 * scale 0.75 and factor 0.9, the result 0.675 is scaled by 0.72/0.675 to return to 0.72.
		 */
		public class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {

				float scaleFactor = detector.getScaleFactor();
				boolean scalingInProgress = detector.isInProgress();

				focusPoint[0] = maskBitmap.getWidth() / 2f;
				focusPoint[1] = maskBitmap.getHeight() / 2f;
				maskMatrix.mapPoints(focusPoint);

				float focusX = focusPoint[0];
				float focusY = focusPoint[1];

				scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
				imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

				imageMatrix.getValues(matrixValues);
				// Only MSCALE_X is checked, which works because every scale applied here is
				// uniform.
				if (matrixValues[Matrix.MSCALE_X] < minScale) {
					imageMatrix.postScale(minScale / matrixValues[Matrix.MSCALE_X],
							minScale / matrixValues[Matrix.MSCALE_X], focusX, focusY);
				}

				// Re-clamps after the scale, since shrinking can uncover an edge of the mask area.
				clampToBounds();
				invalidate();
				return true;
			}
		}
	}

	/**
	 * Copies the screen width to AppConfig, attaches the side menu through AdHelper, and fills the
	 * promo entries' icons and names from AppConfig. It sends every row, icon and text click to
	 * onClick. Views missing from the layout throw, and onCreate ignores that.
	 */
	@SuppressLint("NewApi")
	public final void setupViews() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		AppConfig.screenWidth = size.x;

		menuDrawer = new AdHelper(this);
		menuDrawer.attachMenu(R.layout.side_menu);

		menuButton = (ImageView) findViewById(R.id.Img_menu);
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
                menuDrawer.toggleMenu();
			}
		});

		rateAppRow = (LinearLayout) findViewById(R.id.lin_rateapp);
		shareAppRow = (LinearLayout) findViewById(R.id.lin_shareapp);
		moreAppRow = (LinearLayout) findViewById(R.id.lin_moreapp);
		privacyRow = (LinearLayout) findViewById(R.id.lin_pp);

		privacyDivider = findViewById(R.id.view_linepp);

		app1Row = (LinearLayout) findViewById(R.id.lin_1);
		app2Row = (LinearLayout) findViewById(R.id.lin_2);
		app3Row = (LinearLayout) findViewById(R.id.lin_3);
		app4Row = (LinearLayout) findViewById(R.id.lin_4);
		app5Row = (LinearLayout) findViewById(R.id.lin_5);
		app6Row = (LinearLayout) findViewById(R.id.lin_6);


		rateAppIcon = (ImageView) findViewById(R.id.img_rateapp);
		moreAppsIcon = (ImageView) findViewById(R.id.img_moreapp);
		privacyIcon = (ImageView) findViewById(R.id.img_pp);
		shareAppIcon = (ImageView) findViewById(R.id.img_shareapp);
		app1Icon = (ImageView) findViewById(R.id.img_1);
		app2Icon = (ImageView) findViewById(R.id.img_2);
		app3Icon = (ImageView) findViewById(R.id.img_3);
		app4Icon = (ImageView) findViewById(R.id.img_4);
		app5Icon = (ImageView) findViewById(R.id.img_5);
		app6Icon = (ImageView) findViewById(R.id.img_6);
		app1Icon.setImageResource(AppConfig.app1Icon);
		app2Icon.setImageResource(AppConfig.app2Icon);
		app3Icon.setImageResource(AppConfig.app3Icon);
		app4Icon.setImageResource(AppConfig.app4Icon);
		app5Icon.setImageResource(AppConfig.app5Icon);
		app6Icon.setImageResource(AppConfig.app6Icon);


		moreAppsText = (TextView) findViewById(R.id.txt_moreapp);
		privacyText = (TextView) findViewById(R.id.txt_pp);
		shareAppText = (TextView) findViewById(R.id.txt_shareapp);
		rateAppText = (TextView) findViewById(R.id.txt_rateapp);


		app1Text = (TextView) findViewById(R.id.txt_1);
		app2Text = (TextView) findViewById(R.id.txt_2);
		app3Text = (TextView) findViewById(R.id.txt_3);
		app4Text = (TextView) findViewById(R.id.txt_4);
		app5Text = (TextView) findViewById(R.id.txt_5);
		app6Text = (TextView) findViewById(R.id.txt_6);

		appNameText = (TextView) findViewById(R.id.txtacoutname);

		appNameText.setText(AppConfig.accountName);
		app1Text.setText(AppConfig.app1Name);
		app2Text.setText(AppConfig.app2Name);
		app3Text.setText(AppConfig.app3Name);
		app4Text.setText(AppConfig.app4Name);
		app5Text.setText(AppConfig.app5Name);
		app6Text.setText(AppConfig.app6Name);



		shareAppRow.setOnClickListener(this);
		rateAppRow.setOnClickListener(this);
		moreAppRow.setOnClickListener(this);
		privacyRow.setOnClickListener(this);

		app1Row.setOnClickListener(this);
		app2Row.setOnClickListener(this);
		app3Row.setOnClickListener(this);
		app4Row.setOnClickListener(this);
		app5Row.setOnClickListener(this);
		app6Row.setOnClickListener(this);


		rateAppIcon.setOnClickListener(this);
		moreAppsIcon.setOnClickListener(this);
		privacyIcon.setOnClickListener(this);
		shareAppIcon.setOnClickListener(this);
		app1Icon.setOnClickListener(this);
		app2Icon.setOnClickListener(this);
		app3Icon.setOnClickListener(this);
		app4Icon.setOnClickListener(this);
		app5Icon.setOnClickListener(this);
		app6Icon.setOnClickListener(this);


		moreAppsText.setOnClickListener(this);
		privacyText.setOnClickListener(this);
		shareAppText.setOnClickListener(this);
		rateAppText.setOnClickListener(this);


		app1Text.setOnClickListener(this);
		app2Text.setOnClickListener(this);
		app3Text.setOnClickListener(this);
	    app4Text.setOnClickListener(this);
	    app5Text.setOnClickListener(this);
	    app6Text.setOnClickListener(this);

		privacyDivider.setVisibility(View.VISIBLE);
		privacyRow.setVisibility(View.VISIBLE);

	}

	/**
	 * Shows a full-screen dialog with a transparent background whose main area is as tall as the
	 * screen width, with the banner at 55% of that (1080 gives 594). Tapping the top or bottom
	 * area closes it, and install closes it and opens the store page for packageName. When
	 * closeMenu is true, the drawer is toggled first.
	 */
	public final void showPromoDialog(String appName, String description, final String packageName, int bannerImg,
								 int iconImg, Boolean closeMenu) {
		if (closeMenu)
		    menuDrawer.toggleMenu();

		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_promo_app);
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);
		LinearLayout lintop = (LinearLayout) dialog.findViewById(R.id.lintop);
		LinearLayout linbottom = (LinearLayout) dialog.findViewById(R.id.linbottom);
		Button btninstall = (Button) dialog.findViewById(R.id.btninstall);

		main.getLayoutParams().height = (AppConfig.screenWidth);

		ImageView imgbanner = (ImageView) dialog.findViewById(R.id.imgbanner);
		ImageView icons = (ImageView) dialog.findViewById(R.id.icons);

		TextView txtappname = (TextView) dialog.findViewById(R.id.txt_appname);
		TextView txtdis = (TextView) dialog.findViewById(R.id.txt_dis);

		imgbanner.setImageResource(bannerImg);
		icons.setImageResource(iconImg);
		txtappname.setText(appName);
		txtdis.setText(description);

		imgbanner.getLayoutParams().height = (AppConfig.screenWidth * 55 / 100);

		linbottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		lintop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btninstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try {
					Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
					startActivity(localIntent);
				} catch (Exception localException2) {
				}
			}
		});
	}
}
