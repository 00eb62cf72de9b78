package app.dimens;

import arrangement.ArrangementSpec;
import androidx.compose.foundation.layout.Arrangement;

public abstract class Dimens {

	public static final float spacingSmall;

	public static final float spacingLarge;

	static {
		// Reading the field forces Arrangement to be initialised first
		ArrangementSpec hSemi = Arrangement.spec;

		// Both spacings are assigned only after Arrangement has been initialised.
		spacingSmall = 16;
		spacingLarge = 24;
	}
}
