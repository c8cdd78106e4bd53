/*
 * Builds navigation directions for the account menu that carry no arguments. Each companion
 * function wraps one fixed action id in an ActionOnlyNavDirections, so a caller can hand the
 * result straight to a NavController without building a Bundle.
 */
package com.galrelor.wolmobile2.account

import com.galrelor.wolmobile2.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class AccountNavDirections {

    companion object {
        fun profileAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profile)
        }

        fun securityAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_security)
        }

        fun paymentAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_payment)
        }

        fun helpAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_help)
        }

        fun logoutAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_logout)
        }
    }
}
