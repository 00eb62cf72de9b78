/*
 * One listener class serves three click targets, and the action code picks the event it sends to
 * the fragment's view model: 0 sends ChangeEmailClick, 1 sends ResendClick, and any other value
 * sends ConfirmClick. Each click asks the fragment for its view model again rather than holding
 * one, so the listener keeps only the fragment and the code.
 */
package feature.authentication.emailvalidation;

import android.view.View;

import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationFragment;

import emailvalidation.presentation.ChangeEmailClick;
import emailvalidation.presentation.ConfirmClick;
import emailvalidation.presentation.ResendClick;

import kotlin.reflect.KProperty;

public final class EmailValidationClickListener implements View.OnClickListener {
   public final int action;
   public final EmailValidationFragment fragment;

   public EmailValidationClickListener(EmailValidationFragment fragment, int action) {
      super();
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            EmailValidationFragment fragment = this.fragment;
            KProperty[] properties = EmailValidationFragment.$$delegatedProperties;
            // The view model is fetched on every click, so it must be available whenever the view
            // can be clicked.
            fragment.getViewModel().onEvent(ChangeEmailClick.INSTANCE);
            break;
         }
         case 1: {
            EmailValidationFragment fragment = this.fragment;
            KProperty[] properties = EmailValidationFragment.$$delegatedProperties;
            fragment.getViewModel().onEvent(ResendClick.INSTANCE);
            break;
         }
         // Every value other than 0 and 1, including negative ones, lands here and confirms.
         default: {
            EmailValidationFragment fragment = this.fragment;
            KProperty[] properties = EmailValidationFragment.$$delegatedProperties;
            fragment.getViewModel().onEvent(ConfirmClick.INSTANCE);
         }
      }
   }
}
