/*
 * Produces the compact call-to-action style by copying the factory's primary style inside one
 * replace group, giving the copy 32 where the factory's constructor takes the height and the value
 * of a_2.a(6) in the slot that follows the border.
 */
package app.compose.calltoaction;

import app.handler.AbstractHandler;

import arrangement.ArrangementSpec;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import runtime.Composables;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CallToActionCompactStyle extends AbstractHandler {
   @Override
   public final Object handle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(1992565065);
      Composables composables = ProvidableCompositionLocal.current;
      CallToActionStyle style = CallToActionStyleFactory.buildPrimaryStyle(composerImpl);
      ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
      // This call has the same shape as the one in CallToActionFlatStyle; only the value given to
      // a_2.a differs, 6 here against 0 there.
      CallToActionStyle result = CallToActionStyle.copy$default(style, null, 32, null, null, androidx.compose.foundation.layout.a_2.a(6), null, 0L, null, 4061);
      composerImpl.endReplaceGroup();
      return result;
   }
}
