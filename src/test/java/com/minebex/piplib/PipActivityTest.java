/*
 * Drives PipActivity end to end under Robolectric. Each test opens it on a 500x300 photo that is
 * red on its left half and blue on its right, then acts through real touch events and checks
 * rendered pixels, activity fields, started intents, dialogs and toasts. The helpers write photo
 * files, build the editor intent and multi-pointer MotionEvents, and tap at a view's centre.
 * idle() runs pending main-looper work so posted UI changes land before an assertion. The tests
 * cover styles, replacing either image, effect round trips, stickers, text, back navigation, the
 * side menu, saving and recreation.
 */
package com.minebex.piplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;

import com.collage.promo.AppConfig;
import com.collage.sticker.StickerView;
import com.collage.text.TextData;
import com.filter.photo.effect.EffectsActivity;
import com.minebex.lib.CollageActivity;
import com.minebex.photocreation.LargeImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.R;

@RunWith(RobolectricTestRunner.class)
public class PipActivityTest {
    /** One external storage for the whole run, so AppConfig.saveFolder stays under it. */
    static final Path STORAGE = Paths.get(System.getProperty("java.io.tmpdir"), "pip-test-storage-" + ProcessHandle.current().pid());
    /**
     * BG_X, BG_Y is a point of the rendered 320x320 layers to the left of the photo's window, so
     * only the background shows there.
     */
    static final int RED = Color.RED, BLUE = Color.BLUE, GREEN = Color.GREEN, BG_X = 5, BG_Y = 160;

