/*
 * Scans codes from the camera preview. The back camera previews into a SurfaceView, and each frame
 * is handed to a single worker thread that decodes it with zxing. At most one frame is being
 * decoded at a time; frames arriving meanwhile are dropped. The camera opens once the surface
 * exists and the activity is resumed, and it closes on pause or when the surface goes away. The
 * first decoded text is returned as the result and the activity finishes.
 */
package com.app.huadaxia.zxing.android;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.huadaxia.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码：相机预览帧交给 zxing 识别，认出后以 "codedContent" 交回内容（RESULT_OK）
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One worker thread, so the shared reader is only used from one thread at a time.
     */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * True from the moment a frame is handed to the worker until its result is handled on the UI
     * thread.
     */
    private volatile boolean decoding;
    /**
     * Set once on the first decoded text and never cleared, so later frames and results are
     * ignored.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time per frame in exchange for finding harder codes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        findViewById(R.id.capture_back).setOnClickListener(v -> finish());
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        closeCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the surface does not exist yet and surfaceCreated opens the camera; after
        // a pause the surface may survive, so the camera is reopened here, and openCamera ignores
        // a second call.
        if (surfaceHolder != null) openCamera();
    }

    @Override
    protected void onPause() {
        // Released on pause so the camera is free while the screen is not in front.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) throw new IOException("没有后置相机");
            // Rotates only the on-screen preview for portrait; the callback frames stay unrotated,
            // which is why decoding also tries a rotated copy.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when the camera lists it; otherwise the default
            // parameters stay.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Needs a non-null surfaceHolder, which both callers guarantee.
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            closeCamera();
            Toast.makeText(this, "无法打开相机，请检查相机权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // 上一帧还在识别时跳过这一帧
        if (done || decoding || data == null) return;
        // Size is read here, on the camera callback, because the worker must not touch the camera.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decoding = true;
        decodeExecutor.execute(() -> {
            String text = decode(data, size.width, size.height);
            runOnUiThread(() -> {
                decoding = false;
                // A failed frame only clears the flag, so the next preview frame is tried.
                if (text != null && !done) onDecoded(text);
            });
        });
    }

    // 预览帧是横向的：先按原样认，认不出再转 90° 认（竖拿时的条形码）
    private String decode(byte[] data, int width, int height) {
        // Only the luminance plane, the first width × height bytes, is read from the frame.
        String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (text != null) return text;
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Turns the image 90° clockwise: pixel (x, y) moves to row x, column height - 1 -
                // y; with width 4 and height 3, pixel (0, 0) lands at index 2.
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        // Width and height swap for the rotated image.
        return decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
    }

    private String decode(PlanarYUVLuminanceSource source) {
        try {
            // decodeWithState keeps the hints set in onCreate.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            // A ReaderException means no readable code in this frame and is reported as null.
            return null;
        } finally {
            // Reset after every attempt, so no state from one frame carries over to the next.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        // Set before finishing, so frames and results still pending are ignored.
        done = true;
        Intent intent = new Intent();
        intent.putExtra("codedContent", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops the worker and interrupts a decode that is still running.
        decodeExecutor.shutdownNow();
        super.onDestroy();
    }
}
