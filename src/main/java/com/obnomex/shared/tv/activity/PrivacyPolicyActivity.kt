/*
 * Hosts the privacy policy screen: after injection and inflating its layout, it places a single
 * PrivacyPolicyFragment into the layout's container under a fixed tag.
 */
package com.obnomex.shared.tv.activity

import android.os.Bundle
import app.base.BaseActivity
import app.privacy.PrivacyPolicyHost
import com.obnomex.shared.tv.R
import com.obnomex.shared.tv.fragment.account.legal.PrivacyPolicyFragment
import scope.ScopeFactory
import toothpick.Toothpick

class PrivacyPolicyActivity : BaseActivity(), PrivacyPolicyHost {

    companion object {
        private const val PRIVACY_POLICY_FRAGMENT_TAG = "PRIVACY_POLICY_FRAGMENT_TAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.createScope(this))
        setContentView(R.layout.activity_privacy_policy)

        // Skipped after recreation, when the fragment manager brings back the fragment it saved.
        if (savedInstanceState == null)
            with(supportFragmentManager) {
                when {
                    // The tag lookup keeps a second fragment from being added when one is already
                    // present.
                    findFragmentByTag(PRIVACY_POLICY_FRAGMENT_TAG) != null -> Unit
                    else -> {
                        val transaction = beginTransaction()
                        transaction.replace(2131427935, PrivacyPolicyFragment(), PRIVACY_POLICY_FRAGMENT_TAG)
                        transaction.commit()
                    }
                }
            }
    }
}
