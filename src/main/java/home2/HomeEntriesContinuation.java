/*
 * Holds the suspended state of HomeFragment.loadEntries. The fields keep a list, an iterator, the
 * current NavigationEntry, a string and an int across a pause. Resuming stores the result, flags
 * the label and calls loadEntries again with this continuation.
 */
package home2;

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry;
import com.obnomex.shared.tv.feature.home.HomeFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeEntriesContinuation extends ContinuationImpl {
   public List L$0;
   public Iterator L$1;
   public NavigationEntry L$2;
   public String L$3;
   public int I$0;
   public Object result;
   public int label;
   public final HomeFragment fragment;

   public HomeEntriesContinuation(HomeFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      HomeFragment.Companion companion = HomeFragment.companion;
      // The first argument is null on every resume.
      return this.fragment.loadEntries(null, this);
   }
}
