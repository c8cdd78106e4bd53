/*
 * Turns text into an Aztec BitMatrix of a requested size. encode reads optional charset,
 * error-correction and layer hints. encodeAztec rejects any format other than AZTEC and runs
 * zxing's Encoder. renderScaled then enlarges the resulting module grid by a whole factor and
 * centers it in the output.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements Writer {
    @Override
    public BitMatrix encode(String str, BarcodeFormat format, int width, int height, Map map) {
        Charset charset = null;
        // The default of 33 goes to Encoder.encode as its error-correction percentage argument. A
        // layer count of 0 leaves the choice of symbol size to the encoder.
        int margin = 33;
        int layers = 0;
        if (map != null) {
            // Hint values are read through toString, so an Integer or a numeric String both work.
            // A non-numeric value throws NumberFormatException, and an unknown charset name makes
            // Charset.forName throw.
            if (map.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(map.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                margin = Integer.parseInt(map.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (map.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(map.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeAztec(str, format, width, height, charset, margin, layers);
    }

    private static BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height, Charset charset, int margin, int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        AztecCode encoder = Encoder.encode(contents, margin, layers, charset);
        return renderScaled(encoder, width, height);
    }

    /**
     * Scales the code by the largest whole factor that fits and centers it in the output.
     */
    private static BitMatrix renderScaled(AztecCode input, int width, int height) {
        BitMatrix strippedInput = input.a();
        // A null matrix ends rendering with an IllegalStateException before any size arithmetic.
        if (strippedInput == null) {
            throw new IllegalStateException();
        }
        int inputWidth = strippedInput.m();
        int inputHeight = strippedInput.j();
        // A requested size smaller than the code is raised to the code size, so the output never
        // crops. For example, a 15x15 code asked for at 10x10 comes back 15x15 with factor 1.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);
        // Here margin is the scale factor. Example: a 15x15 code placed into 100x80 gives min(6,
        // 5) = 5, so 75x75 is drawn. Padding is (100-75)/2 = 12 on the left and (80-75)/2 = 2 on
        // top, and the odd leftover pixels fall to the right and bottom.
        int margin = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * margin)) / 2;
        int topPadding = (outputHeight - (inputHeight * margin)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        int outputY = topPadding;
        while (inputY < inputHeight) {
            int inputX = 0;
            int outputX = leftPadding;
            while (inputX < inputWidth) {
                // Each set module becomes a margin-by-margin square. Unset modules stay clear,
                // because a new BitMatrix starts with every bit unset.
                if (strippedInput.g(inputX, inputY)) {
                    output.setRegion(outputX, outputY, margin, margin);
                }
                inputX++;
                outputX += margin;
            }
            inputY++;
            outputY += margin;
        }
        return output;
    }
}
