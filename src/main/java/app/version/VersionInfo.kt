/*
 * Holds a version as a list of ints through AbstractVersion, with a fixed current version, an
 * empty version and a reader that decodes a count-prefixed int list from a stream.
 */
package app.version

import app.versioning.AbstractVersion
import java.io.DataInputStream
import java.io.InputStream

/**
 * Version info.
 */
class VersionInfo : AbstractVersion {

    constructor(
        vararg numbers: Int
    ) : super(*numbers)

    companion object {

        @JvmField
        val currentVersion = VersionInfo(
            1, 0, 4
        )

        @JvmField
        val emptyVersion = VersionInfo()

        // Reads a count followed by that many ints.
        fun read(stream: InputStream): VersionInfo {
            val dataStream = DataInputStream(stream)
            // A zero or negative count gives an empty range, so no ints are read and the result
            // has no numbers.
            val length = dataStream.readInt()

            var version = (1..length).map { dataStream.readInt() }.toIntArray()

            return VersionInfo(*version)
        }
    }

    fun isCurrentOrLater() = isCompatibleWith(currentVersion)
}
