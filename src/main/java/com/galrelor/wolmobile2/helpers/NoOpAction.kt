/*
 * Callback that does nothing, passed where a dialog button needs one.
 */
package com.galrelor.wolmobile2.helpers

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
