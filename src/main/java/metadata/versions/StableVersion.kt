/*
 * Version type built from any count of integer parts, with a 1.1 check and two shared constants.
 */
package metadata.versions

import metadata.AbstractVersion

class StableVersion(vararg numbers: Int) : AbstractVersion(*numbers) {
    /**
     * True for any 1.1.x, including version1_1_11.
     */
    val isVersion1_1: Boolean
        get() = major == 1 && minor == 1

    companion object {
        @JvmField
        val version1_1_11 = StableVersion(1, 1, 11)

        @JvmField
        val empty = StableVersion()
    }
}