    ActivityController<PipActivity> controller;
    PipActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        // AsyncTasks run inline on the calling thread, so background loading finishes within setup
        // and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume with the photo path in the
        // intent.
        controller = Robolectric.buildActivity(PipActivity.class, editorIntent(photo("photo.png", RED, BLUE))).setup();
        activity = controller.get();
        idle();
    }

    /** A 500x300 photo: left half one colour, right half another. */
    static String photo(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(right);
        // After the whole bitmap is filled with the right colour, clipping to the first 250
        // columns repaints only the left half.
        canvas.clipRect(0, 0, 250, 300);
        canvas.drawColor(left);
        File file = new File(STORAGE.toFile(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Lossless PNG keeps the colours exact when the editor decodes the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static Intent editorIntent(String path) {
        return new Intent().putExtra("selectedImagePath", path).putExtra("MAX_SIZE", 600);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        tapOn(activity.findViewById(id));
    }

    /** A tap as a user gives it: DOWN and UP to the view's window, at the view's centre. */
    public static void tapOn(View view) {
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The window location is in the root view's coordinates, so the centre is sent to the root
        // and reaches whatever view lies on top there, as a real finger would.
        tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        // A list answers a tap once the pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    Bitmap render() {
        // A fixed 320x320 target, the canvas size that the pixel coordinates in these tests are
        // written for.
        Bitmap out = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        activity.pipCanvas.drawLayers(new Canvas(out));
        return out;
    }

    static boolean near(int color, int expected) {
        // Each colour channel must be within 40 of the expected value, which absorbs blur,
        // filtering and JPEG error; alpha is not compared.
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    static MotionEvent event(int action, float... xy) {
        // Coordinates come as x,y pairs, one pair per pointer, and the pointers get ids 0, 1 and
        // so on in order.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static void drag(View view, float x, float y, float dx, float dy) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        // Four MOVE steps of a quarter each end on the drop point; dx 300 moves 75 px per step.
        for (int i = 1; i <= 4; i++)
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x + dx, y + dy));
    }

    /** Two fingers on a vertical line through (x, y), their span going from one value to another. */
    static void pinch(View view, float x, float y, float from, float to) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y - from / 2));
        // The second finger goes down as POINTER_DOWN with pointer index 1 in the action's index
        // bits, and the event reports both pointers.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                x, y - from / 2, x, y + from / 2));
        for (int i = 1; i <= 6; i++) {
            // The span changes in six even steps, for example 180 to 320 grows by about 23.3 px a
            // step.
            float span = from + (to - from) * i / 6;
            // Sleeps 20 ms before each move so every event carries a later uptime.
            SystemClock.sleep(20);
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y - span / 2, x, y + span / 2));
        }
        // The second finger lifts first, then the first finger ends the gesture with UP.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                x, y - to / 2, x, y + to / 2));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y - to / 2));
    }

    @Test
    public void opensPhotoOverBlurredBackground() {
        // The background is the centre square (x 100..400) at 0.4 scale, blurred across the colour edge.
        assertEquals(120, activity.frameBitmap.getWidth());
        // x 2 is far from the colour edge in the middle, so the blur leaves it red. x 60 is on
        // that edge, where red and blue mix.
        assertTrue(near(activity.frameBitmap.getPixel(2, 60), RED));
        int middle = activity.frameBitmap.getPixel(60, 60);
        assertTrue(Color.red(middle) > 40 && Color.blue(middle) > 40);
        // The first listed style is the purple frame with a 120x180 mask at 40,60 (canvas scale 320/300).
        Bitmap shown = render();
        // With the 320/300 scale, the mask spans x 42.7 to 170.7. Points 80 and 130 lie inside it,
        // on either side of its centre.
        assertTrue(near(shown.getPixel(80, 160), RED));
        assertTrue(near(shown.getPixel(130, 160), BLUE));
        // x 36 is left of the mask's scaled edge at 42.7, so it shows the frame colour.
        assertTrue(near(shown.getPixel(36, 160), Color.rgb(130, 60, 200)));
    }

    @Test
    public void photoThatCannotBeLoadedClosesTheEditor() {
        PipActivity failed = Robolectric.buildActivity(PipActivity.class, editorIntent("/no/such.jpg")).setup().get();
        // The toast text is compared exactly, and the editor must finish itself instead of staying
        // open without a photo.
        assertEquals("Could not load the photo, please use another GALLERY app!", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void tappingAStyleChangesOverlayAndMask() {
        // Taps the third visible style, and the assertion below shows that styleIndex follows the
        // adapter position.
        tapOn(activity.styleRecycler.findViewHolderForAdapterPosition(2).itemView);
        // The list is reversed: its last item is the orange square style with a 150x150 mask at 75,75.
        assertEquals(2, activity.styleIndex);
        assertEquals(150, activity.maskBitmap.getWidth());
        Bitmap shown = render();
        // The new mask's left edge scales to 75 x 320/300 = 80. x 75 lies just outside it, on the
        // frame, and x 100 inside, on the red photo.
        assertTrue(near(shown.getPixel(75, 160), Color.rgb(240, 140, 20)));
        assertTrue(near(shown.getPixel(100, 160), RED));
    }

    @Test
    public void dragAndPinchKeepThePhotoOverTheMask() {
        PipActivity.PipCanvasView canvas = activity.pipCanvas;
        float[] values = new float[9];
        float centreX = canvas.frameBounds.centerX(), centreY = canvas.frameBounds.centerY();
        // Dragging 300 px right would pull the photo's left edge inside the frame. clampToBounds
        // must bring that edge back to the frame's left edge.
        drag(canvas, centreX, centreY, 300, 0);
        canvas.clampToBounds();
        assertEquals(canvas.frameBounds.left, canvas.imageBounds.left, 0.5f);

        pinch(canvas, centreX, centreY, 180, 320);
        activity.imageMatrix.getValues(values);
        // Spreading the fingers from 180 to 320 must lift the scale more than 10% above minScale.
        assertTrue(values[Matrix.MSCALE_X] > canvas.minScale * 1.1f);
        pinch(canvas, centreX, centreY, 400, 180);
        // Two pinches from 400 to 180 shrink well past the starting scale, so the scale must stop
        // at exactly minScale and go no lower.
        pinch(canvas, centreX, centreY, 400, 180);
        activity.imageMatrix.getValues(values);
        assertEquals(canvas.minScale, values[Matrix.MSCALE_X], 0.001f);
        canvas.clampToBounds();
        // After clamping, the photo still covers the whole frame.
        assertTrue(canvas.imageBounds.contains(canvas.frameBounds));
    }

    void pickFromReplaceDialog(int item) {
        click(R.id.button_pip_replace);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 replaces the photo, item 1 the background, and item 2 starts no picker.
        tapOn(dialog.getListView().getChildAt(item));
    }

    @Test
    public void replaceForegroundOrBackground() throws Exception {
        pickFromReplaceDialog(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The picked result is delivered with the request code the editor used: 443 for the photo
        // and, below, 221 for the background.
        assertEquals(443, request.requestCode);
        Intent picked = new Intent().setData(Uri.fromFile(new File(photo("green.png", GREEN, GREEN))));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertTrue(near(activity.sourceBitmap.getPixel(10, 10), GREEN));
        // Replacing the photo leaves the background as it was, still red near its left edge.
        assertTrue(near(activity.frameBitmap.getPixel(2, 60), RED));

        pickFromReplaceDialog(1);
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(221, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(photo("blue.png", BLUE, BLUE)))));
        assertTrue(near(activity.frameBitmap.getPixel(2, 60), BLUE));

        // A background that cannot be decoded keeps the one shown.
        pickFromReplaceDialog(1);
        request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/no/such.png"))));
        // A failed decode must neither recycle the current background nor replace it.
        assertFalse(activity.frameBitmap.isRecycled());
        assertTrue(near(activity.frameBitmap.getPixel(2, 60), BLUE));

        pickFromReplaceDialog(2);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void adjustAppliesTheEffectWhereChosen() {
        click(R.id.button_pip_adj);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Adjust uses 666 while the effect targets the photo, and 777 below once Background is
        // chosen.
        assertEquals(666, request.requestCode);
        assertEquals(EffectsActivity.class.getName(), request.intent.getComponent().getClassName());
        invert(request);

        // Inverted red is cyan, so the photo window shows the effect once it has been applied.
        assertTrue(near(render().getPixel(80, 160), Color.CYAN));
        click(R.id.button_pip_fx_bg);
        // Choosing Background moves the effect off the photo, which turns red again; choosing
        // Foreground brings it back.
        assertTrue(near(render().getPixel(80, 160), RED));
        click(R.id.button_pip_fx_fg);
        assertTrue(near(render().getPixel(80, 160), Color.CYAN));

        // With Background chosen, Adjust edits the background's own copy: the photo stays as it was.
        int background = render().getPixel(BG_X, BG_Y);
        click(R.id.button_pip_fx_bg);
        click(R.id.button_pip_adj);
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(777, request.requestCode);
        invert(request);
        assertTrue(near(render().getPixel(80, 160), RED));
        // Flipping every bit and forcing full alpha gives each colour channel as 255 - c, which is
        // what invert does to an opaque pixel.
        assertTrue(near(render().getPixel(BG_X, BG_Y), ~background | 0xFF000000));
        click(R.id.button_pip_fx_both);
        // Both shows each image's own result at once: the cyan photo and the inverted background.
        assertTrue(near(render().getPixel(80, 160), Color.CYAN));
        assertTrue(near(render().getPixel(BG_X, BG_Y), ~background | 0xFF000000));
    }

    /** The effects screen for this request: Invert, Apply, and the result goes back to the editor. */
    void invert(org.robolectric.shadows.ShadowActivity.IntentForResult request) {
        // The intent starts EffectsActivity, which reads CollageActivity.sharedBitmap, so the
        // editor must have filled that slot before starting it.
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, request.intent).setup().get();
        tapOn(effects.findViewById(R.id.effect_invert));
        tapOn(effects.findViewById(R.id.effect_apply));
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        // The result intent carries no data, so the editor must take the applied bitmap from the
        // shared slot.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void effectsCancelReturnsNothing() {
        // EffectsActivity takes its input from the static slot, so the test fills it directly
        // before building the screen.
        CollageActivity.sharedBitmap = activity.sourceBitmap;
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class).setup().get();
        tapOn(effects.findViewById(R.id.effect_gray));
        tapOn(effects.findViewById(R.id.effect_cancel));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(effects).getResultCode());
        assertTrue(effects.isFinishing());
    }

    String saveAndOpenViewer() {
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), viewer.getComponent().getClassName());
        String path = viewer.getStringExtra("iimage");
        // The saved file must lie under AppConfig.saveFolder.
        assertTrue(path.startsWith(AppConfig.saveFolder.getAbsolutePath()));
        LargeImageActivity large = Robolectric.buildActivity(LargeImageActivity.class, viewer).setup().get();
        // A drawable shows that the viewer was able to decode the saved file.
        assertNotNull(large.imageView.getDrawable());
        return path;
    }

    @Test
    public void backClosesPanelsThenAsksToSave() {
        click(R.id.button_pip_text);
        // The first back closes only the font panel and keeps the text overlay open; the second
        // back closes the overlay.
        activity.onBackPressed();
        idle();
        assertFalse(activity.fontFragment.isAdded());
        assertNotNull(activity.textOverlay);
        activity.onBackPressed();
        assertNull(activity.textOverlay);
        click(R.id.button_pip_sticker);
        activity.onBackPressed();
        idle();
        // Back closes an open sticker panel the same way.
        assertFalse(activity.stickerFragment.isVisible());

        click(R.id.button_pip);
        assertEquals(0, activity.modeFlipper.getDisplayedChild());
        activity.onBackPressed();
        // With button_pip showing child 0 of the flipper, back returns the flipper to child 2.
        assertEquals(2, activity.modeFlipper.getDisplayedChild());

        activity.onBackPressed();
        // With nothing left to close, back asks whether to save. Negative dismisses and stays,
        // positive saves and opens the viewer, and neutral leaves the editor.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you like to save image ?", shadowOf(dialog).getMessage());
        tapOn(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        tapOn(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(new File(saveAndOpenViewer()).exists());

        activity.onBackPressed();
        tapOn(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sideMenuAndPromoDialog() {
        View menu = activity.menuDrawer.menu;
        assertEquals(View.GONE, menu.getVisibility());
        click(R.id.Img_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(R.id.Img_menu);
        assertEquals(View.GONE, menu.getVisibility());

        // Each entry closes the menu, so the menu button opens it before each one.
        menuEntry(R.id.lin_rateapp);
        assertEquals(View.GONE, menu.getVisibility());
        // Rate opens the store URI built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        menuEntry(R.id.txt_moreapp);
        assertEquals(AppConfig.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        menuEntry(R.id.img_shareapp);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

        menuEntry(R.id.lin_3);
        // The third promo entry opens a dialog with that app's name. Its install button closes the
        // dialog and opens the store page for that app's package.
        android.app.Dialog promo = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(AppConfig.app3Name, ((android.widget.TextView) promo.findViewById(R.id.txt_appname)).getText().toString());
        tapOn(promo.findViewById(R.id.btninstall));
        assertFalse(promo.isShowing());
        assertEquals("market://details?id=" + AppConfig.app3Package, shadowOf(activity).getNextStartedActivity().getDataString());

        menuEntry(R.id.lin_pp);
        assertEquals("zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.MoreAppsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        android.net.ConnectivityManager manager = activity.getSystemService(android.net.ConnectivityManager.class);
        // With no active network, the privacy policy entry shows a toast and starts nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        menuEntry(R.id.lin_pp);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
    }

    void menuEntry(int id) {
        click(R.id.Img_menu);
        click(id);
    }

    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
    }

    StickerView placeStickers(int... items) {
        click(R.id.button_pip_sticker);
        GridView grid = activity.findViewById(R.id.sticker_grid);
        for (int item : items)
            tapOn(grid.getChildAt(item));
        click(R.id.sticker_grid_add);
        // Tapping add places every selected sticker, and the last child added is the top sticker,
        // which is returned.
        return (StickerView) activity.stickerContainer.getChildAt(activity.stickerContainer.getChildCount() - 1);
    }

    @Test
    public void stickersArePlacedMovedFlippedAndClosed() {
        StickerView top = placeStickers(0, 1);
        assertEquals(2, activity.stickerContainer.getChildCount());
        assertFalse(activity.stickerFragment.isVisible());

        Matrix matrix = top.getStickerData().canvasMatrix;
        float[] before = new float[9], after = new float[9];
        matrix.getValues(before);
        // A drag from the screen centre must move the top sticker's canvas matrix by exactly the
        // finger's displacement, 40 right and 20 down.
        drag(activity.stickerContainer, 160, 235, 40, 20);
        matrix.getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 40, after[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.5f);

        // The sticker's corners in container coordinates: its bitmap rectangle mapped through its
        // matrix.
        RectF box = new RectF(0, 0, top.bitmap.getWidth(), top.bitmap.getHeight());
        matrix.mapRect(box);
        // A tap on the bottom-right corner mirrors the sticker, making its x scale negative. A tap
        // on the top-left corner removes it.
        tap(activity.stickerContainer, box.right, box.bottom);
        matrix.getValues(after);
        assertTrue(after[Matrix.MSCALE_X] < 0);
        tap(activity.stickerContainer, box.left, box.top);
        assertEquals(1, activity.stickerContainer.getChildCount());
        assertNull(top.getParent());

        click(R.id.button_pip_sticker);
        assertTrue(activity.stickerFragment.isVisible());
        click(R.id.sticker_grid_close);
        assertFalse(activity.stickerFragment.isVisible());
    }

    @Test
    public void stickerPanelRefusesPastTenPlaced() {
        // Two rounds of five reach the limit of ten, so the eleventh sticker is refused with a
        // toast and the count stays at ten.
        placeStickers(0, 1, 2, 3, 4);
        placeStickers(0, 1, 2, 3, 4);
        placeStickers(0);
        assertEquals("You can place up to 10 stickers", ShadowToast.getTextOfLatestToast());
        assertEquals(10, activity.stickerContainer.getChildCount());
    }

    void typeText(String text) {
        ((EditText) activity.findViewById(R.id.font_text)).setText(text);
        // Done is tapped through the UI, so empty text is refused just as it is for a user.
        click(R.id.font_done);
    }

    Bitmap drawCanvasView() {
        // 470 px tall, unlike render's 320x320 square, so the whole canvas view is drawn, texts
        // included.
        Bitmap out = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        activity.pipCanvas.draw(new Canvas(out));
        return out;
    }

    @Test
    public void textIsTypedPlacedAndCommitted() {
        Bitmap plain = drawCanvasView();
        click(R.id.button_pip_text);
        typeText("");
        assertEquals("Please type some text", ShadowToast.getTextOfLatestToast());
        // An empty Done leaves the font panel open with its toast.
        assertTrue(activity.fontFragment.isVisible());
        typeText("Hello");
        assertFalse(activity.fontFragment.isAdded());
        // Done passes the text only to the overlay; textItems changes only when OK is tapped.
        assertTrue(activity.textItems.isEmpty());
        click(R.id.text_overlay_ok);
        assertEquals(1, activity.textItems.size());
        assertEquals("Hello", activity.textItems.get(0).text);
        assertFalse(plain.sameAs(drawCanvasView()));

        click(R.id.button_pip_text);
        typeText("Bye");
        // Cancel discards the second text and leaves the committed list unchanged.
        click(R.id.text_overlay_cancel);
        assertEquals(1, activity.textItems.size());
        assertEquals("Hello", activity.textItems.get(0).text);
    }

    @Test
    public void saveWritesCanvasWithTextAndStickers() {
        StickerView sticker = placeStickers(1);
        // Moves the sticker 100 px straight down from the screen centre.
        drag(activity.stickerContainer, 160, 235, 0, 100);
        click(R.id.button_pip_text);
        typeText("Hello");
        click(R.id.text_overlay_ok);
        click(R.id.button_save_pip_image);
        Bitmap saved = BitmapFactory.decodeFile(saveAndOpenViewer());
        assertEquals(2048, saved.getWidth());
        // The saved file is 2048 px wide, so canvas coordinates scale by 2048/320 = 6.4.
        float scale = 2048f / 320;
        int[] at = new int[2];
        // Screen coordinates minus the canvas's screen position give canvas coordinates, and times
        // 6.4 give saved pixels. With the canvas at screen y 75, screen y 335 becomes row (335 -
        // 75) x 6.4 = 1664.
        activity.pipCanvas.getLocationOnScreen(at);
        // The square sticker was dragged from the middle of the screen to 100 px below it; the text stays there.
        assertTrue(near(saved.getPixel((int) ((160 - at[0]) * scale), (int) ((335 - at[1]) * scale)), sticker.bitmap.getPixel(48, 48)));
        TextData text = activity.textItems.get(0);
        // The text's box from ascent to baseline, mapped through its matrix as the overlay does,
        // is scanned in half-pixel steps. More than 20 samples in the text colour show that the
        // text reached the file.
        RectF box = new RectF(text.xPos, text.yPos + text.paint.ascent(), text.xPos + text.paint.measureText(text.text), text.yPos);
        text.matrix.mapRect(box);
        int inked = 0;
        for (float x = box.left; x < box.right; x += 0.5f)
            for (float y = box.top; y < box.bottom; y += 0.5f)
                if (near(saved.getPixel((int) ((x - at[0]) * scale), (int) ((y - at[1]) * scale)), text.paint.getColor()))
                    inked++;
        assertTrue(inked > 20);
    }

    @Test
    public void saveThatCannotWriteOpensNoViewer() throws Exception {
        zallerio.minebex.editor.piccollage.pip.camera.blur.top.apps.collage.maker.MainActivityTest.removeSaveFolder();
        // A plain file where the folder should be makes the save fail.
        assertTrue(AppConfig.saveFolder.createNewFile());
        try {
            click(R.id.button_save_pip_image);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        } finally {
            // Deleting the file lets later tests create the folder and save again.
            AppConfig.saveFolder.delete();
        }
    }

    @Test
    public void recreatingKeepsTextsAndStickers() {
        placeStickers(2);
        click(R.id.button_pip_text);
        typeText("Kept");
        click(R.id.text_overlay_ok);
        // The font panel open as the editor goes to the background or rotates.
        click(R.id.button_pip_text);
        controller.pause().stop().saveInstanceState(new android.os.Bundle());
        // Stopping the editor must close the font panel before the state is saved.
        assertFalse(activity.fontFragment.isAdded());
        // recreate builds a new activity from the saved state, and the committed text and the
        // placed sticker must both come back.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals("Kept", activity.textItems.get(0).text);
        assertEquals(1, activity.stickerContainer.getChildCount());
        StickerView sticker = (StickerView) activity.stickerContainer.getChildAt(0);
        // The third grid item placed earlier must come back with the sticker_3 resource.
        assertEquals(R.drawable.sticker_3, sticker.getStickerData().resId);
    }
}
