/*
 * Builds ten composable lambdas once, when the class is first loaded, and exposes them as
 * constants next to a singleton instance. Each constant wraps a PreviewSlotLambda, created with
 * its own int from 14 through 23, in a ComposableLambdaImpl that has a distinct key and its
 * tracked flag set to false.
 */
package app.compose.content;

import app.deeplink.ui.PreviewSlotLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;


public final class ContentLambdas {
	public static final ContentLambdas INSTANCE;
	public static final ComposableLambda PRIMARY_STYLE;
	public static final ComposableLambda SECONDARY_STYLE;
	public static final ComposableLambda TERTIARY_STYLE;
	public static final ComposableLambda QUATERNARY_STYLE;
	public static final ComposableLambda QUINARY_STYLE;
	public static final ComposableLambda SENARY_STYLE;
	public static final ComposableLambda SEPTENARY_STYLE;
	public static final ComposableLambda OCTAVE_STYLE;
	public static final ComposableLambda NONARY_STYLE;
	public static final ComposableLambda DENARY_STYLE;

	static {
		INSTANCE = new ContentLambdas();
		// Only the first block is held in a local before it is wrapped. The other nine are created
		// inline, so each constant owns a separate PreviewSlotLambda instance.
		PreviewSlotLambda previewSlotLambda = new PreviewSlotLambda(14);
		PRIMARY_STYLE = new ComposableLambdaImpl(1646330433, false, previewSlotLambda);
		SECONDARY_STYLE = new ComposableLambdaImpl(1475490976, false, new PreviewSlotLambda(15));
		TERTIARY_STYLE = new ComposableLambdaImpl(1133812062, false, new PreviewSlotLambda(16));
		QUATERNARY_STYLE = new ComposableLambdaImpl(962972605, false, new PreviewSlotLambda(17));
		QUINARY_STYLE = new ComposableLambdaImpl(792133148, false, new PreviewSlotLambda(18));
		SENARY_STYLE = new ComposableLambdaImpl(450454234, false, new PreviewSlotLambda(19));
		SEPTENARY_STYLE = new ComposableLambdaImpl(960582377, false, new PreviewSlotLambda(20));
		OCTAVE_STYLE = new ComposableLambdaImpl(789742920, false, new PreviewSlotLambda(21));
		NONARY_STYLE = new ComposableLambdaImpl(618903463, false, new PreviewSlotLambda(22));
		// The constants follow the int argument in order: PRIMARY gets 14, DENARY gets 23, and
		// each constant in between goes up by one.
		DENARY_STYLE = new ComposableLambdaImpl(448064006, false, new PreviewSlotLambda(23));
	}
}
