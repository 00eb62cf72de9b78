/*
 * Fills SplashFragment's injected fields from a Toothpick scope. The fields declared on
 * BaseSplashFragment go to that class's own injector first.
 */
package com.obnomex.shared.tv.feature.splash

import splash.SplashPresenter
import com.obnomex.feature.consent.device.domain.usecase.ResolveDeviceConsentRefuseActionUseCase
import com.obnomex.shared.common.feature.splash.presentation.BaseSplashFragment
import com.obnomex.shared.common.feature.splash.presentation.BaseSplashFragment__MemberInjector
import com.obnomex.tornado.drawable.IconsHelper
import toothpick.MemberInjector
import toothpick.Scope

class SplashFragment__MemberInjector : MemberInjector<SplashFragment> {
    private val superMemberInjector: MemberInjector<BaseSplashFragment> = BaseSplashFragment__MemberInjector()

    override fun inject(target: SplashFragment, scope: Scope) {
      superMemberInjector.inject(target, scope)
      target.splashPresenter = scope.getInstance(SplashPresenter::class.java)
      target.iconsHelper = scope.getInstance(IconsHelper::class.java)
      // The three lateinit fields must be set before onCreateView and openUrl read them. Reading
      // one while it is unset throws UninitializedPropertyAccessException.
      target.resolveDeviceConsentRefuseActionUseCase = scope.getInstance(ResolveDeviceConsentRefuseActionUseCase::class.java)
    }
}
