/*
 * Holds the suspended state of the static HomeFragment.loadSideNavigation. The field keeps a
 * SideNavigationView across a pause, and resuming stores the result, flags the label and re-enters
 * the method with two null arguments.
 */
package home2;

import com.obnomex.shared.tv.feature.home.HomeFragment;
import com.obnomex.tornado.tv.molecule.sidenavigation.SideNavigationView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeSideNavContinuation extends ContinuationImpl {
   public SideNavigationView L$0;
   public int label;
   public Object result;
   public final HomeFragment fragment;

   public HomeSideNavContinuation(HomeFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return HomeFragment.loadSideNavigation(this.fragment, null, null, this);
   }
}
