/*
 * An int binary search over a half-open range, and its use to map a byte index to a position in
 * the array that E() returns.
 */
package app.codec;

import okio.z_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentIndexKt {

    public static final int binarySearch(int[] array, int element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        int low = fromIndex;
        int high = toIndex - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (midVal < element) {
                low = mid + 1;
            } else if (midVal <= element) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // A miss returns -(insertion point) - 1, which is always negative. For example, searching
        // for 8 in {3, 7, 10} ends with low = 2 and returns -3.
        return -low - 1;
    }

    // Index of the segment holding the byte at index.
    public static final int segmentIndex(z_2 $this$segmentIndex, int index) {
        Intrinsics.checkNotNullParameter($this$segmentIndex, "<this>");
        int result = binarySearch($this$segmentIndex.E(), index + 1, 0, $this$segmentIndex.F().length);
        // ~result turns a miss back into its insertion point. For example, with E() holding {3, 7,
        // 10}, index 5 searches for 6, misses with -2, and yields 1.
        return result < 0 ? ~result : result;
    }
}
