/*
 * Toothpick factory for TvFeedbackViewModel. createInstance fetches Config, DeviceNameProvider and
 * FeedbackTvTaggingPlan from the given scope, in constructor order, and builds the view model.
 * getTargetScope returns that scope as-is, and all annotation queries return false.
 */
package com.obnomex.feature.feedback.presentation.tv

import com.obnomex.component.analytics.feedback.FeedbackTvTaggingPlan
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.platform.domain.DeviceNameProvider
import toothpick.Factory
import toothpick.Scope

public class TvFeedbackViewModel__Factory : Factory<TvFeedbackViewModel> {

	public override fun createInstance(scope: Scope) : TvFeedbackViewModel {
		val targetScope = getTargetScope(scope)
		// The order must match the constructor: config, device name provider, then tagging plan.
		val param1 = targetScope.getInstance(Config::class.java) as Config
		val param2 = targetScope.getInstance(DeviceNameProvider::class.java) as DeviceNameProvider
		val param3 = targetScope.getInstance(FeedbackTvTaggingPlan::class.java) as FeedbackTvTaggingPlan
		// A new instance is created on every call; the factory keeps no reference to it.
		return TvFeedbackViewModel(param1, param2, param3)
	}

	public override fun getTargetScope(scope: Scope) : Scope {
		return scope
	}

	/**
	 * The five false flags leave the view model unmarked as singleton, releasable or scope-bound.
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
