package com.obnomex.shared.tv.activity

import android.os.Bundle
import androidx.fragment.app.commit
import auth.AccountChildListener
import app.base.BaseActivity
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.shared.tv.R
import com.obnomex.shared.tv.feature.splash.SplashFragment
import androidx.activity.result.contract.ActivityResultContracts
import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl
import command.result.Outcome
import scope.ScopeFactory
import splash.SplashHost
import splash.SplashListener
import toothpick.Toothpick

class SplashActivity : BaseActivity(), SplashListener, SplashHost, AccountChildListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.createScope(this))
        setContentView(R.layout.activity_splash_tv)

        // Only on a fresh start; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null)
            launchSplashFragment()
    }

    /**
     * Uses add, not replace: calling this twice stacks two splash fragments in the container.
     */
    fun launchSplashFragment(){
        with(supportFragmentManager) {
            commit {
                add(2131427705, SplashFragment(), "SPLASH_FRAGMENT_TAG")
            }
        }
    }

    /**
     * Registered at construction, as the result API requires before the activity starts.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // A refusal (-3) is kept on the intent for the splash's next screen. The consent task runs
        // again on the splash's next refresh, which then reads the user's answer.
        if (result.resultCode == -3) {
            intent.putExtra("EXTRA_PENDING_CONSENT_REFUSED", true)
        }
        (ScopeFactory.getScope(this).getInstance(Outcome::class.java) as SplashTasksRunnerImpl).resultsByName.remove("consent")
    }

    override fun openChild(childId: Int, parentFragment: AccountChildCallback?) {
        when (childId) {
            4689 -> supportFragmentManager.popBackStack()
        }
    }

    companion object {
        const val DEFAULT_RESULT: Int = 0
    }
}
