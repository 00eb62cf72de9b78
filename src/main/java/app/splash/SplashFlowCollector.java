/*
 * Each call to collect builds a new SplashStateCollector around the given downstream collector and
 * subscribes it to the upstream flow, so the wrapper is never reused across collections.
 */
package app.splash;

import com.obnomex.feature.splash.presentation.SplashViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Flow that hands every upstream value to a {@link SplashStateCollector} bound to the {@link SplashViewModel}.
 */
public final class SplashFlowCollector implements kotlinx.coroutines.flow.Flow {
   public final kotlinx.coroutines.flow.Flow upstream;
   public final SplashViewModel viewModel;

   public SplashFlowCollector(kotlinx.coroutines.flow.Flow upstream, SplashViewModel viewModel) {
      this.upstream = upstream;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object outcome = this.upstream.collect((FlowCollector)(new SplashStateCollector(collector, this.viewModel)), continuation);
      // The suspended sentinel is passed back unchanged so the caller suspends; any completed
      // result is reported as Unit.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
   }
}
