/*
 * Tests the utils helpers from a GuideActivity screen under Robolectric with native graphics, so
 * bitmaps are really encoded and decoded. It covers UIHelper's jumps and finishes with their
 * transitions, CropUtil's JPEG files, CustomToast's throttling and progress dialog,
 * DialogManager's dialog and the rounding in MathUtils.sp2px.
 */
package net.garvilin.seabuy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;

import net.garvilin.seabuy.R;
import net.garvilin.seabuy.ui.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    private static Activity screen() {
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    @Test
    public void uiHelperJumpsAndFinishesWithTransitions() {
        Activity activity = screen();
        UIHelper.jump(activity, GuideActivity.class);
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A jump without further arguments sets left_in as the enter transition.
        assertEquals(R.anim.left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        Bundle bundle = new Bundle();
        bundle.putString("id", "7");
        // The bundle's entries become extras of the started intent.
        UIHelper.jump(activity, GuideActivity.class, bundle, false);
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        UIHelper.finish(activity);
        assertTrue(activity.isFinishing());
        Activity other = screen();
        UIHelper.finishScale(other);
        assertTrue(other.isFinishing());
        assertEquals(R.anim.translucent_zoom_out, shadowOf(other).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.translucent_zoom_exit, shadowOf(other).getPendingTransitionExitAnimationResourceId());
    }

    private static boolean isJpeg(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            // A JPEG file starts with the bytes 0xFF 0xD8. Because of &&, the second byte is read
            // only if the first one matched.
            return in.read() == 0xFF && in.read() == 0xD8;
        }
    }

    @Test
    public void cropUtilWritesJpegsUnderCameraPath() throws Exception {
        Bitmap photo = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
        File file = CropUtil.makeTempFile(photo, "photo.jpg");
        // The file carries the given name under Constant.CAMARE_PATH, and this overload leaves the
        // bitmap it was given unrecycled.
        assertEquals(new File(Constant.CAMARE_PATH, "photo.jpg"), file);
        assertTrue(isJpeg(file));
        assertFalse(photo.isRecycled());
        // A null bitmap gives null instead of a file.
        assertNull(CropUtil.makeTempFile(null, "none.jpg"));

        File copy = CropUtil.makeTempFile(file.getPath());
        assertTrue(isJpeg(copy));
        // Re-encoding by path turns the 1600-wide photo into one 800 wide.
        assertEquals(800, BitmapFactory.decodeFile(copy.getPath()).getWidth());
        // A path to a file that doesn't exist gives null.
        assertNull(CropUtil.makeTempFile(new File(file.getParent(), "missing.jpg").getPath()));

        CropUtil.makeTempFile(photo, "recycled.jpg", 80);
        // The overload that takes a quality, here 80, recycles the bitmap it was given, so photo
        // cannot be drawn after it.
        assertTrue(photo.isRecycled());
    }

    @Test
    public void customToastThrottlesAndSkipsUnknownStrings() {
        Application app = RuntimeEnvironment.getApplication();
        CustomToast.makeToast(app, "first");
        CustomToast.makeToast(app, "second");
        // The second toast arrives inside the throttle window and is dropped, so only one is
        // counted.
        assertEquals(1, ShadowToast.shownToastCount());
        // After three seconds of looper time the window has passed and the next toast is shown
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        CustomToast.makeToast(app, "third");
        assertEquals("third", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // This id shows no toast, so the count stays at 2, from "first" and "third".
        CustomToast.showShortText(app, 0x7f08ffff);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void progressDialogsShowAndClose() {
        Activity activity = screen();
        CustomToast.createTips(activity, "Loading");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // CustomToast keeps its dialog in CustomToast.pd and DialogManager keeps its own in
        // DialogManager.pd, so each helper closes only its own dialog.
        CustomToast.dismissTips();
        assertFalse(CustomToast.pd.isShowing());
        DialogManager.showDialog(activity, "Saving");
        assertTrue(DialogManager.pd.isShowing());
        DialogManager.dismiss();
        assertFalse(DialogManager.pd.isShowing());
    }

    @Test
    public void sp2pxRoundsToNearest() {
        // 15 × 1.3 = 19.5 gives 20, and 10 × 1.24 = 12.4 gives 12, which is rounding to nearest
        // rather than truncation.
        assertEquals(20, MathUtils.sp2px(15, 1.3f));
        assertEquals(12, MathUtils.sp2px(10, 1.24f));
    }
}
