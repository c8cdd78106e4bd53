/*
 * Supplies the fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.galrelor.wolmobile2.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

private class CustomQuestionnaireArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
