/*
 * Home screen of the photo app: it sends taps on the feature tiles to the photo picker, camera,
 * gallery, saved photos or game screens, runs a side menu of rate, share, more-apps, privacy and
 * six promoted-app entries, and fills in a native ad and a web page when the network is up. Every
 * photo feature first reads a stored permission flag from the default shared preferences. If the
 * flag is missing it asks for permissions with request code 1, and onRequestPermissionsResult sets
 * the flag once the first permission is granted. A picked or captured image comes back through
 * onPhotoReady, which opens PipActivity. onCreate measures the display before anything is sized,
 * and setupViews creates the side menu that onClick and showAppDialog toggle later.
 */
package zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.collage.picker.PhotoPickerActivity;
import com.collage.promo.AdHelper;
import com.collage.promo.AppConfig;
import com.collage.util.AppUtils;
import com.collage.util.BitmapUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdRequestParcelBuilder;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.VideoOptionsParcel;
import com.minebex.photocreation.MyPhotos;
import com.minebex.piplib.PipActivity;

import java.io.File;

/**
 * Subclass of the shared photo picker screen that supplies its layout and toolbar ids, handles
 * tile taps in myClickHandler, and acts as the single click listener for all side-menu views.
 */
public class MainActivity extends PhotoPickerActivity implements View.OnClickListener {
    /**
     * Side-menu entries: each entry has a layout, an icon and a text view, and a tap on any of the
     * three runs the same branch in onClick.
     */
    public LinearLayout rateAppLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout moreAppLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout appLayout1;
    public LinearLayout appLayout2;
    public LinearLayout appLayout3;
    public LinearLayout appLayout4;
    public LinearLayout appLayout5;
    public LinearLayout appLayout6;
    public ImageView rateAppIcon;
    public ImageView shareAppIcon;
    public ImageView moreAppIcon;
    public ImageView privacyPolicyIcon;
    public ImageView appIcon1;
    public ImageView appIcon2;
    public ImageView appIcon3;
    public ImageView appIcon4;
    public ImageView appIcon5;
    public ImageView appIcon6;
    public TextView rateAppText; 
    public TextView shareAppText; 
    public TextView moreAppText; 
    public TextView privacyPolicyText; 
    public TextView appText1; 
    public TextView appText2; 
    public TextView appText3; 
    public TextView appText4; 
    public TextView appText5; 
    public TextView appText6; 
    /**
     * Loaded in onCreate only when the network is available; otherwise its height is set to 0 so
     * it takes no space.
     */
    public WebView webView;
    public TextView appNameText;
    /**
     * Animated banner whose height is 60% of the screen width, for example 648 px on a 1080 px
     * wide display.
     */
    public ImageView photoSlider;
    /**
     * The ad currently bound into the placeholder; onNativeAdLoaded replaces it and onDestroy
     * releases it.
     */
    public NativeAd nativeAd;
    /**
     * Created in setupViews; onClick and showAppDialog call toggleMenu on it, so they depend on
     * setupViews having run without throwing.
     */
    public AdHelper sideMenu;
    public ImageView menuButton;
    public View privacyDivider;
    /**
     * Defaults of 480 by 800 hold only until onCreate overwrites both with the real display size.
     */
    public static int screenWidth = 480;
    public static int screenHeight = 800;

