package app.dimens;

import androidx.compose.foundation.layout.Arrangement;

public abstract class Dimens {

	public static final float spacingSmall;

	public static final float spacingLarge;

	static {
		// Reading the field forces Arrangement to be initialised first
		Arrangement hSemi = Arrangement.INSTANCE;

		// Both spacings are assigned only after Arrangement has been initialised.
		spacingSmall = 16;
		spacingLarge = 24;
	}
}
