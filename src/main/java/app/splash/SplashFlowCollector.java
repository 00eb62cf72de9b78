package app.splash;

import com.obnomex.feature.splash.presentation.SplashViewModel;

import coroutines.Continuation2;

import flow.Flow2;
import flow.FlowCollector;

import intrinsics.CoroutineSingletons;

import lang.Unit;

/**
 * Flow that hands every upstream value to a {@link SplashStateCollector} bound to the {@link SplashViewModel}.
 */
public final class SplashFlowCollector implements Flow2 {
   public final Flow2 upstream;
   public final SplashViewModel viewModel;

   public SplashFlowCollector(Flow2 upstream, SplashViewModel viewModel) {
      this.upstream = upstream;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation2 continuation) {
      // Each collect call wraps the downstream collector in a new SplashStateCollector.
      Object outcome = this.upstream.collect((FlowCollector)(new SplashStateCollector(collector, this.viewModel)), continuation);
      // The suspension marker is passed through so the caller suspends too. Any other outcome
      // means collection finished and is reported as Unit.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
   }
}
