package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/** Detects a square two-dimensional code in an image and samples its module grid. */
public final class QrCodeDetector {
    private final BitMatrix image;
    private final WhiteRectangleDetector sampler;

    /**
     * Building the WhiteRectangleDetector can throw NotFoundException, so detection can already fail here.
     */
    public QrCodeDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.sampler = new WhiteRectangleDetector(image);
    }

    /**
     * Computes the location of the fourth corner from the other three corners.
     *
     * @param cornerPoints the corner points already computed
     * @return the location of the fourth corner, or null if no candidate lies in the image
     */
    private ResultPoint computeFourthCorner(ResultPoint[] cornerPoints) {
        // Expects the order produced by alignCorners; index 3 holds the corner to be replaced.
        ResultPoint pointLT = cornerPoints[0];
        ResultPoint pointRT = cornerPoints[1];
        ResultPoint pointLB = cornerPoints[2];
        ResultPoint pointRB = cornerPoints[3];

        int dimDIS1 = countTransitions(pointLT, pointRB);
        // Both helper points lie a short way from a corner toward RT; transitions plus one, times
        // four, set the fraction, e.g. 3 transitions give 1/17.
        ResultPoint fourthPoint = extrapolatePoint(pointLT, pointRT, (countTransitions(pointRT, pointRB) + 1) * 4);
        ResultPoint tempFourthCandidate2 = extrapolatePoint(pointLB, pointRT, (dimDIS1 + 1) * 4);
        int dimDIS2 = countTransitions(fourthPoint, pointRB);
        int dimDIS3 = countTransitions(tempFourthCandidate2, pointRB);
        // Both candidates start at RB and step along a side direction, scaled down by the
        // transitions counted from a helper point to RB.
        ResultPoint fourthCandidate = new ResultPoint(
                pointRB.getX() + (pointLB.getX() - pointRT.getX()) / ((float) dimDIS2 + 1),
                pointRB.getY() + (pointLB.getY() - pointRT.getY()) / ((float) dimDIS2 + 1));
        ResultPoint tempFourthCandidate1 = new ResultPoint(
                pointRB.getX() + (pointLT.getX() - pointRT.getX()) / ((float) dimDIS3 + 1),
                pointRB.getY() + (pointLT.getY() - pointRT.getY()) / ((float) dimDIS3 + 1));

        if (!isInImage(fourthCandidate)) {
            if (isInImage(tempFourthCandidate1)) {
                fourthCandidate = tempFourthCandidate1;
            } else {
                // neither candidate lies in the image
                return null;
            }
        } else if (isInImage(tempFourthCandidate1)) {
            // With both candidates inside, the one with more transitions from the two helper
            // points wins; a tie picks tempFourthCandidate1.
            int dimDCorrected = countTransitions(fourthPoint, fourthCandidate)
                    + countTransitions(tempFourthCandidate2, fourthCandidate);
            int dimBCorrected = countTransitions(fourthPoint, tempFourthCandidate1)
                    + countTransitions(tempFourthCandidate2, tempFourthCandidate1);

            if (dimDCorrected > dimBCorrected) {
                return fourthCandidate;
            } else {
                return tempFourthCandidate1;
            }
        } else {
            // only the first candidate lies in the image
            return fourthCandidate;
        }
        return fourthCandidate;
    }

    /**
     * Rotates the order of the corner points so that the side with the fewest
     * transitions starts the array.
     *
     * @param cornerPoints the four corners found in the image
     * @return the reordered corners
     */
    private ResultPoint[] sortCorners(ResultPoint[] cornerPoints) {
        // The local names do not match the array positions; index 3 is read before index 2.
        ResultPoint first = cornerPoints[0];
        ResultPoint second = cornerPoints[1];
        ResultPoint fifth = cornerPoints[3];
        ResultPoint third = cornerPoints[2];

        int aB = countTransitions(first, second);
        int bC = countTransitions(second, fifth);
        int cD = countTransitions(fifth, third);
        int dA = countTransitions(third, first);

        // This order is kept when side aB has the fewest transitions.
        ResultPoint[] orderedCorners = {third, first, second, fifth};
        int minTransitions = aB;

        // Comparisons are strict, so ties keep the side met first in the order aB, bC, cD, dA.
        if (minTransitions > bC) {
            orderedCorners[0] = first;
            orderedCorners[1] = second;
            orderedCorners[2] = fifth;
            orderedCorners[3] = third;
            minTransitions = bC;
        }
        if (minTransitions > cD) {
            orderedCorners[0] = second;
            orderedCorners[1] = fifth;
            orderedCorners[2] = third;
            orderedCorners[3] = first;
            minTransitions = cD;
        }
        if (minTransitions > dA) {
            orderedCorners[0] = fifth;
            orderedCorners[1] = third;
            orderedCorners[2] = first;
            orderedCorners[3] = second;
        }
        return orderedCorners;
    }

    /**
     * Chooses the rotation of the sorted corners by comparing the transitions
     * near the first and the last corner.
     *
     * @param cornerPoints the found corner points, sorted
     * @return the oriented corner points
     */
    private ResultPoint[] alignCorners(ResultPoint[] cornerPoints) {
        ResultPoint pointLT = cornerPoints[0];
        ResultPoint pointRT = cornerPoints[1];
        ResultPoint pointLB = cornerPoints[2];
        ResultPoint pointRB = cornerPoints[3];

        // Transitions from LT to RB set how far the helper points sit from RT and LB.
        int deltaL1 = countTransitions(pointLT, pointRB);

        ResultPoint tempPH1 = extrapolatePoint(pointRT, pointLB, (deltaL1 + 1) * 4);
        ResultPoint tempPH2 = extrapolatePoint(pointLB, pointRT, (deltaL1 + 1) * 4);
        int deltaE1 = countTransitions(tempPH1, pointLT);
        int deltaE2 = countTransitions(tempPH2, pointRB);

        // Equal counts fall to the rotation branch.
        if (deltaE2 > deltaE1) {

            // keep the current order
            cornerPoints[0] = pointLT;
            cornerPoints[1] = pointRT;
            cornerPoints[2] = pointLB;
            cornerPoints[3] = pointRB;
        } else {

            // rotate the order by one corner
            cornerPoints[0] = pointRT;
            cornerPoints[1] = pointLB;
            cornerPoints[2] = pointRB;
            cornerPoints[3] = pointLT;
        }

        return cornerPoints;
    }

    /**
     * Is the the given point (possibly rounded to integer coordinates)
     * within the image dimension
     *
     * @param pos the point to test within the image
     * @return true if the point is valid, false otherwise
     */
    private boolean isInImage(ResultPoint pos) {
        // Upper bounds are inclusive, at width - 1 and height - 1.
        return pos.getX() >= 0.0f &&
                pos.getX() <= image.getWidth() - 1 &&
                pos.getY() > 0.0f &&
                pos.getY() <= image.getHeight() - 1;

    }


    /**
     * helper method to slightly extend the search boundary into all 4 directions.
     *
     * @param in the point to move
     * @param cx x coordinate of the center
     * @param cy y coordinate of the center
     */
    private static ResultPoint pushOutward(ResultPoint in, float cx, float cy) {
		float srcX = in.getX();
		float srcY = in.getY();
        // A coordinate equal to the center moves by +1, e.g. point (5, 8) with center (5, 5)
        // becomes (6, 9).
        if (srcX < cx) {
			srcX -= 1.0f;
		} else { // "equals"
			srcX += 1.0f;
		}

        if (srcY < cy) {
			srcY -= 1.0f;
		} else { // "equals"
			srcY += 1.0f;
		}

        return new ResultPoint(srcX, srcY);
    }

    /**
     * Extract the grid
     *
     * @param image    to be sampled
     * @param srcp     first corner
     * @param fifth    second corner
     * @param dst      third corner
     * @param sixth    fourth corner
     * @param dimESSA  number of modules in x direction
     * @param second   number of modules in y direction
     * @return the sampled grid, described by the given points
     */
    private static BitMatrix sampleGrid(BitMatrix image,
										ResultPoint srcp,
										ResultPoint fifth,
										ResultPoint dst,
                                   		ResultPoint sixth,
										int dimESSA,
										int second) throws NotFoundException {
        // Destination points are module centers, half a module in from each edge; with 10 columns
        // x runs from 0.5 to 9.5. srcp goes to the first row and first column, sixth to the first
        // row and last column, dst to the last row and last column, fifth to the last row and
        // first column.
        GridSampler sampler = GridSampler.getInstance();
		return sampler.sampleGrid(image,
                dimESSA,
                second,
                0.5f,
                0.5f,
                dimESSA - 0.5f,
                0.5f,
                dimESSA - 0.5f,
                second - 0.5f,
                0.5f,
                second - 0.5f,
                srcp.getX(),
                srcp.getY(),
                sixth.getX(),
                sixth.getY(),
                dst.getX(),
                dst.getY(),
                fifth.getX(),
                fifth.getY());
	}

    /**
     * Returns the point 1/(i + 1) of the way from fifth toward second, e.g. (0,0) to (10,0) with i
     * = 4 gives (2,0). Every shown call passes at least 4.
     */
    private static ResultPoint extrapolatePoint(ResultPoint fifth, ResultPoint second, int i) {
        float x = second.getX() - fifth.getX();
        float y = second.getY() - fifth.getY();
        float step = (float) i + 1.0f;
        float targetX = fifth.getX() + x / step;
        float targetY = fifth.getY() + y / step;
        return new ResultPoint(targetX, targetY);
    }

    /**
     * Pushes the corners outward by one pixel and then moves each of them
     * inward along both adjacent sides.
     *
     * @param cornerPoints the found corners
     * @return the adjusted corners
     */
    private ResultPoint[] expandCorners(ResultPoint[] cornerPoints) {
        ResultPoint pointLT = cornerPoints[0];
        ResultPoint pointRT = cornerPoints[1];
        ResultPoint pointLB = cornerPoints[2];
        ResultPoint pointRB = cornerPoints[3];

        // Transition counts plus one, later made even, set how far each corner is moved inward.
        int dimDIS1 = countTransitions(pointLT, pointRB) + 1;
        int dimA = countTransitions(pointLB, pointRB) + 1;

        ResultPoint fourthCandidate = extrapolatePoint(pointLT, pointRT, 4 * dimA);
        ResultPoint tempFourthCandidate2 = extrapolatePoint(pointLB, pointRT, 4 * dimDIS1);

        int dimDIS2 = countTransitions(fourthCandidate, pointRB);
        int dimDIS3 = countTransitions(tempFourthCandidate2, pointRB);
        dimDIS2 += 1;
        dimDIS3 += 1;
        // check for odd and correct them
        if ((dimDIS2 & 1) == 1) {
            ++dimDIS2;
        }
        if ((dimDIS3 & 1) == 1) {
            ++dimDIS3;
        }

        // get the center point (approx Middle)
        float middleX = (pointLT.getX() + pointRT.getX() + pointLB.getX() + pointRB.getX()) / 4.0f;
        // The average of the four corners is used only to pick the direction of the one-pixel
        // push.
        float middleY = (pointLT.getY() + pointRT.getY() + pointLB.getY() + pointRB.getY())/ 4.0f;

        // extend the points, so they start outside the found rectangle. (do outward rounding)
        pointLT = pushOutward(pointLT, middleX, middleY);
        pointRT = pushOutward(pointRT, middleX, middleY);
        pointLB = pushOutward(pointLB, middleX, middleY);
        pointRB = pushOutward(pointRB, middleX, middleY);

        ResultPoint[] insetCorners = new ResultPoint[4];
        // Each corner moves toward its neighbor by 1/(4 * dimDIS3 + 1), then toward the third
        // point by 1/(4 * dimDIS2 + 1).
        insetCorners[0] = extrapolatePoint(extrapolatePoint(pointLT, pointRT, 4 * dimDIS3), pointRB, 4 * dimDIS2);
        insetCorners[1] = extrapolatePoint(extrapolatePoint(pointRT, pointLT, 4 * dimDIS3), pointLB, 4 * dimDIS2);
        insetCorners[2] = extrapolatePoint(extrapolatePoint(pointLB, pointRB, 4 * dimDIS3), pointRT, 4 * dimDIS2);
        insetCorners[3] = extrapolatePoint(extrapolatePoint(pointRB, pointLB, 4 * dimDIS3), pointLT, 4 * dimDIS2);
        return insetCorners;
    }

    /**
     * count the number of black/white transitions between two points, using Bresenham's algorithm.
     *
     * @param from source point
     * @param to   target point
     * @return the number of black/white transitions
     */
    private int countTransitions(ResultPoint from, ResultPoint to) {
        // Coordinates are truncated to int; only the target y is clamped to the image height.
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = Math.min(image.getHeight() - 1, (int) to.getY());

        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        // The target pixel itself is never sampled, and the start pixel matches inBlack, so it
        // never counts.
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early once y has reached the target row and would step past it.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * Detects the code and samples its module grid.
     *
     * @return the sampled bits and the corner points
     * @throws NotFoundException Could not find square
     */
    public DetectorResult detect() throws NotFoundException {
        ResultPoint[] cornerPoints = sampler.detect();

        ResultPoint[] sources = sortCorners(cornerPoints);
        ResultPoint[] alignedCorners = alignCorners(sources);
        ResultPoint fifth = computeFourthCorner(alignedCorners);
        // Slot 3 is replaced before the null check; a null corner ends detection with
        // NotFoundException.
        alignedCorners[3] = fifth;
        if (fifth == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        alignedCorners = expandCorners(alignedCorners);

        ResultPoint sourceLT = alignedCorners[0];
        ResultPoint sourceRT = alignedCorners[1];
        ResultPoint sourceLB = alignedCorners[2];
        ResultPoint sourceRB = alignedCorners[3];

        // Dimensions are transitions plus one, e.g. 19 transitions give 20 modules.
        int dimX1 = countTransitions(sourceLT, sourceRB) + 1;
        int dimY1 = countTransitions(sourceLB, sourceRB) + 1;

        // make the dimensions even
        if ((dimX1 & 1) == 1) {
            ++dimX1;
        }
        if ((dimY1 & 1) == 1) {
            ++dimY1;
        }

        // if both sides are nearly equal, treat the code as square
        if (dimX1 * 4 < dimY1 * 6 && dimY1 * 4 < dimX1 * 6) {
            int pureSize = Math.max(dimX1, dimY1);
            dimY1 = pureSize;
            dimX1 = pureSize;
        }

        BitMatrix sourceMatrix = sampleGrid(image, sourceLT, sourceRT, sourceLB, sourceRB, dimX1, dimY1);
        ResultPoint[] sourcePoints = {sourceLT, sourceRT, sourceLB, sourceRB};
        return new DetectorResult(sourceMatrix, sourcePoints);
    }

}
