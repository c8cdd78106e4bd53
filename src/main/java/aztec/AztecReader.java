/*
 * Reads an Aztec symbol from a binary image through zxing's Detector and Decoder. It tries
 * detection with false and then with true. The points of the attempt that succeeds go to any point
 * callback found in the hints, and the decoded content is wrapped in a Result with Aztec metadata.
 * The reader has no fields, so each call stands alone.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    /**
     * Tries the normal orientation first and the mirrored one second; if both fail,
     * the first failure of the first attempt is thrown.
     */
    @Override
    public Result decode(BinaryBitmap smth, Map map) throws NotFoundException, FormatException {
        // One detector built on the image serves both attempts; only the boolean passed to detect
        // differs.
        Detector encodeResult = new Detector(smth.a());
        // The first attempt's failure is kept here rather than rethrown, so the second attempt can
        // still run.
        FormatException cexOthrs = null;
        NotFoundException cexNA = null;
        DecoderResult result = null;
        ResultPoint[] points = null;

        try {
            AztecDetectorResult zxResult2 = encodeResult.detect(false);
            points = zxResult2.b();
            result = new Decoder().decode(zxResult2);
        } catch (FormatException zxEx) {
            cexOthrs = zxEx;
        } catch (NotFoundException zxNA) {
            cexNA = zxNA;
        }

        // result stays null only when the first attempt threw, and only then is the second attempt
        // made.
        if (result == null) {
            try {
                AztecDetectorResult aztecResult = encodeResult.detect(true);
                points = aztecResult.b();
                result = new Decoder().decode(aztecResult);
            } catch (NotFoundException | FormatException zxEx) {
                // A NotFoundException recorded by the first attempt wins over a FormatException
                // from it. The second attempt's own exception is thrown only when the first
                // recorded neither.
                if (cexNA != null) {
                    throw cexNA;
                }
                if (cexOthrs != null) {
                    throw cexOthrs;
                }
                throw zxEx;
            }
        }
        // Hints are optional. With a null map, or a map with no NEED_RESULT_POINT_CALLBACK entry,
        // no point is reported.
        if (map != null) {
            ResultPointCallback nativeCallback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (nativeCallback != null) {
                int length = points.length;
                for (int i2 = 0; i2 < length; i2++) {
                    nativeCallback.foundPossibleResultPoint(points[i2]);
                }
            }
        }
        Result zxResult = new Result(result.i(), result.e(), result.c(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        // Byte segments and error-correction level are attached only when non-null, so readers of
        // the Result must treat both metadata keys as optional.
        List<byte[]> byteSegments = result.a();
        if (byteSegments != null) {
            zxResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = result.b();
        if (ecLevel != null) {
            zxResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // The symbology identifier is always added, built as the prefix ]z followed by result.h().
        zxResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + result.h());
        return zxResult;
    }

    @Override
    public Result decode(BinaryBitmap aztecImage) throws NotFoundException, FormatException {
        return decode(aztecImage, null);
    }

    /**
     * Nothing to clear, since the reader holds no state between decodes.
     */
    @Override
    public void reset() {

    }
}
