/*
 * Yields ViewModel creation extras from the given producer when one is set and returns non-null,
 * otherwise the hosting activity's default extras.
 */
package com.galrelor.wolmobile2.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class CustomQuestionnaireCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
