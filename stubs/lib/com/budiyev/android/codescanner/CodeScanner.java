/*
 * Replacement for com.budiyev.android.codescanner (code-scanner 2.x, not served here): only the
 * members the app uses. Runs the camera preview in a CodeScannerView and decodes its frames with
 * ZXing (com.google.zxing:core) on a background thread.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public final class CodeScanner {

    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    /**
     * The interval is fixed here, while the library lets the SAFE-mode refocus interval be set
     * through setAutoFocusInterval, with 2000 ms as its default.
     */
    private static final long SAFE_FOCUS_INTERVAL_MS = 2000L;

    private final Context context;
    private final CodeScannerView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Runnable safeFocusTask = this::safeFocus;

    private int cameraId = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private volatile ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled = false;
    private volatile DecodeCallback decodeCallback;
    private volatile ErrorCallback errorCallback;

    // Touched on the main thread only.
    private Camera camera;
    private Camera.Size previewSize;
    private boolean surfaceReady;
    private boolean previewRequested;
    private boolean previewActive;
    private HandlerThread decoderThread;
    private Handler decoderHandler;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.context = context;
        this.view = view;
        view.getPreviewView().getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceReady = true;
                if (previewRequested) {
                    startPreviewInternal();
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                surfaceReady = false;
                stopCamera();
            }
        });
    }

    public int getCamera() {
        return cameraId;
    }

    /** CAMERA_BACK, CAMERA_FRONT or a camera id; takes effect the next time the camera opens. */
    public void setCamera(int cameraId) {
        // This only stores the id, unlike the library, which releases and reopens a camera that is
        // already running as soon as a different id is set.
        this.cameraId = cameraId;
    }

    @NonNull
    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(@NonNull List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    @NonNull
    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(@NonNull AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
        applyParameters();
    }

    @NonNull
    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(@NonNull ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
        applyParameters();
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
        applyParameters();
    }

    @Nullable
    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    @Nullable
    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(@Nullable ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Opens the camera if needed and starts (or restarts, after a SINGLE-mode result) the preview
     * and decoding. Before the preview surface exists, the start waits for it.
     */
    public void startPreview() {
        previewRequested = true;
        if (surfaceReady) {
            startPreviewInternal();
        }
    }

    /** Stops the preview and frees the camera and the decoder thread. */
    public void releaseResources() {
        previewRequested = false;
        stopCamera();
        if (decoderThread != null) {
            decoderThread.quit();
            decoderThread = null;
            decoderHandler = null;
        }
    }

    private void startPreviewInternal() {
        try {
            if (camera == null) {
                openCamera();
            }
            if (!previewActive) {
                camera.startPreview();
                previewActive = true;
                mainHandler.removeCallbacks(safeFocusTask);
                if (autoFocusEnabled && autoFocusMode == AutoFocusMode.SAFE) {
                    mainHandler.postDelayed(safeFocusTask, SAFE_FOCUS_INTERVAL_MS);
                }
                if (scanMode != ScanMode.PREVIEW) {
                    requestFrame();
                }
            }
        } catch (Exception e) {
            stopCamera();
            reportError(e);
        }
    }

    private void openCamera() throws Exception {
        int id = resolveCameraId();
        Camera opened = Camera.open(id);
        if (opened == null) {
            throw new IllegalStateException("No camera available");
        }
        camera = opened;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        camera.setDisplayOrientation(displayOrientation(info));
        applyParameters();
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewDisplay(view.getPreviewView().getHolder());
        if (decoderThread == null) {
            decoderThread = new HandlerThread("CodeScannerDecoder");
            decoderThread.start();
            decoderHandler = new Handler(decoderThread.getLooper());
        }
    }

    private int resolveCameraId() {
        if (cameraId >= 0) {
            return cameraId;
        }
        int facing = cameraId == CAMERA_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                String focus;
                if (!autoFocusEnabled) {
                    focus = Camera.Parameters.FOCUS_MODE_FIXED;
                } else if (autoFocusMode == AutoFocusMode.CONTINUOUS) {
                    focus = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                } else {
                    focus = Camera.Parameters.FOCUS_MODE_AUTO;
                }
                if (focusModes.contains(focus)) {
                    parameters.setFocusMode(focus);
                }
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            String flash = flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(flash)) {
                parameters.setFlashMode(flash);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            reportError(e);
        }
    }

    private void safeFocus() {
        if (camera == null || !previewActive) {
            return;
        }
        try {
            camera.autoFocus(null);
        } catch (RuntimeException ignored) {
            // A focus request during a focus already running fails; the next interval tries again.
        }
        mainHandler.postDelayed(safeFocusTask, SAFE_FOCUS_INTERVAL_MS);
    }

    private void requestFrame() {
        if (camera == null || !previewActive || decoderHandler == null) {
            return;
        }
        final Camera.Size size = previewSize;
        final Handler handler = decoderHandler;
        camera.setOneShotPreviewCallback((data, cam) -> {
            if (data != null && size != null) {
                handler.post(() -> decode(data, size.width, size.height));
            } else {
                mainHandler.post(this::requestFrame);
            }
        });
    }

    /** Runs on the decoder thread. */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            // The whole preview frame is decoded here, while the library decodes only the part of
            // the image under the frame shown in the CodeScannerView.
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException notFound) {
            // No code in this frame: try the next one.
        } catch (RuntimeException e) {
            reportError(e);
        } finally {
            reader.reset();
        }
        if (result == null) {
            mainHandler.post(this::requestFrame);
            return;
        }
        if (scanMode == ScanMode.SINGLE) {
            mainHandler.post(() -> {
                if (camera != null && previewActive) {
                    camera.stopPreview();
                    previewActive = false;
                    mainHandler.removeCallbacks(safeFocusTask);
                }
            });
        } else {
            mainHandler.post(this::requestFrame);
        }
        DecodeCallback callback = decodeCallback;
        if (callback != null) {
            callback.onDecoded(result);
        }
    }

    private void stopCamera() {
        mainHandler.removeCallbacks(safeFocusTask);
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
            camera.release();
            camera = null;
        }
        previewActive = false;
    }

    private void reportError(Throwable thrown) {
        ErrorCallback callback = errorCallback;
        if (callback != null) {
            callback.onError(thrown);
        }
    }
}
