/*
 * UTF-8 helpers. The main one counts how many UTF-16 chars the leading code points of a byte array
 * occupy. It decodes each code point by its lead byte and checks the continuation bytes. It
 * rejects overlong forms, surrogates, values past the Unicode maximum, and control characters
 * other than LF and CR. Other helpers parse one hex digit, expose the lowercase hex digit table,
 * and forward a byte range to a buffer. The access methods make the private helpers callable from
 * outside.
 */
package app.codec;

import kotlin.Unit;

import okio.e_2;
import okio.h_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Kt {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // Public bridge to codePointsBeforeIndex.
    public static final int accessCodePointsBeforeIndex(byte[] bytes, int utf8ByteCount) {
        return codePointsBeforeIndex(bytes, utf8ByteCount);
    }

    // Public bridge to parseHexDigit.
    public static final int accessParseHexDigit(char c) {
        return parseHexDigit(c);
    }

    // Returns the UTF-16 length of the first utf8ByteCount code points, or -1 on malformed or control input.
    private static final int codePointsBeforeIndex(byte[] $this$codePointsBeforeIndex, int utf8ByteCount) {
        // Every malformed case below returns -1 unless codePointCount has already reached
        // utf8ByteCount. In that case the size counted so far is returned, so bad bytes after the
        // requested prefix do not matter.
        int bytesConsumedInBuffer;
        int length = $this$codePointsBeforeIndex.length;
        int utf16Size = 0;
        int i = 0;
        // The count is compared with utf8ByteCount before each new code point is added. The result
        // therefore covers exactly that many code points when the array holds enough of them.
        int codePointCount = 0;
        // Example with bytes 0x61 0xC3 0xA9 and utf8ByteCount 2. 'a' adds 1. The pair 0xC3 0xA9
        // decodes to 233 and adds 1. The loop then ends and returns 2. With utf8ByteCount 1, the
        // count check on the second code point returns 1 instead.
        while (i < length) {
            byte currentByte = $this$codePointsBeforeIndex[i];
            // ASCII byte with the top bit clear. In the byte range 0..127, the control test
            // rejects 0..31 other than 10 and 13, and 127.
            if (currentByte >= 0) {
                bytesConsumedInBuffer = i + 1;
                if (codePointCount == utf8ByteCount) {
                    return utf16Size;
                }
                if ((currentByte != 10 && currentByte != 13 && ((currentByte >= 0 && currentByte < 32) || (127 <= currentByte && currentByte < 160))) || currentByte == 65533) {
                    return -1;
                }
                utf16Size += currentByte < 65536 ? 1 : 2;
                // Consumes the following run of ASCII bytes without returning to the outer
                // dispatch. It stops at the end of the array or at the first byte with the top bit
                // set, leaving i on that byte.
                while (true) {
                    i = bytesConsumedInBuffer;
                    codePointCount++;
                    if (i >= length) {
                        break;
                    }
                    byte b = $this$codePointsBeforeIndex[i];
                    if (b < (byte) 0) {
                        break;
                    }
                    bytesConsumedInBuffer = i + 1;
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    if ((b != 10 && b != 13 && ((b >= 0 && b < 32) || (127 <= b && b < 160))) || b == 65533) {
                        return -1;
                    }
                    utf16Size += b < 65536 ? 1 : 2;
                }
            } else if (currentByte >> 5 == -2) {
                int lastByteIndex = i + 1;
                if (length <= lastByteIndex) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else if (($this$codePointsBeforeIndex[lastByteIndex] & 192) != 128) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else {
                    // Rebuilds the code point from the payload bits of both bytes using shifts and
                    // XOR.
                    int codePoint = ($this$codePointsBeforeIndex[lastByteIndex] ^ 3968) ^ (currentByte << 6);
                    // A value below 128 fits in one byte, so this is an overlong form. For
                    // example, 0xC1 0x81 decodes to 65 and is rejected.
                    if (codePoint < 128) {
                        if (codePointCount == utf8ByteCount) {
                            return utf16Size;
                        }
                        return -1;
                    } else if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    } else {
                        if ((codePoint != 10 && codePoint != 13 && ((codePoint >= 0 && codePoint < 32) || (127 <= codePoint && codePoint < 160))) || codePoint == 65533) {
                            return -1;
                        }
                        utf16Size += codePoint < 65536 ? 1 : 2;
                        Unit unit = Unit.INSTANCE;
                        i += 2;
                        codePointCount++;
                    }
                }
            } else if (currentByte >> 4 == -2) {
                int lastByteIndex = i + 2;
                if (length <= lastByteIndex) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else if (($this$codePointsBeforeIndex[i + 1] & 192) != 128) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else if (($this$codePointsBeforeIndex[lastByteIndex] & 192) != 128) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else {
                    int codePoint = ((($this$codePointsBeforeIndex[lastByteIndex] ^ -123008) ^ ($this$codePointsBeforeIndex[i + 1] << 6)) ^ (currentByte << 12));
                    // A value below 2048 would fit in two bytes, so it is overlong. The range
                    // 55296..57343 is the UTF-16 surrogate block, which UTF-8 must not encode.
                    if (codePoint < 2048) {
                        if (codePointCount == utf8ByteCount) {
                            return utf16Size;
                        }
                        return -1;
                    } else if (55296 <= codePoint && codePoint < 57344) {
                        if (codePointCount == utf8ByteCount) {
                            return utf16Size;
                        }
                        return -1;
                    } else if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    } else {
                        if ((codePoint != 10 && codePoint != 13 && ((codePoint >= 0 && codePoint < 32) || (127 <= codePoint && codePoint < 160))) || codePoint == 65533) {
                            return -1;
                        }
                        // Every accepted three-byte value is below 65536, so this branch always
                        // adds one char.
                        utf16Size += codePoint < 65536 ? 1 : 2;
                        Unit unit = Unit.INSTANCE;
                        i += 3;
                        codePointCount++;
                    }
                }
            } else if (currentByte >> 3 == -2) {
                int lastByteIndex = i + 3;
                if (length <= lastByteIndex) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else if (($this$codePointsBeforeIndex[i + 1] & 192) != 128) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else if (($this$codePointsBeforeIndex[i + 2] & 192) != 128) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else if (($this$codePointsBeforeIndex[lastByteIndex] & 192) != 128) {
                    if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    }
                    return -1;
                } else {
                    int codePoint = ((($this$codePointsBeforeIndex[lastByteIndex] ^ 3678080) ^ ($this$codePointsBeforeIndex[i + 2] << 6)) ^ ($this$codePointsBeforeIndex[i + 1] << 12)) ^ (currentByte << 18);
                    // 1114111 is the highest Unicode code point.
                    if (codePoint > 1114111) {
                        if (codePointCount == utf8ByteCount) {
                            return utf16Size;
                        }
                        return -1;
                    } else if (55296 <= codePoint && codePoint < 57344) {
                        if (codePointCount == utf8ByteCount) {
                            return utf16Size;
                        }
                        return -1;
                    } else if (codePoint < 65536) {
                        if (codePointCount == utf8ByteCount) {
                            return utf16Size;
                        }
                        return -1;
                    } else if (codePointCount == utf8ByteCount) {
                        return utf16Size;
                    } else {
                        if ((codePoint != 10 && codePoint != 13 && ((codePoint >= 0 && codePoint < 32) || (127 <= codePoint && codePoint < 160))) || codePoint == 65533) {
                            return -1;
                        }
                        // Accepted values here are 65536 or more, so each one adds two chars, a
                        // surrogate pair in UTF-16.
                        utf16Size += codePoint < 65536 ? 1 : 2;
                        Unit unit = Unit.INSTANCE;
                        i += 4;
                        codePointCount++;
                    }
                }
            } else if (codePointCount == utf8ByteCount) {
                return utf16Size;
            } else {
                return -1;
            }
        }
        // Running out of bytes before the count is reached returns the size of everything scanned.
        return utf16Size;
    }

    public static final void writeSegment(h_2 $this$data, e_2 buffer, int startByteCount, int endByteCount) {
        Intrinsics.checkNotNullParameter($this$data, "<this>");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // The two counts are forwarded unchanged, with no range check in this method.
        buffer.b0($this$data.j(), startByteCount, endByteCount);
    }

    private static final int parseHexDigit(char c) {
        // ':' follows '9' in ASCII, so the upper bound is exclusive. Likewise, 'g' and 'G' follow
        // 'f' and 'F'.
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            // 'W' is 87, so 'a' (97) gives 10 and 'f' (102) gives 15.
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            // '7' is 55, so 'A' (65) gives 10 and 'F' (70) gives 15.
            return c - '7';
        }
        // Any other character, including whitespace or a sign, throws here.
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final char[] getHexDigits() {
        // Returns the shared array itself, so a caller that writes into it changes it for every
        // later caller. Index n holds the lowercase digit for value n.
        return HEX_DIGITS;
    }
}
