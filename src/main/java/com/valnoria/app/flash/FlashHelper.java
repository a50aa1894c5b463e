/*
 * Blinks the back camera's torch by toggling it every 300 ms on the main thread. The constructor
 * picks the first camera that both reports a flash and faces backwards. start runs the toggle
 * runnable once, and the runnable then reposts itself through the main-looper handler. stop
 * removes pending posts and forces the torch off. The on flag is the state the runnable flips on
 * each tick.
 */
package com.valnoria.app.flash;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class FlashHelper {
    private final CameraManager cameraManager;

    public FlashHelper(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Must follow the cameraManager assignment, since getCameraId queries it. It is null when
        // no back-facing camera with flash is found or the lookup fails, and then on and off do
        // nothing.
        this.cameraId = getCameraId();
    }

    private static final long DELAY = 300;
    private boolean on = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The flag flips before acting, so with on starting false the first tick turns the
            // torch on.
            on = !on;

            if (on) {
                on();
            } else {
                off();
            }

            // Reposting keeps the blinking going until stop removes it; one full on/off cycle
            // takes 2 × 300 = 600 ms.
            handler.postDelayed(runnable, DELAY);
        }
    };
    private final String cameraId;

    public String getCameraId() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean available = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer lens = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (available != null && available && lens != null && lens == CameraCharacteristics.LENS_FACING_BACK) {
                    return id;
                }
            }
        } catch (AssertionError | CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void on() {
        // TextUtils.isEmpty treats null as empty, so a missing camera id skips the call.
        if (cameraManager != null && !TextUtils.isEmpty(cameraId)) {
            try {
                cameraManager.setTorchMode(cameraId, true);
            } catch (CameraAccessException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void off() {
        if (cameraManager != null && !TextUtils.isEmpty(cameraId)) {
            try {
                cameraManager.setTorchMode(cameraId, false);
            } catch (CameraAccessException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void start() {
        runnable.run();
    }

    public void stop() {
        // Callbacks are removed before switching off, so no queued tick turns the torch back on
        // afterward.
        handler.removeCallbacks(runnable);

        off();
    }
}
