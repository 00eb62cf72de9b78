/*
 * Toothpick factory for TvFaqViewModel. createInstance looks up Config, DeviceNameProvider and
 * FaqTvTaggingPlan in the scope it is given and passes them to the constructor in that order.
 * getTargetScope returns that scope unchanged, and every annotation query answers false.
 */
package com.obnomex.feature.faq.presentation.tv

import com.obnomex.component.analytics.faq.FaqTvTaggingPlan
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.platform.domain.DeviceNameProvider
import toothpick.Factory
import toothpick.Scope

public class TvFaqViewModel__Factory : Factory<TvFaqViewModel> {

	public override fun createInstance(scope: Scope) : TvFaqViewModel {
		val targetScope = getTargetScope(scope)
		// The lookup order matches the constructor's parameter order; reordering these needs the
		// same change in TvFaqViewModel.
		val param1 = targetScope.getInstance(Config::class.java) as Config
		val param2 = targetScope.getInstance(DeviceNameProvider::class.java) as DeviceNameProvider
		val param3 = targetScope.getInstance(FaqTvTaggingPlan::class.java) as FaqTvTaggingPlan
		// Returns a new view model on every call; nothing is cached here.
		return TvFaqViewModel(param1, param2, param3)
	}

	public override fun getTargetScope(scope: Scope) : Scope {
		return scope
	}

	/**
	 * All five flags are false, so the factory marks the view model as neither singleton,
	 * releasable nor scope-bound.
	 */
	public override fun hasReleasableAnnotation() : Boolean {
		return false
	}

	public override fun hasScopeAnnotation() : Boolean {
		return false
	}

	public override fun hasSingletonAnnotation() : Boolean {
		return false
	}

	public override fun hasProvidesSingletonAnnotation() : Boolean {
		return false
	}

	public override fun hasProvidesReleasableAnnotation() : Boolean {
		return false
	}

}
