package com.galrelor.wolmobile2.account

import com.galrelor.wolmobile2.R
import q0.a_2
import q0.s_2

/**
 * Each call returns a fresh action object built only from its destination id.
 */
abstract class AccountNavDirections {

    companion object {
        fun profileAction(): s_2 {
            return a_2(R.id.action_profile)
        }

        fun securityAction(): s_2 {
            return a_2(R.id.action_security)
        }

        fun paymentAction(): s_2 {
            return a_2(R.id.action_payment)
        }

        fun helpAction(): s_2 {
            return a_2(R.id.action_help)
        }

        fun logoutAction(): s_2 {
            return a_2(R.id.action_logout)
        }
    }
}
