/*
 * Builds the navigation directions for the login flow. Each companion factory returns a
 * NavDirections carrying an action id from ResourceIdsPrimary, and only the congrats action also
 * carries an argument bundle.
 */
package com.galrelor.wolmobile2.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIdsPrimary

abstract class LoginDirections private constructor() {
    private data class ActionCongrats(private val welcoming: String?) : NavDirections {
        override fun getActionId(): Int {
                return ResourceIdsPrimary.actionCongratsId
            }

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Whatever destination receives this must read the argument under the "welcoming"
                // key. A null welcoming is still put into the bundle, as a null entry.
                result.putString("welcoming", this.welcoming)
                return result
            }
    }

    companion object {
        fun actionDefault(): NavDirections {
            return ActionOnlyNavDirections(ResourceIdsPrimary.actionDefaultId)
        }

        fun actionCongrats(welcoming: String?): NavDirections {
            return ActionCongrats(welcoming)
        }
    }
}
