/*
 * A single shared function object whose invocation does nothing and returns Unit.
 */
package com.galrelor.wolmobile2.home.fragment

private object NoOpAction : () -> Unit {
    override fun invoke() = perform()
    fun perform() = Unit
}
