/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * is not attached when invoked.
 */
package com.galrelor.wolmobile2.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class CustomQuestionnaireViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
