/*
 * Plain version type with shared constants for 1.0.2 and an empty version that has no parts.
 */
package metadata.versions

import metadata.AbstractVersion

class Version(vararg numbers: Int) : AbstractVersion(*numbers) {
    companion object {
        @JvmField
        val version1_0_2 = Version(1, 0, 2)

        @JvmField
        val empty = Version()
    }
}
