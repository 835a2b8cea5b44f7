// Stand-in for the bank-card plug-in's decode thread (decode.DecodeThread), which no registry serves.
// Reading a bank card's printed number needs the maker's recogniser, which nothing here serves, so this
// stand-in reads the number from a 1D barcode (Code 128 and the like) in the NV21 preview frame with
// ZXing. It runs its own Looper, decodes a frame on R.id.mlkit_bcr_decode (obj = NV21 bytes, arg1 =
// width, arg2 = height), quits on R.id.mlkit_bcr_quit, and answers the result handler with
// mlkit_bcr_decode_succeeded (obj = result), mlkit_bcr_decode_failed (nothing found), or
// mlkit_bcr_rec_failed (obj = MLBcrCaptureResult with FRAME_ERROR when a frame is unusable).
package com.huawei.hms.mlplugin.card.bcr.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.bcr.MLSnCaptureResult;
import com.huawei.hms.mlplugin.card.bcr.R;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {
    /** This stand-in's own error code for a frame it cannot read (no data, or shorter than its size). */
    public static final int FRAME_ERROR = 10102;

    private static final String TAG = "DecodeThread";

    /** The card image handed back is at most this many pixels on its long side. */
    private static final int MAX_IMAGE_SIDE = 400;

    private final Handler resultHandler;

    private final CountDownLatch handlerReady = new CountDownLatch(1);

    private final MultiFormatReader reader = new MultiFormatReader();

    private Handler handler;

    private BcrResultChecker resultChecker;

    public DecodeThread(Context context, Handler resultHandler) {
        super(TAG);
        this.resultHandler = resultHandler;
        setDaemon(true);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public void setResultChecker(BcrResultChecker resultChecker) {
        this.resultChecker = resultChecker;
    }

    /** The handler of this thread's Looper; waits until the thread has started it. */
    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.mlkit_bcr_decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.mlkit_bcr_quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        handlerReady.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            MLBcrCaptureResult failed = new MLBcrCaptureResult();
            failed.setErrorCode(FRAME_ERROR);
            Message.obtain(resultHandler, R.id.mlkit_bcr_rec_failed, failed).sendToTarget();
            return;
        }
        // The card may lie across the sensor's frame or along it: try the frame as it comes, then
        // turned a quarter.
        byte[] luminance = data;
        int w = width;
        int h = height;
        String number = check(read(luminance, w, h));
        if (number == null) {
            luminance = rotate(data, width, height);
            w = height;
            h = width;
            number = check(read(luminance, w, h));
        }
        if (number == null) {
            Message.obtain(resultHandler, R.id.mlkit_bcr_decode_failed).sendToTarget();
            return;
        }
        SmartLog.d(TAG, "read " + number.length() + " digits");
        Bitmap image = toBitmap(luminance, w, h);
        Object result;
        if (resultChecker != null && resultChecker.getScanType() == BcrResultChecker.SCAN_TYPE_SN) {
            MLSnCaptureResult sn = new MLSnCaptureResult();
            sn.setNumber(number);
            sn.setBitmap(image);
            result = sn;
        } else {
            MLBcrCaptureResult bcr = new MLBcrCaptureResult();
            bcr.setNumber(number);
            bcr.setBitmap(image);
            result = bcr;
        }
        Message.obtain(resultHandler, R.id.mlkit_bcr_decode_succeeded, result).sendToTarget();
    }

    private String check(String text) {
        if (text == null) {
            return null;
        }
        return resultChecker != null ? resultChecker.check(text) : text;
    }

    private String read(byte[] luminance, int width, int height) {
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The Y plane turned a quarter clockwise (the chroma is not needed). */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + (height - 1 - y)] = data[y * width + x];
            }
        }
        return rotated;
    }

    /** A grey image of the frame from its Y plane, scaled down to MAX_IMAGE_SIDE. */
    private static Bitmap toBitmap(byte[] luminance, int width, int height) {
        int step = (Math.max(width, height) + MAX_IMAGE_SIDE - 1) / MAX_IMAGE_SIDE;
        int outWidth = width / step;
        int outHeight = height / step;
        int[] pixels = new int[outWidth * outHeight];
        for (int y = 0; y < outHeight; y++) {
            for (int x = 0; x < outWidth; x++) {
                int grey = luminance[y * step * width + x * step] & 0xff;
                pixels[y * outWidth + x] = 0xff000000 | (grey << 16) | (grey << 8) | grey;
            }
        }
        return Bitmap.createBitmap(pixels, outWidth, outHeight, Bitmap.Config.ARGB_8888);
    }
}
