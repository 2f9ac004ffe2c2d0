/*
 * Scans a QR code with the camera and shows the page it points to. The camera opens only when both
 * the preview surface exists and the camera permission is held, whichever comes last:
 * surfaceCreated and onRequestPermissionsResult each call openCamera, which ignores the call until
 * both hold. Frames arrive one at a time through one-shot preview callbacks. A frame without a
 * code re-arms the callback; the first decoded text closes the camera and swaps the layout for a
 * WebView that loads that text. onPause releases the camera, and surfaceDestroyed drops the holder
 * so a later openCamera waits for a new surface.
 */
package net.garvilin.seabuy.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import net.garvilin.seabuy.R;
import net.garvilin.seabuy.widget.Toolbar;

/**
 * QR scanner: previews the camera on preview_view, decodes each frame until one holds a code,
 * then shows the decoded URL on the result screen.
 */
@SuppressWarnings("deprecation")
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Null whenever no camera is open, which lets openCamera refuse to open twice and closeCamera
     * refuse to release twice.
     */
    private Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Toolbar toolbar = Toolbar.create(this);
        toolbar.setTitleText("扫一扫");
        toolbar.back();
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
        if (!cameraGranted()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    private boolean cameraGranted() {
        return Build.VERSION.SDK_INT < 23
                || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Tries the camera whatever the answer, because openCamera checks the permission itself,
        // so a denial leaves the camera closed.
        openCamera();
    }

    private void openCamera() {
        if (camera != null || holder == null || !cameraGranted()) {
            return;
        }
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        camera.setOneShotPreviewCallback(this);
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Reads the whole frame as luminance: in the NV21 preview layout the first width*height
        // bytes are the Y plane, and PlanarYUVLuminanceSource reads exactly those, uncropped.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String url = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Closed before the layout changes so that no further frame reaches this callback.
            closeCamera();
            showResult(url);
        } catch (NotFoundException e) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void showResult(String url) {
        setContentView(R.layout.qrcoderesult);
        Toolbar toolbar = Toolbar.create(this);
        toolbar.setTitleText("扫描结果");
        toolbar.back();
        ((WebView) findViewById(R.id.web_qrcode)).loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }
}
