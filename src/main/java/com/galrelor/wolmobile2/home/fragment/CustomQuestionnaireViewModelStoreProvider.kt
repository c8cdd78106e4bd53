/*
 * Hands out the hosting activity's ViewModelStore, so view models stored there outlive individual
 * fragments.
 */
package com.galrelor.wolmobile2.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class CustomQuestionnaireViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
