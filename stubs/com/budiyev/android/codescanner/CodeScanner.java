/*
 * Stand-in for the code-scanner library: scans QR codes from the camera preview. The camera is a
 * device this stand-in does not have; its one frame is the image file named by the system
 * property "codescanner.image", read when the preview starts and decoded with ZXing.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * startPreview decodes the frame once on a background thread and hands a found code to the decode
 * callback on that thread. The preview then stops (single scan): call startPreview again to scan
 * again. startPreview while a preview runs does nothing; releaseResources stops the preview, and a
 * code decoded after that is dropped. No code is reported when the property is unset, the file
 * cannot be read as an image, or it holds no QR code.
 */
public class CodeScanner {

    private static final String IMAGE_PROPERTY = "codescanner.image";

    private final Object lock = new Object();
    private DecodeCallback decodeCallback;
    /** The thread of the running preview, or null when no preview runs. */
    private Thread previewThread;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        synchronized (lock) {
            this.decodeCallback = decodeCallback;
        }
    }

    public void startPreview() {
        synchronized (lock) {
            if (previewThread != null)
                return;
            String imagePath = System.getProperty(IMAGE_PROPERTY);
            previewThread = new Thread(() -> preview(imagePath), "CodeScanner");
            previewThread.setDaemon(true);
            previewThread.start();
        }
    }

    public void releaseResources() {
        synchronized (lock) {
            previewThread = null;
        }
    }

    private void preview(String imagePath) {
        Result result = decode(imagePath);
        DecodeCallback callback;
        synchronized (lock) {
            if (previewThread != Thread.currentThread())
                return;
            previewThread = null;
            callback = decodeCallback;
        }
        if (result != null && callback != null)
            callback.onDecoded(result);
    }

    private static Result decode(String imagePath) {
        if (imagePath == null || imagePath.isEmpty())
            return null;
        BufferedImage frame;
        try {
            frame = ImageIO.read(new File(imagePath));
        } catch (IOException e) {
            return null;
        }
        if (frame == null)
            return null;
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(frame)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(bitmap, hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
