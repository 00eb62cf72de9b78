package app.ui.state;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obnomex.feature.epg.presentation.tv.EpgFragment;
import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeViewModel;
import com.obnomex.shared.tv.feature.home.HomeFragment;

import kotlin.jvm.functions.Function1;

/**
 * Back-press handler whose behaviour is chosen by kind: 0 pops a premium-offers back stack, 1
 * handles an EPG fragment's drawer, 2 hands itself to a function, and any other value changes the
 * home tab.
 */
public final class BackPressCallback extends OnBackPressedCallback {
   /**
    * Starts enabled. The boolean parameter is not read, so passing false still creates an enabled
    * callback.
    */
   public BackPressCallback(Object obj, int i, boolean z) {
      super(true);
      this.kind = i;
      this.target = obj;
   }

   /**
    * Starts disabled, so it handles nothing until setEnabled(true) is called.
    */
   public BackPressCallback(Object obj, int i) {
      super(false);
      this.target = obj;
      this.kind = i;
   }

   public final Object target;
   public final int kind;

   @Override
   public final void handleOnBackPressed() {
      switch(this.kind) {
      case 0:
         ((PremiumOffersViewModel) this.target).popBackStack();
         break;
      case 1:
         // First case: if the drawer check below passes, focus moves to the content view and the
         // drawer is closed. Otherwise the press goes to the activity's dispatcher.
         EpgFragment viewFragment = (EpgFragment)this.target;
         OnBackPressedCallback viewBackPressedCallback2 = viewFragment.onBackPressedCallback;
         EpgFragment.Views epgDrawerHolder = viewFragment.views;
         // Becomes false if the views holder is null, if the drawer layout is null, if e(5)
         // returns null, or if DrawerLayout.l rejects the view.
         boolean drawerLayout = true;
         if (epgDrawerHolder == null) {
            drawerLayout = false;
         } else {
            DrawerLayout drawerLayout2 = epgDrawerHolder.drawerLayout;
            if (drawerLayout2 == null) {
               drawerLayout = false;
            } else {
               View drawerView = drawerLayout2.e(5);
               if (drawerView == null || !DrawerLayout.l(drawerView)) {
                  drawerLayout = false;
               }
            }
         }
         if (drawerLayout) {
            EpgFragment.Views epgDrawerHolder2 = viewFragment.views;
            if (epgDrawerHolder2 != null) {
               View view2 = epgDrawerHolder2.contentView;
               if (view2 != null) {
                  view2.requestFocus(17);
               }
            }
            viewFragment.closeDrawer();
            return;
         }

         // Temporarily disable this callback so the dispatcher forwards the back press to the next one.
         viewBackPressedCallback2.setEnabled(false);
         // Runs while this callback is disabled. It is enabled again afterwards so that it keeps
         // intercepting later presses.
         ComponentActivity fragmentActivity = viewFragment.getActivity();
         if (fragmentActivity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = fragmentActivity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
               onBackPressedDispatcher.b();
            }
         }
         viewBackPressedCallback2.setEnabled(true);
         break;
      // Passing this callback lets the stored function change its enabled state or remove it.
      case 2:
         ((Function1) this.target).invoke(this);
         break;
      // Reads the current tab index from the home content state and sends it back as a ChangeTab
      // action. Nothing happens when there is no content or no index.
      default:
         HomeFragment homeFragment = (HomeFragment)this.target;
         HomeFragment.Companion companion = HomeFragment.Companion;
         HomeViewModel homeViewModel = homeFragment.getViewModel();

         HomeViewModel.ContentState.Content homeState = homeViewModel.getContent();
         Number tabIndex = null;
         if (homeState != null) {
            tabIndex = homeState.tabIndex;
         }
         if (tabIndex != null) {
            int tabIndexValue = tabIndex.intValue();
            homeViewModel.onAction(new HomeViewModel.Action.ChangeTab(tabIndexValue));
         }
         break;
      }
   }
}
