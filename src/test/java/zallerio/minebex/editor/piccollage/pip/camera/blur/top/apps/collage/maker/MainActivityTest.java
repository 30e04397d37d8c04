/*
 * Robolectric tests that drive the home screen end to end: each test seeds state (a saved
 * permission flag, a queued native ad, network state, gallery rows or files on the shadowed
 * external storage), calls start to build the activity, clicks home buttons by id and then checks
 * the started intents, toasts, dialogs and rendered bitmaps. The static helpers (idle, offline,
 * jpeg, near, removeSaveFolder) and FakeMedia are shared across tests. Because FakeMedia.paths and
 * the storage folder are static, tests that use them reset them first. collageFrom walks the
 * gallery picker, then builds the collage screen from the intent it produced.
 */
package zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker;

import static com.minebex.piplib.PipActivityTest.tapOn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.NativeAdImpl;

import com.collage.promo.AppConfig;
import com.minebex.photocreation.LargeImageActivity;
import com.minebex.photocreation.MyPhotos;
import com.minebex.piplib.PipActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The process id in the folder name gives each test JVM its own external storage directory, so
     * parallel runs do not see each other's saved pictures.
     */
    static final Path STORAGE = Paths.get(System.getProperty("java.io.tmpdir"), "pip-test-storage-" + ProcessHandle.current().pid());
    /**
     * Order matters: the tests compare the requested array with assertArrayEquals, and the fake
     * grant results are given in the same order.
     */
    static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    MainActivity activity;

    @Before
    public void setUp() {
        // Points external storage at STORAGE before every test, so the app's save folder and any
        // files the tests write land in the temporary directory.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
    }

    /**
     * The permission flag is committed synchronously before the activity is built, because the
     * activity reads it while it is being created. The idle call then runs tasks the activity
     * posted to the main looper, such as the ad load and page load.
     */
    MainActivity start(boolean permitted) {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean(AppConfig.permissionKey, permitted).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs every pending main-looper task now; Robolectric's paused looper does not run posted
     * work by itself.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        tapOn(activity.findViewById(id));
    }

    /**
     * Clearing the active network info makes any connectivity check in the app see no network. It
     * affects only activities started or clicks made after the call.
     */
    static void offline() {
        ConnectivityManager manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void startShowsHomeWithAdAndPage() {
        // The ad must be queued before start so the load issued during creation receives it. The
        // assertions expect the body view INVISIBLE, which keeps its space, and the icon view
        // GONE.
        AdLoader.queue(new NativeAdImpl("Headline", null, "Install", null, "Free", "Store", 4.5, "Advertiser"));
        start(true);
        assertEquals("Collage", ((TextView) activity.findViewById(R.id.lin_collage)).getText().toString());
        // Checks that the background animation was started during setup, not merely assigned.
        assertTrue(((AnimationDrawable) activity.photoSlider.getBackground()).isRunning());
        assertEquals(AppConfig.webPageBaseUrl + activity.getPackageName() + ".html", shadowOf(activity.webView).getLastLoadedUrl());

        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        View ad = placeholder.getChildAt(0);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.ad_advertiser)).getText().toString());
    }

    @Test
    public void offlineCollapsesAdAreaAndPage() {
        offline();
        start(true);
        // With no network, the ad container and the web page are collapsed to zero height, and no
        // URL is ever loaded.
        assertEquals(0, activity.findViewById(R.id.Rel_nativeads).getLayoutParams().height);
        assertEquals(0, activity.webView.getLayoutParams().height);
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void featuresAskForPermissionsUntilGranted() {
        start(false);
        ShadowActivity.PermissionsRequest previous = null;
        // Every feature button must ask again while the flag is false. Comparing references with
        // != proves a fresh request was made on each click, not that the old one was still the
        // latest.
        for (int id : new int[]{R.id.lin_PIP, R.id.lin_camera, R.id.lin_collage, R.id.lin_blur, R.id.lin_scrapbook, R.id.lin_Creation}) {
            click(id);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertTrue(request != previous);
            assertEquals(1, request.requestCode);
            assertArrayEquals(PERMISSIONS, request.requestedPermissions);
            previous = request;
            // Only the permission screen starts, once; no feature opens.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertTrue(started == null || "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()));
        }
        // The values -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED. A
        // denial shows a toast and leaves the flag false. A grant sets it, after which the same
        // button opens its feature directly.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1, -1});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(AppConfig.permissionKey, false));
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0});
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(AppConfig.permissionKey, false));
        click(R.id.lin_Creation);
        assertEquals(MyPhotos.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedPhotoOpensTheEditor() throws Exception {
        start(true);
        click(R.id.lin_PIP);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick request code is checked by value, so the activity's result handler must keep
        // using the same code.
        assertEquals(48, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A gallery app answers with a content Uri: the photo is copied into the cache for the editor.
        File photo = jpeg(new File(STORAGE.toFile(), "picked.jpg"));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver returns this file's bytes when the content Uri is opened. This
        // stands in for a gallery app, since the activity copies through the resolver and never
        // reads a real path.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.FileInputStream(photo));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PipActivity.class.getName(), editor.getComponent().getClassName());
        File copy = new File(editor.getStringExtra("selectedImagePath"));
        assertEquals(activity.getCacheDir(), copy.getParentFile());
        // A byte-for-byte comparison proves the cache copy is exact, not re-encoded.
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), java.nio.file.Files.readAllBytes(copy.toPath()));
        assertEquals(600, editor.getIntExtra("MAX_SIZE", 0));
    }

    @Test
    public void cameraPhotoOpensTheEditor() throws Exception {
        start(true);
        // Deleting the save folder first makes the camera flow create it itself, as on a fresh
        // install.
        removeSaveFolder();
        click(R.id.lin_camera);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(44, capture.requestCode);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra("output");
        // The output Uri must come from the app's own file provider, and its path must end in
        // pic.jpg. Writing to it below lands in saveFolder/pic.jpg, which is what the editor
        // intent is then checked against.
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        assertTrue(output.getPath().endsWith("/pic.jpg"));
        // The camera app writes the photo through the Uri it was given.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A null data intent matches camera apps that return nothing when an output Uri was
        // supplied; the activity must rely on the Uri it chose.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(new File(AppConfig.saveFolder, "pic.jpg").getAbsolutePath(), editor.getStringExtra("selectedImagePath"));
        // Building the editor from the real intent checks that the saved file decodes. (20, 15) is
        // the centre of the 40x30 photo, and near absorbs JPEG error.
        PipActivity pip = Robolectric.buildActivity(PipActivity.class, editor).setup().get();
        assertFalse(pip.isFinishing());
        assertTrue(near(pip.sourceBitmap.getPixel(20, 15), 0xFF3366CC));
    }

    /** A new install: no saved pictures, and no save folder. */
    public static void removeSaveFolder() {
        // listFiles returns null when the folder does not exist, so an empty array is used
        // instead. Only top-level files are deleted; a leftover subfolder makes the folder delete
        // fail and the assertion trip.
        for (File old : AppConfig.saveFolder.listFiles() == null ? new File[0] : AppConfig.saveFolder.listFiles())
            old.delete();
        assertTrue(!AppConfig.saveFolder.exists() || AppConfig.saveFolder.delete());
    }

    /**
     * Compares the blue, green and red channels (shifts 0, 8 and 16) and ignores alpha, allowing
     * 40 per channel for lossy JPEG. For example, 0xFF3A60D0 against 0xFF3366CC differs by 4, 6
     * and 7, so it passes.
     */
    static boolean near(int color, int expected) {
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((color >> shift & 255) - (expected >> shift & 255)) > 40)
                return false;
        return true;
    }

    static File jpeg(File file) throws Exception {
        return jpeg(file, 0xFF3366CC);
    }

    /**
     * Writes a 40x30 solid-colour JPEG at quality 90, creating parent folders first because the
     * save folder may have just been removed.
     */
    static File jpeg(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void myCreationListsSavedPicturesNewestFirst() throws Exception {
        start(true);
        removeSaveFolder();
        // With the save folder missing, MyPhotos must still start and show its empty view rather
        // than fail on a null listing.
        MyPhotos empty = Robolectric.buildActivity(MyPhotos.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.my_photos_empty).getVisibility());

        File older = jpeg(new File(AppConfig.saveFolder, "1.jpg"));
        // Backdating the first file by a minute gives the two files distinct modification times,
        // so newest-first ordering puts 2.jpg at grid position 0.
        older.setLastModified(System.currentTimeMillis() - 60000);
        File newer = jpeg(new File(AppConfig.saveFolder, "2.jpg"));
        MyPhotos photos = Robolectric.buildActivity(MyPhotos.class).setup().get();
        GridView grid = photos.findViewById(R.id.my_photos_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, photos.findViewById(R.id.my_photos_empty).getVisibility());
        tapOn(grid.getChildAt(0));
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), viewer.getStringExtra("iimage"));
    }

    @Test
    public void gameZoneNeedsNetwork() {
        start(true);
        click(R.id.lin_GameZone);
        assertEquals(GameAd.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The network check happens at click time: the same button that opened GameAd now starts
        // nothing and shows a toast.
        offline();
        click(R.id.lin_GameZone);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sideMenuOpensPromoDialog() {
        start(true);
        View menu = activity.sideMenu.menu;
        click(R.id.Img_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(R.id.Img_menu);
        assertEquals(View.GONE, menu.getVisibility());
        click(R.id.Img_menu);
        // Choosing an entry from an open menu must also hide the menu before the promo dialog
        // appears.
        click(R.id.txt_2);
        assertEquals(View.GONE, menu.getVisibility());
        android.app.Dialog promo = ShadowDialog.getLatestDialog();
        assertEquals(AppConfig.app2Description, ((TextView) promo.findViewById(R.id.txt_dis)).getText().toString());
        tapOn(promo.findViewById(R.id.btninstall));
        assertEquals("market://details?id=" + AppConfig.app2Package, shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.Img_menu);
        click(R.id.lin_shareapp);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }

    /** The device's photo library: the rows a test puts in, newest first. */
    public static class FakeMedia extends android.content.ContentProvider {
        /**
         * Static so the test can fill it before the provider instance exists. It is shared by all
         * tests and must be cleared before use.
         */
        static final java.util.List<String> paths = new java.util.ArrayList<>();

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < paths.size(); i++)
                cursor.addRow(new Object[]{i, paths.get(i), 1000 - i});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Picks are adapter positions and must already have bound view holders, or
     * findViewHolderForAdapterPosition returns null. The intent is captured before back is
     * pressed, and the assertion proves that back closes the in-activity gallery rather than
     * finishing the home screen.
     */
    com.minebex.lib.CollageActivity collageFrom(int button, int... picks) {
        click(button);
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.gallery_grid);
        for (int pick : picks)
            tapOn(grid.findViewHolderForAdapterPosition(pick).itemView);
        click(R.id.gallery_next);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        activity.onBackPressed();
        idle();
        assertNull(activity.findViewById(R.id.gallery_grid));
        return Robolectric.buildActivity(com.minebex.lib.CollageActivity.class, intent).setup().get();
    }

    @Test
    public void collageBlurAndScrapbookFromTheGallery() throws Exception {
        FakeMedia.paths.clear();
        FakeMedia.paths.add(jpeg(new File(STORAGE.toFile(), "red.jpg"), 0xFFFF0000).getAbsolutePath());
        FakeMedia.paths.add(jpeg(new File(STORAGE.toFile(), "blue.jpg"), 0xFF0000FF).getAbsolutePath());
        // Registers FakeMedia under the MediaStore authority so the gallery's queries reach it;
        // the two rows make red position 0 and blue position 1.
        Robolectric.setupContentProvider(FakeMedia.class, MediaStore.AUTHORITY);
        start(true);
        click(R.id.lin_collage);
        // Pressing next with nothing selected must show a toast and start nothing; the gallery is
        // then closed so collageFrom can reopen it cleanly.
        click(R.id.gallery_next);
        assertEquals("Select at least one photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.gallery_close);

        Bitmap collage = collageFrom(R.id.lin_collage, 0, 1).picture;
        // Two photos in a 320-wide collage split it into halves, so (80, 160) is inside the red
        // half and (240, 160) is inside the blue half.
        assertEquals(320, collage.getWidth());
        assertTrue(near(collage.getPixel(80, 160), 0xFFFF0000) && near(collage.getPixel(240, 160), 0xFF0000FF));

        Bitmap blur = collageFrom(R.id.lin_blur, 1).picture;
        assertTrue(near(blur.getPixel(160, 160), 0xFF0000FF));
        // With one photo, blur fills the whole frame with it; the pixel at y = 5, near the top
        // edge, is blue too.
        assertTrue(near(blur.getPixel(160, 5), 0xFF0000FF));

        com.minebex.lib.CollageActivity scrapbook = collageFrom(R.id.lin_scrapbook, 0, 1);
        // All four edges of the 320x320 scrapbook picture must be the frame colour, while (80,
        // 160) still shows the first photo inside the frame.
        for (int i = 0; i < 320; i++)
            assertTrue(near(scrapbook.picture.getPixel(i, 0), 0xFFF5EFE0) && near(scrapbook.picture.getPixel(i, 319), 0xFFF5EFE0)
                    && near(scrapbook.picture.getPixel(0, i), 0xFFF5EFE0) && near(scrapbook.picture.getPixel(319, i), 0xFFF5EFE0));
        assertTrue(near(scrapbook.picture.getPixel(80, 160), 0xFFFF0000));
        tapOn(scrapbook.findViewById(R.id.collage_save));
        Intent viewer = shadowOf(scrapbook).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), viewer.getComponent().getClassName());
        // Decoding the saved file checks that saving wrote a full-size 320-wide image to the path
        // handed to the viewer.
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(viewer.getStringExtra("iimage"));
        assertEquals(320, saved.getWidth());
    }
}
