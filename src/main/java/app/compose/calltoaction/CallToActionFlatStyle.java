/*
 * Produces the flat call-to-action style inside one replace group by copying the factory's
 * secondary style, whose background is transparent and which has no border, setting 32 in the
 * height slot and a_2.a(0) in the slot after the border.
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

public final class CallToActionFlatStyle extends AbstractHandler {
   @Override
   public final Object handle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(1650741780);
      Composables composables = ProvidableCompositionLocal.current;
      CallToActionStyle style = CallToActionStyleFactory.buildSecondaryStyle(composerImpl);
      ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
      // Unlike the compact style, this one starts from buildSecondaryStyle, so a Compact key that
      // reaches enterSpec gets this transparent variant.
      CallToActionStyle result = CallToActionStyle.copy$default(style, null, 32, null, null, androidx.compose.foundation.layout.a_2.a(0), null, 0L, null, 4061);
      composerImpl.endReplaceGroup();
      return result;
   }
}
