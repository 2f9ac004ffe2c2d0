/*
 * Tests the QR scanner under Robolectric. The scanner is reached through the page's CallQRCode
 * call, its preview surface is announced by hand, and preview frames are handed straight to the
 * activity's callback. One test decodes a QR code drawn into a frame and expects the result page.
 * Another checks that the camera waits for the permission and is released on pause. The third
 * exercises the shared Toolbar on the scanner screen.
 */
package net.garvilin.seabuy.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import net.garvilin.seabuy.MainActivity;
import net.garvilin.seabuy.MainActivityTest;
import net.garvilin.seabuy.R;
import net.garvilin.seabuy.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MipcaActivityCaptureTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    /** Opens the scanner the way the page does, through seabuy.CallQRCode. */
    private static ActivityController<MipcaActivityCapture> scanner() throws Exception {
        MainActivity home = MainActivityTest.launchHome(MainActivityTest.noSplash());
        MainActivityTest.page(home, "seabuy", "CallQRCode");
        ActivityController<MipcaActivityCapture> controller = Robolectric.buildActivity(
                MipcaActivityCapture.class, shadowOf(home).getNextStartedActivity()).setup();
        // Every callback registered on the preview's holder, the activity included, is told the
        // surface was created. If the permission is already granted, openCamera runs at this
        // point.
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) controller.get().findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return controller;
    }

    private static Camera camera(Activity activity) {
        // Reads the private camera field, which stays null until openCamera has succeeded.
        return ReflectionHelpers.getField(activity, "camera");
    }

    /** Delivers a preview frame; Android spends a one-shot callback on it, which the shadow doesn't. */
    private static void frame(Camera camera, byte[] nv21) {
        // Takes the callback the activity armed and clears it before the call, as Android does for
        // a one-shot callback. If the callback is set again afterwards, the activity re-armed it.
        Camera.PreviewCallback callback = ReflectionHelpers.getField(shadowOf(camera), "previewCallback");
        camera.setOneShotPreviewCallback(null);
        callback.onPreviewFrame(nv21, camera);
    }

    @Test
    public void frameWithQrCodeOpensItsUrl() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        MipcaActivityCapture activity = scanner().get();
        Camera camera = camera(activity);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame holds width*height luminance bytes followed by half as many chroma bytes,
        // hence the factor 3/2. An all-zero frame is uniformly black and holds no code, so the
        // camera must stay open.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        frame(camera, nv21);
        assertFalse(shadowOf(camera).isReleased());

        String url = "http://www.seabuy.com/item/7";
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        // Only the luminance plane is made white; the chroma bytes after it are not read by the
        // decoder.
        java.util.Arrays.fill(nv21, 0, size.width * size.height, (byte) 255);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                if (code.get(x, y)) {
                    // The index is row*width+column, so module (x, y) lands at row y+90 and column
                    // x+170. For example, module (0, 0) goes to 90*width+170, and the frame must
                    // be at least 470 wide and 390 high for the code to fit.
                    nv21[(y + 90) * size.width + x + 170] = 0;
                }
            }
        }
        frame(camera, nv21);
        // A decoded code releases the camera and swaps in the result layout, whose toolbar carries
        // the result title.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(url, ((WebView) activity.findViewById(R.id.web_qrcode)).getUrl());
        assertEquals("扫描结果", ((TextView) activity.findViewById(R.id.tool_center)).getText().toString());
    }

    @Test
    public void cameraWaitsForPermissionAndIsReleasedOnPause() throws Exception {
        ActivityController<MipcaActivityCapture> controller = scanner();
        MipcaActivityCapture activity = controller.get();
        // Without the grant, the scanner requested only the camera permission and opened nothing.
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(camera(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // The grant alone does not open the camera; the result callback must also arrive, as the
        // system would deliver it.
        activity.onRequestPermissionsResult(0, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Camera camera = camera(activity);
        assertTrue(shadowOf(camera).isPreviewing());
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void toolbarShowsTextsAndItsLeftButtonClosesTheScanner() throws Exception {
        MipcaActivityCapture activity = scanner().get();
        Toolbar toolbar = Toolbar.toolbar;
        assertEquals("扫一扫", toolbar.center.getText().toString());
        toolbar.setTitleText("二维码");
        toolbar.setLeftText("关闭");
        toolbar.setRightText("相册");
        toolbar.isShowRight(true);
        assertEquals("二维码", ((TextView) activity.findViewById(R.id.tool_center)).getText().toString());
        assertEquals("关闭", ((TextView) activity.findViewById(R.id.tool_left)).getText().toString());
        assertEquals("相册", ((TextView) activity.findViewById(R.id.tool_right)).getText().toString());
        assertEquals(View.VISIBLE, toolbar.right.getVisibility());
        toolbar.isShowRight(false);
        assertEquals(View.GONE, toolbar.right.getVisibility());

        // The left button finishes the scanner with right_out as its pending enter animation.
        toolbar.left.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.right_out, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
