/*
 * Supplies the argument-free action_login_navigation NavDirections through a companion factory on
 * a class that cannot be created.
 */
package com.galrelor.wolmobile2.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelor.wolmobile2.R

abstract public class LoginNavigation private constructor() {
  public companion object {
    public fun getLoginNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_login_navigation)
  }
}
