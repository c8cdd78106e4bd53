/*
 * Carries the sampled matrix and corner points of a located symbol together with three extra facts
 * fixed at construction: whether the symbol is compact, its layer count and its data-block count.
 * None of them can change later.
 */
package aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {
    private final boolean compact;
    private final int nbDataBlocks;
    private final int nbLayers;

    public AztecDetectorResult(BitMatrix bitMatrix, ResultPoint[] pointArr, boolean isCompact, int nbLayers, int nbDataBlocks) {
        super(bitMatrix, pointArr);
        this.compact = isCompact;
        this.nbLayers = nbLayers;
        this.nbDataBlocks = nbDataBlocks;
    }

    public int getNbLayers() {
        return this.nbLayers;
    }

    public int getNbDataBlocks() {
        return this.nbDataBlocks;
    }

    public boolean isCompact() {
        return this.compact;
    }
}
