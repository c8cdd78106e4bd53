/*
 * Inflates three layouts through their generated binding classes with a themed inflater. Two tests
 * set a Moshi-parsed UserModel as the variable, run executePendingBindings and read the bound
 * text. The third checks that a view binding's fields are the same views findViewById returns.
 */
package com.galrelor.wolmobile2.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.models.UserModel
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts inflated through their binding classes, one of each kind, showing what is bound. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * The app's theme is applied by hand; the application context alone carries no activity theme.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * Built from JSON by Moshi, so the model's fields are filled as parsed data would fill them.
     */
    private val user = Moshi.Builder().build().adapter(UserModel::class.java).fromJson(
        """{"name":"Chloe Diaz","code":"JK56LM","organisation":{"id":10,"name":"Harbour Works"}}""")!!

    @Test
    fun dataBindingWithAnIncludePassesItsVariableOn() {
        val binding = ProfileLocationBinding.inflate(inflater)
        binding.setUser(user)
        // Bindings are applied only when scheduled, so this forces them before reading any text.
        binding.executePendingBindings()
        // The included layout's view is reached through topProfile, so the variable was passed
        // into the include.
        assertEquals("Chloe Diaz", binding.topProfile.textViewName.text.toString())
    }

    @Test
    fun listItemShowsItsData() {
        // Inflated against a parent for its layout params, but not attached (false).
        val binding = ItemManageAccountBinding.inflate(inflater, FrameLayout(inflater.context), false)
        binding.setData(user)
        binding.executePendingBindings()
        // The name and organisation name are joined by ", ", with the code shown under its "Code:
        // " prefix.
        assertEquals("Chloe Diaz, Harbour Works", binding.textViewName.text.toString())
        assertEquals("Code: JK56LM", binding.textViewDesc.text.toString())
    }

    @Test
    fun plainViewBindingHoldsTheLayoutsViews() {
        val binding = LayoutToolbarBinding.inflate(inflater)
        // assertSame checks identity: the binding's fields are the views in its root, not copies.
        assertSame(binding.tvTitle, binding.root.findViewById(R.id.tvTitle))
        assertSame(binding.btnRight, binding.root.findViewById(R.id.btnRight))
    }
}
