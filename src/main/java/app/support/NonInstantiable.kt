package app.support

/**
 * Base of a closed class hierarchy; only subclasses declared in this module can extend it.
 */
sealed class NonInstantiable
