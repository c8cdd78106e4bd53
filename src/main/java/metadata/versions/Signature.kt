/*
 * Models a member signature as a name plus a descriptor, with two subtypes that differ only in how
 * describe joins the two parts.
 */
package metadata.versions

sealed class Signature {
    abstract val name: String
    abstract val desc: String
    abstract fun describe(): String
    /**
     * Because this is final, the data subclasses cannot generate their own toString, so printing
     * either one gives describe.
     */
    final override fun toString(): String = describe()

    data class ColonSignature(override val name: String, override val desc: String) : Signature() {
        val rawName: String
            get() = name
        val rawDesc: String
            get() = desc

        // Example: name "foo" and desc "(I)V" give "foo:(I)V".
        override fun describe(): String = "$name:$desc"
    }

    data class ConcatenatedSignature(override val name: String, override val desc: String) :
        Signature() {
        /**
         * The same pair gives "foo(I)V".
         */
        override fun describe(): String = name + desc
    }
}
