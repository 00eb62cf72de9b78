/*
 * Produces, inside a Compose replace group, a list of three ComposeTreatment entries, each built
 * from the tertiary color of the TornadoColors read from ColorStateUtils.localColors. That color
 * is passed to Color.b with 0.3F, 0.6F and 0.1F in turn.
 */
package app.theme3;



import java.util.List;

import app.paint.ColorFill;
import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;


public final class ButtonColors implements TreatmentListProvider {
   public static final ButtonColors INSTANCE = new ButtonColors();

   public final List colors(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // Must pair with endReplaceGroup below; an exception in between leaves the group open.
      composerImpl.startReplaceGroup(-1807063751);
      ComposeTreatment.Companion companion = ComposeTreatment.Companion;
      long color = Color.b(((TornadoColors)composerImpl.consume(ColorStateUtils.localColors)).tertiary, 0.3F);
      // The first two entries wrap a ColorFill built with 1 and 2; the third comes from
      // ComposeTreatment.Companion.ofColor.
      ComposeTreatment first = new ComposeTreatment(new ColorFill(color, 1), false);
      color = Color.b(((TornadoColors)composerImpl.consume(ColorStateUtils.localColors)).tertiary, 0.6F);
      ComposeTreatment second = new ComposeTreatment(new ColorFill(color, 2), false);
      color = Color.b(((TornadoColors)composerImpl.consume(ColorStateUtils.localColors)).tertiary, 0.1F);
      ComposeTreatment third = companion.ofColor(color);
      List treatments = kotlin.collections.CollectionsKt.listOf(new ComposeTreatment[]{first, second, third});
      composerImpl.endReplaceGroup();
      return treatments;
   }
}
