package com.obnomex.shared.tv.feature.account.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obnomex.component.config.domain.Config
import com.obnomex.shared.tv.R
import scope.ScopeFactory
import toothpick.Toothpick
import javax.inject.Inject

/**
 * The settings' account help when the app-launch gives no FAQ: a help line naming the web site
 * (the config's `domainNameWebSite`, as the account information and the parental code help read
 * it) and a back button. The tree holds no body of it: it is written from its injector (the
 * config) and its button's click (the listed ActionClickListener's kind 8, which goes back).
 */
class AccountHelpSettingsFragment : Fragment() {

    @Inject
    lateinit var config: Config

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account_help_settings, container, false)
        view.findViewById<TextView>(R.id.account_help_message).text =
            getString(R.string.account_help_settings_message, config.getStringOrNull("domainNameWebSite").orEmpty())
        val backButton = view.findViewById<Button>(R.id.account_help_back)
        // As ActionClickListener's kind 8: the activity's back.
        backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        backButton.requestFocus()
        return view
    }
}