    /**
     * Builds a loader for the ad unit id in the string resources, registers the callback that
     * binds the ad into fl_adplaceholder, sets the video options and sends one request; the ad
     * arrives later and asynchronously through onNativeAdLoaded. onCreate calls this only when the
     * network is available.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources()
               .getString(R.string.admob_NativeAd));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // An ad that arrives once the activity is being destroyed, finishing or recreated
                // for a configuration change is destroyed and never bound, so no view of a
                // dead activity is given an ad.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }

                // Any ad already held is destroyed before the field is replaced, so nativeAd
                // keeps at most one ad at a time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ad;

                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent because the view is attached to the placeholder frame
                // only after every asset has been bound.
                final NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);

                // Bind your NativeAd to the adView
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                adView.getMediaView().setMediaContent(ad.getMediaContent());
                // Missing optional text assets are made INVISIBLE, which keeps their space in the
                // layout, while a missing icon further down uses GONE and collapses its space.
                if (ad.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                }

                if (ad.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                }

                // The icon is read through the NativeAdImpl cast, so this line depends on the
                // loaded ad being that concrete class.
                if (((NativeAdImpl) ad).icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            ((NativeAdImpl) ad).icon.drawable);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (ad.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(ad.getPrice());
                }

                if (ad.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(ad.getStore());
                }

                // The rating arrives as a Double and is narrowed to float for the RatingBar; a
                // value of 4.5 shows four and a half stars.
                if (ad.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(ad.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (ad.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(ad);

                // Get the video controller for the ad.
                VideoController vc = ad.getMediaContent().getVideoController();

                // Video callbacks are only attached when the ad has a video asset.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new NativeAdVideoCallbacks(MainActivity.this));
                }

                // Old content is cleared first, so the frame shows only the newest ad view after
                // each load.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();

        // Video ads start without sound.
        optionsBuilder.startMuted = true;
        VideoOptions options = new VideoOptions(optionsBuilder);
        try {
            // If setting the options throws, the warning is logged and the loader is still built
            // and used below.
            builder.loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
                    new VideoOptionsParcel(options), false, 0));
        } catch (RemoteException e) {
            AppUtils.logWarning("Failed to specify native ad options", e);
        }
        // A failed load changes nothing on screen, and the placeholder keeps whatever it held
        // before.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();

        AdRequestParcelBuilder requestBuilder = new AdRequestParcelBuilder();
        requestBuilder.testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequestParcel request = new AdRequestParcel(requestBuilder);
        try {
            // The request is prepared with the loader's context and sent; a RemoteException is
            // logged and no ad is shown.
            adLoader.loader.loadAd(adLoader.requests.prepare(adLoader.context, request));
        } catch (RemoteException e) {
            AppUtils.logError("Failed to load ad.", e);
        }
    }

    /**
     * Routes tile taps by view id. Every photo tile needs the stored permission flag. Without it,
     * the tap only asks for the three permissions under request code 1, and the user must tap
     * again after granting, because the permission result just stores the flag.
     */
    @Override
    public void myClickHandler(View v) {
        int id = v.getId();

        // This branch and the camera branch below are separate if statements ahead of the else-if
        // chain, so a PIP tap is also tested against the camera and chain ids, but no other id
        // matches.
        if (id == R.id.lin_PIP) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.permissionKey, false)) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");

                // Request code 48 is one of the two codes onPhotoReady() turns into a PipActivity launch.
                startActivityForResult(intent, 48);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
            }
        }
        if (id == R.id.lin_camera) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.permissionKey, false)) {
                try {
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");

                    // The authority must equal the one declared for the FileProvider, which is the
                    // package name plus ".fileprovider", and the file must lie under a path that
                    // provider exposes; otherwise building the URI throws.
                    // The camera app writes into that folder, so it must exist first.
                    AppConfig.saveFolder.mkdirs();
                    Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                            new File(AppConfig.saveFolder.getAbsolutePath(), "pic.jpg"));
                    // The output extra tells the camera app to write the full image into pic.jpg
                    // through the content URI instead of returning a thumbnail, and every capture
                    // targets that same file.
                    cameraIntent.putExtra("output", imageUri);

                    Log.e("is imageUri null xx", String.valueOf(imageUri == null));

                    // Request code 44 is the other code onPhotoReady() turns into a PipActivity launch.
                    startActivityForResult(cameraIntent, 44);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "There is no Camera app to handle this request!", Toast.LENGTH_LONG).show();
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
            }
        }

        // Collage and blur return early after asking for permissions, while scrapbook and Creation
        // return early on success; both layouts reach the same result.
        if (id == R.id.lin_collage) {
            if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.permissionKey, false)) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
                return;
            }
            // The three gallery entries open the same container and differ only in the two values
            // set next: blur passes true to setBlur, and scrapbook sets scrapbook to true.
            galleryFragment = AppUtils.openGallery(this, R.id.pip_collage_gallery_fragment_container);
            galleryFragment.setBlur(false);
            galleryFragment.scrapbook = false;
        } else if (id == R.id.lin_blur) {
            if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.permissionKey, false)) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
                return;
            }

            galleryFragment = AppUtils.openGallery(this, R.id.pip_collage_gallery_fragment_container);
            galleryFragment.setBlur(true);
            galleryFragment.scrapbook = false;
        } else if (id==R.id.lin_scrapbook) {
            // Scrapbook uses the same gallery container with blur off and the scrapbook field on.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.permissionKey, false)) {
                galleryFragment = AppUtils.openGallery(this, R.id.pip_collage_gallery_fragment_container);
                galleryFragment.setBlur(false);
                galleryFragment.scrapbook = true;
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
        } else if (id == R.id.lin_Creation) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.permissionKey, false)) {
                Intent myIntent = new Intent(getApplicationContext(), MyPhotos.class);
                // freeMemory runs before each launch of an image screen here and in onPhotoReady.
                BitmapUtils.freeMemory();
                startActivity(myIntent);
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
        } else if (id == R.id.lin_GameZone) {
            // The game screen needs only network access, not the storage or camera permission
            // flag.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                startActivity(new Intent(this, GameAd.class));
                return;
            }
            Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int[] F() {
        return null;
    }

    @Override
    public int G() {
        return 0;
    }

    @Override
    public int getToolbarId() {
        return R.id.pip_collage_toolbar;
    }

    @Override
    public boolean I() {
        return false;
    }

    /**
     * Builds the PipActivity launch for the image the picker has just delivered. requestCode and
     * imagePicker are inherited state, and only the two codes set in myClickHandler, 48 and 44,
     * start anything; any other code leaves intent null and nothing happens.
     */
    @Override
    public void onPhotoReady() {
        // 600 dp converted to pixels: at a density of 2.0 this is 1200 px, and at 3.0 it is 1800
        // px.
        int maxSize = BitmapUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 600.0f);

        Intent intent = null;
        if (requestCode == 48 || requestCode == 44) {
            intent = new Intent(getApplicationContext(), PipActivity.class);
        }
        if (intent != null) {
            // The receiver reads the picked path from this extra, and isSession false marks the
            // launch as a new edit.
            intent.putExtra("selectedImagePath", imagePicker.selectedPath);
            intent.putExtra("isSession", false);
            // 600 dp in pixels is passed along as MAX_SIZE.
            intent.putExtra("MAX_SIZE", maxSize);
            BitmapUtils.freeMemory();
            startActivity(intent);
        }
    }

    /**
     * closeSideMenu is unboxed, so passing null throws a NullPointerException.
     */
    public final void showAppDialog(String appName, String description, final String packageName, int banner, int icon, Boolean closeSideMenu) {
        // Every caller in onClick passes true, so the side menu is toggled once before the
        // full-screen dialog opens.
        if (closeSideMenu) {
            sideMenu.toggleMenu();
        }
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the dialog layout's own edges show over the
        // screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_promo_app);
        dialog.setCancelable(true);
        dialog.show();
        RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);
        LinearLayout top = (LinearLayout) dialog.findViewById(R.id.lintop);
        LinearLayout down = (LinearLayout) dialog.findViewById(R.id.linbottom);
        Button btninstall = (Button) dialog.findViewById(R.id.btninstall);
        // Relies on AppConfig.screenWidth, which is set in onCreate and setupViews. The main area
        // is as tall as the screen is wide, so on a 1080 px display it is 1080 px high, and the
        // banner below takes 55% of that width, 594 px.
        main.getLayoutParams().height = AppConfig.screenWidth;
        ImageView imgbanner = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView img = (ImageView) dialog.findViewById(R.id.icons);
        TextView txtappname = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView txtdis = (TextView) dialog.findViewById(R.id.txt_dis);
        imgbanner.setImageResource(banner);
        img.setImageResource(icon);
        txtappname.setText(appName);
        txtdis.setText(description);
        imgbanner.getLayoutParams().height = (AppConfig.screenWidth * 55) / 100;
        // Taps on the top or bottom strip dismiss the dialog, and setCancelable(true) also lets
        // the back key dismiss it.
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    Intent intent=new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    MainActivity.this.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Measures the display into AppConfig.screenWidth, creates the side menu with its toggle
     * button, then finds the views of each entry, sets the promoted icons and names from AppConfig
     * and registers this activity for all 30 entry views. onCreate runs it inside a try, so an
     * exception part way through leaves the remaining views unbound and gives no message.
     */
    @SuppressLint("NewApi")
    public final void setupViews() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        AppConfig.screenWidth = size.x;

        this.sideMenu = new AdHelper(this); 
        this.sideMenu.attachMenu(R.layout.side_menu);
        this.menuButton =  (ImageView) findViewById(R.id.Img_menu);
        // The menu icon only toggles the menu, so the same tap opens it and closes it.
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideMenu.toggleMenu();
            }
        });
        this.rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        this.moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        this.privacyPolicyLayout = (LinearLayout) findViewById(R.id.lin_pp);
        this.privacyDivider = findViewById(R.id.view_linepp);
        this.appLayout1 = (LinearLayout) findViewById(R.id.lin_1);
        this.appLayout2 = (LinearLayout) findViewById(R.id.lin_2);
        this.appLayout3 = (LinearLayout) findViewById(R.id.lin_3);
        this.appLayout4 = (LinearLayout) findViewById(R.id.lin_4);
        this.appLayout5 = (LinearLayout) findViewById(R.id.lin_5);
        this.appLayout6 = (LinearLayout) findViewById(R.id.lin_6);
        this.rateAppIcon = (ImageView) findViewById(R.id.img_rateapp);
        this.moreAppIcon = (ImageView) findViewById(R.id.img_moreapp);
        this.privacyPolicyIcon = (ImageView) findViewById(R.id.img_pp);
        this.shareAppIcon = (ImageView) findViewById(R.id.img_shareapp);
        this.appIcon1 = (ImageView) findViewById(R.id.img_1);
        this.appIcon2 = (ImageView) findViewById(R.id.img_2);
        this.appIcon3 = (ImageView) findViewById(R.id.img_3);
        this.appIcon4 = (ImageView) findViewById(R.id.img_4);
        this.appIcon5 = (ImageView) findViewById(R.id.img_5);
        this.appIcon6 = (ImageView) findViewById(R.id.img_6);
        this.appIcon1.setImageResource(AppConfig.app1Icon);
        this.appIcon2.setImageResource(AppConfig.app2Icon);
        this.appIcon3.setImageResource(AppConfig.app3Icon);
        this.appIcon4.setImageResource(AppConfig.app4Icon);
        this.appIcon5.setImageResource(AppConfig.app5Icon);
        this.appIcon6.setImageResource(AppConfig.app6Icon);
        this.moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        this.privacyPolicyText = (TextView) findViewById(R.id.txt_pp);
        this.shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        this.rateAppText = (TextView) findViewById(R.id.txt_rateapp);
        this.appText1 = (TextView) findViewById(R.id.txt_1);
        this.appText2 = (TextView) findViewById(R.id.txt_2);
        this.appText3 = (TextView) findViewById(R.id.txt_3);
        this.appText4 = (TextView) findViewById(R.id.txt_4);
        this.appText5 = (TextView) findViewById(R.id.txt_5);
        this.appText6 = (TextView) findViewById(R.id.txt_6);
        this.appNameText = (TextView) findViewById(R.id.txtacoutname);
        // The account name and the six app names come from static AppConfig values, and the same
        // values feed showAppDialog in onClick.
        this.appNameText.setText(AppConfig.accountName);
        this.appText1.setText(AppConfig.app1Name);
        this.appText2.setText(AppConfig.app2Name);
        this.appText3.setText(AppConfig.app3Name);
        this.appText4.setText(AppConfig.app4Name);
        this.appText5.setText(AppConfig.app5Name);
        this.appText6.setText(AppConfig.app6Name);
        this.shareAppLayout.setOnClickListener(this);
        this.rateAppLayout.setOnClickListener(this);
        this.moreAppLayout.setOnClickListener(this);
        this.privacyPolicyLayout.setOnClickListener(this);
        this.appLayout1.setOnClickListener(this);
        this.appLayout2.setOnClickListener(this);
        this.appLayout3.setOnClickListener(this);
        this.appLayout4.setOnClickListener(this);
        this.appLayout5.setOnClickListener(this);
        this.appLayout6.setOnClickListener(this);
        this.rateAppIcon.setOnClickListener(this);
        this.moreAppIcon.setOnClickListener(this);
        this.privacyPolicyIcon.setOnClickListener(this);
        this.shareAppIcon.setOnClickListener(this);
        this.appIcon1.setOnClickListener(this);
        this.appIcon2.setOnClickListener(this);
        this.appIcon3.setOnClickListener(this);
        this.appIcon4.setOnClickListener(this);
        this.appIcon5.setOnClickListener(this);
        this.appIcon6.setOnClickListener(this);
        this.moreAppText.setOnClickListener(this);
        this.privacyPolicyText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.rateAppText.setOnClickListener(this);
        this.appText1.setOnClickListener(this);
        this.appText2.setOnClickListener(this);
        this.appText3.setOnClickListener(this);
        this.appText4.setOnClickListener(this);
        this.appText5.setOnClickListener(this);
        this.appText6.setOnClickListener(this);
        // The privacy entry and its divider are always made visible here, whatever the layout
        // declares.
        this.privacyDivider.setVisibility(View.VISIBLE);
        this.privacyPolicyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Matches each side-menu entry by any of its three view ids. Rate, more-apps and share close
     * the menu first and ignore failures to open their target, except that a failed share shows a
     * toast. The six promoted entries open showAppDialog with the AppConfig values of the same
     * index.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.lin_rateapp || view.getId() == R.id.img_rateapp || view.getId() == R.id.txt_rateapp) {
            this.sideMenu.toggleMenu();
            try {
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.lin_moreapp || view.getId() == R.id.img_moreapp || view.getId() == R.id.txt_moreapp) {
            this.sideMenu.toggleMenu();
            try {
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.moreAppsUrl));
                startActivity(i);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.lin_shareapp || view.getId() == R.id.img_shareapp || view.getId() == R.id.txt_shareapp) {
            this.sideMenu.toggleMenu();
            try {
                Intent i = new Intent("android.intent.action.SEND");
                // NEW_TASK starts the chooser's target outside this activity's task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setType("text/plain");
                // The shared text is the app name followed by a fixed message that ends with a
                // store link built from this app's package name.
                i.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(i);
            } catch (Exception e2) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.lin_1 || view.getId() == R.id.img_1 || view.getId() == R.id.txt_1) {
            showAppDialog(AppConfig.app1Name, AppConfig.app1Description, AppConfig.app1Package, AppConfig.app1Banner, AppConfig.app1Icon, true);
        } else if (view.getId() == R.id.lin_2 || view.getId() == R.id.img_2 || view.getId() == R.id.txt_2) {
            showAppDialog(AppConfig.app2Name, AppConfig.app2Description, AppConfig.app2Package, AppConfig.app2Banner, AppConfig.app2Icon, true);
        } else if (view.getId() == R.id.lin_3 || view.getId() == R.id.img_3 || view.getId() == R.id.txt_3) {
            showAppDialog(AppConfig.app3Name, AppConfig.app3Description, AppConfig.app3Package, AppConfig.app3Banner, AppConfig.app3Icon, true);
        } else if (view.getId() == R.id.lin_4 || view.getId() == R.id.img_4 || view.getId() == R.id.txt_4) {
            showAppDialog(AppConfig.app4Name, AppConfig.app4Description, AppConfig.app4Package, AppConfig.app4Banner, AppConfig.app4Icon, true);
        } else if (view.getId() == R.id.lin_5 || view.getId() == R.id.img_5 || view.getId() == R.id.txt_5) {
            showAppDialog(AppConfig.app5Name, AppConfig.app5Description, AppConfig.app5Package, AppConfig.app5Banner, AppConfig.app5Icon, true);
        } else if (view.getId() == R.id.lin_6 || view.getId() == R.id.img_6 || view.getId() == R.id.txt_6) {
            showAppDialog(AppConfig.app6Name, AppConfig.app6Description, AppConfig.app6Package, AppConfig.app6Banner, AppConfig.app6Icon, true);
        } else if (view.getId() == R.id.lin_pp || view.getId() == R.id.img_pp || view.getId() == R.id.txt_pp) {
            // Privacy opens MoreAppsActivity only with network access, and the menu is closed only
            // in that case; offline, the menu stays open and a toast appears.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                this.sideMenu.toggleMenu();
                startActivity(new Intent(this, MoreAppsActivity.class));
                return;
            }
            Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Measures the display first, because the photo slider, setupViews and the dialog all size
     * themselves from screenWidth or AppConfig.screenWidth. It then sets up ads, the slider, the
     * side menu and the web page, each inside its own try, so a failure in one part does not stop
     * the parts after it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        AppConfig.screenWidth = screenWidth;

        try {
            RelativeLayout nativelayout = (RelativeLayout) findViewById(R.id.Rel_nativeads);
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
                // A value of 1 is the SDK's child-directed tag set to true, and it goes into the
                // global request configuration before initialization and before any ad request.
                configBuilder.setTagForChildDirectedTreatment(1);
                MobileAds.setRequestConfiguration(configBuilder.build());
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });
                // The ad request goes out straight after initialize without waiting for the
                // completion callback, which is left empty.
                loadNativeAd();
            } else {
                // Offline, the native ad container is collapsed to zero height so it leaves no
                // blank space.
                nativelayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        this.photoSlider = (ImageView) findViewById(R.id.img_photoSlider);
        this.photoSlider.getLayoutParams().height = screenWidth * 60 / 100;
        this.photoSlider.setBackgroundResource(R.drawable.photoslider);
        ((AnimationDrawable) this.photoSlider.getBackground()).start();

        try {
            setupViews();
        } catch (Exception e2) {
        }

        try {
            this.webView = (WebView) findViewById(R.id.webView);
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.getSettings().setLoadWithOverviewMode(true);
                this.webView.getSettings().setUseWideViewPort(true);

                // The page address is the configured base URL followed by the package name and
                // .html.
                String url = AppConfig.webPageBaseUrl + getPackageName() + ".html";
                this.webView.loadUrl(url);
                // A transparent background lets the screen behind show through until the page
                // draws.
                this.webView.setBackgroundColor(0);
                // Returning here skips the line that collapses the web view, so the collapse runs
                // only offline.
                return;
            }
            this.webView.getLayoutParams().height = 0;
        } catch (Exception e3) {
        }
    }

    /**
     * Releases the ad held in nativeAd before the activity goes away; an ad that arrives later is
     * destroyed by the check in onNativeAdLoaded.
     */
    public void onDestroy() {
        // The native ad held for this screen is released with it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ShowToast")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_LONG).show();
                return;
            }
            SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            mEditor.putBoolean(AppConfig.permissionKey, true);
            mEditor.commit();
        }
    }
}
