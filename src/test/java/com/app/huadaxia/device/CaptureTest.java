/*
 * Drives the printer SN scan end to end under Robolectric, against a stub server that the class
 * starts once and stops at the end, with a login before every test. frame builds a synthetic NV21
 * preview frame, and startCamera fires the preview surface's callbacks so the scanner opens its
 * camera. The first test pushes frames through the shadow camera's preview callback, checks the
 * result the scanner sets, and hands that result back to the add-printer screen. The second test
 * checks that, without the camera permission, the tap requests the permission instead of opening
 * the scanner.
 */
package com.app.huadaxia.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.user.setting.PrinterAddActivity;
import com.app.huadaxia.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** Scanning a printer's SN code: the add-printer screen opens the scanner, a camera frame with a QR code fills the field. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private static final int W = 640, H = 480;   // the shadow camera's preview size
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001", "123456");
    }

    /** A camera preview frame (NV21): white, with the QR code of text in the middle when text is given. */
    private static byte[] frame(String text) throws Exception {
        // NV21 holds W*H luma bytes followed by W*H/2 interleaved chroma bytes: 640*480 = 307200,
        // plus 153600, gives 460800.
        byte[] data = new byte[W * H * 3 / 2];
        Arrays.fill(data, (byte) 255);
        // Chroma 128 is the neutral value, so with full luma the frame is plain white; only the
        // luma plane is drawn on below.
        Arrays.fill(data, W * H, data.length, (byte) 128);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // Centres the 300 by 300 code: left = (640 - 300) / 2 = 170 and top = (480 - 300) / 2
            // = 90, so a dark module at (x, y) zeroes byte (90 + y) * 640 + 170 + x.
            int left = (W - 300) / 2, top = (H - 300) / 2;
            for (int y = 0; y < 300; y++)
                for (int x = 0; x < 300; x++)
                    if (qr.get(x, y)) data[(top + y) * W + left + x] = 0;
        }
        return data;
    }

    /** Opens the scanner as the system would: the surface appears, the camera starts previewing. */
    private static Camera startCamera(CaptureActivity scanner) {
        SurfaceView preview = scanner.findViewById(R.id.capture_preview);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback stands in for the system creating
        // the surface, which is when the scanner opens its camera.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(holder);
        // The scanner keeps its camera in a private field named camera; reading it by reflection
        // lets the test feed frames to that exact instance.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        return camera;
    }

    @Test
    public void aScannedCodeFillsTheSnField() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrinterAddActivity add = Robolectric.buildActivity(PrinterAddActivity.class).setup().get();
        add.findViewById(R.id.tv_scanning).performClick();
        // The scanner must be started for a result, so that its reply can later be routed back to
        // this screen.
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());

        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        Camera camera = startCamera(scanner);
        // A blank frame first: the scanner must stay open and keep scanning when nothing decodes.
        shadowOf(camera).invokePreviewCallback(frame(null));
        Screens.run(800);
        assertFalse("nothing to read: it keeps scanning", scanner.isFinishing());

        shadowOf(camera).invokePreviewCallback(frame("SN8800123"));
        Screens.run(1500);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        // The decoded text comes back in the codedContent extra.
        assertEquals("SN8800123", result.getStringExtra("codedContent"));

        // Delivers the scanner's reply to the add screen as if the scanner had returned, which is
        // what fills etSNCode.
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("SN8800123", ((EditText) add.findViewById(R.id.etSNCode)).getText().toString());
    }

    @Test
    public void withoutCameraPermissionTheTapAsksForIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PrinterAddActivity add = Robolectric.buildActivity(PrinterAddActivity.class).setup().get();
        add.findViewById(R.id.tv_scanning).performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        // Passes when nothing was started, or when what was started has no component or a
        // component other than the scanner.
        assertFalse("no scanner yet", next != null && CaptureActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        assertTrue(Arrays.asList(shadowOf(add).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
    }
}
