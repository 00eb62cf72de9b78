package com.obnomex.shared.tv.fragment.account.legal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.consent5.ConsentEntryHandler
import app.privacy.PrivacyPolicyHost
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.shared.tv.R
import com.obnomex.shared.tv.activity.PrivacyPolicyActivity
import scope.ScopeFactory
import toothpick.Toothpick

/**
 * The privacy policy screen that [PrivacyPolicyActivity] shows: the privacy policy notice and a
 * continue button, which goes on to the device consent and closes the host activity. The tree holds
 * no body of it: it is written from its injector (the config) and its button's click (the
 * ActionClickListener's kind 17).
 */
class PrivacyPolicyFragment : Fragment() {

    lateinit var config: Config

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        val continueButton = view.findViewById<Button>(R.id.privacy_policy_continue)
        continueButton.setOnClickListener { onContinueClicked() }
        continueButton.requestFocus()
        return view
    }

    /**
     * As the listed ActionClickListener's kind 17: the host must be a PrivacyPolicyActivity, which
     * starts the device consent and is finished.
     */
    private fun onContinueClicked() {
        val host = (parentFragment as? PrivacyPolicyHost) ?: (targetFragment as? PrivacyPolicyHost) ?: (activity as? PrivacyPolicyHost)
            ?: throw IllegalArgumentException("One of parentFragment, targetFragment or activity must implement the listener.")
        val activity = host as PrivacyPolicyActivity
        // Consent handling starts with the activity as context before that activity is finished.
        ScopeFactory.getScope(activity)
            .getInstance(ConsentEntryHandler::class.java, null)
            .handleConsent(activity, ConsentErrorManagementMode.HANDLE, EntryScreenHint.CAN_SKIP_MAIN, null)
        activity.finish()
    }
}
