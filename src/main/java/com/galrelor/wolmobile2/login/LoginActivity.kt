/*
 * Hosts the login navigation graph and keeps a shared toolbar in step with the current
 * destination. onCreate reads the add-account flag and optional code from the launch Intent into
 * companion fields. It then registers a destination listener that resets the toolbar on every
 * screen change. Screens add behaviour through showSkipButton and the skipAction callback, which
 * onNavBarRightClick runs only when the right button is in its Skip state.
 */
package com.galrelor.wolmobile2.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.galrelor.wolmobile2.databinding.ActivityLoginBinding
import com.galrelor.wolmobile2.R
import delegates.ViewBindingDelegate
import app.ui.text.TextViewKt

@Suppress("unused")
class LoginActivity : AppCompatActivity() {
  private val binding: ActivityLoginBinding by ViewBindingDelegate(ActivityLoginBinding::class.java)

  private var navController: NavController? = null

  /**
   * Defaults to a no-op. SafetySettingsFragment replaces it with its own handler.
   */
  var skipAction: () -> Unit = {}

  companion object {
    /**
     * This lives in the companion object, so one value is shared by every instance. onCreate sets
     * it from the Intent, and updateToolbarForDestination reads it.
     */
    var addAccountFlag = false

    /**
     * This is only overwritten when the Intent carries a non-empty code, so a later launch without
     * a code keeps the earlier value.
     */
    var newAddCode: String? = null

    fun start(activity: FragmentActivity, addAccount: Boolean = false, newAddCode: String? = null) {
      val intent = Intent(activity, LoginActivity::class.java)
      intent.putExtra("ADD_ACCOUNT", addAccount)
      // A null or empty code is not put into the Intent at all.
      if (!newAddCode.isNullOrEmpty())
        intent.putExtra("NEW_ADD_CODE", newAddCode)
      activity.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    addAccountFlag = false
    addAccountFlag = intent.getBooleanExtra("ADD_ACCOUNT", false)
    val newAddCodeVal = intent.getStringExtra("NEW_ADD_CODE")
    if (!newAddCodeVal.isNullOrEmpty())
      newAddCode = newAddCodeVal


    navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    // The listener runs on each destination change, so the toolbar state is rebuilt every time
    // rather than carried over from the previous screen.
    navController!!.addOnDestinationChangedListener { _, destination, _ ->
      updateToolbarForDestination(destination.id)
    }

    val appBarConfiguration = AppBarConfiguration(navController!!.graph)

    val tb: Toolbar = binding.appbar.myToolbar
    tb.setupWithNavController(navController!!, appBarConfiguration)
    supportActionBar?.setDisplayShowTitleEnabled(false)
  }

  private fun updateToolbarForDestination(destinationId: Int) {
    binding.appbar.myToolbar.title = " "
    supportActionBar?.setTitle(" ")

    // The right button is hidden on every destination change, so a screen that wants Skip must
    // call showSkipButton after it is shown.
    binding.appbar.btnRight.visibility = View.GONE
    when (destinationId) {
      R.id.destination_with_toolbar,
      R.id.second_destination_with_toolbar,
      -> binding.appbar.myToolbar.visibility = View.VISIBLE

      else -> {
        // Every destination not listed above hides both the toolbar and the back-blocking view.
        binding.appbar.myToolbar.visibility = View.INVISIBLE
        binding.viewBlockBackBtn.visibility = View.INVISIBLE
      }
    }


    // In add-account mode, a close button finishes the activity, and the back-blocking view is
    // removed whichever branch ran above.
    if (addAccountFlag) {
      binding.btnClose.visibility = View.VISIBLE
      binding.btnClose.setOnClickListener { finish() }
      binding.viewBlockBackBtn.visibility = View.GONE
    }
  } // Update toolbar icon or label visibility

  fun showSkipButton(isVisible: Boolean) {
    if (isVisible) {
      binding.appbar.btnRight.visibility = View.VISIBLE
      // The tag marks the button's Skip state, and onNavBarRightClick compares against it.
      binding.appbar.btnRight.tag = "Skip"
      TextViewKt.applyStyle(binding.appbar.btnRight, R.style.NavBarRightButton)
      binding.appbar.btnRight.setText(R.string.skip)
    } else {
      binding.appbar.btnRight.visibility = View.GONE
    }
  }

  fun onNavBarRightClick(view: View) {
    // A right-button click does nothing unless showSkipButton has tagged it "Skip".
    if (view.tag == "Skip") {
      skipAction()
    }
  }
}
