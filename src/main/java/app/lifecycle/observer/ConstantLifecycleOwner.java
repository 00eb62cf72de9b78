/*
 * LifecycleOwner whose lifecycle is always the shared ResumedLifecycle instance, which is fixed in
 * the RESUMED state.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ConstantLifecycleOwner implements LifecycleOwner {
   @Override
   public final Lifecycle getLifecycle() {
      return ResumedLifecycle.INSTANCE;
   }
}
