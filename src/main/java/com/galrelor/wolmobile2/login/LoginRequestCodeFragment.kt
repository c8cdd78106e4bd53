package com.galrelor.wolmobile2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.android.hideKeyboard
import app.android.showAlertDialog
import app.resources2.ToolbarFragment
import auth.AuthViewModel
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.LoginRequestCodeFragmentBinding
import com.galrelor.wolmobile2.models.ErrorModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog

/**
 * "I have no code": asks the server to send the login code to the user's e-mail address or, when
 * no address is typed, phone number. Continue and Send again both send the request; the server's
 * answer (or its error) is shown in a dialog.
 */
class LoginRequestCodeFragment : ToolbarFragment() {

    private val binding: LoginRequestCodeFragmentBinding by FragmentViewBindingDelegate(
        LoginRequestCodeFragmentBinding::class.java
    )

    private val viewModel: AuthViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An empty title: this screen shows none.
        setToolbarTitle(this, "")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonContinue.setOnClickListener { requestCode() }
        // Sending again is the same request as Continue.
        binding.buttonNotReceiveCode.setOnClickListener { requestCode() }
    }

    private fun requestCode() {
        val email = binding.inputEditTextEmail.text?.toString()?.trim().orEmpty()
        val phone = binding.inputEditTextPhone.text?.toString()?.trim().orEmpty()
        // The e-mail address wins when both are typed; with neither there is nothing to send.
        val (type, value) = when {
            email.isNotEmpty() -> "email" to email
            phone.isNotEmpty() -> "phone" to phone
            else -> return
        }
        requireContext().hideKeyboard(binding.root)
        LoadingDialog.show(context)
        viewModel.requestCode(type, value) { result, error ->
            LoadingDialog.dismiss()
            // The dialog is dismissed even when the view has gone; only the alert is skipped.
            if (!isViewDestroyed) {
                context?.showAlertDialog(
                    message = (error as ErrorModel?)?.message ?: result as String?,
                    positiveButton = getString(R.string.ok),
                    positiveCallback = {}
                )
            }
        }
    }
}
