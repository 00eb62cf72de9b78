/*
 * Wraps one of two screen layouts as a Compose content lambda. It holds every argument the layout
 * needs, so the layout can be invoked later with only a Composer and an int. Each constructor
 * fixes switchIndex and spreads its arguments across the shared generic fields. invoke casts those
 * fields back to the types that constructor stored, then calls ScreenLayout.render for index 1 or
 * J_2.b for index 0. Because the same field holds different types under each constructor, the
 * casts succeed only for the constructor that set the index.
 */
package app.compose.screen;

import core.Function;
import kotlin.Unit;



import app.playback2.ConfigMarker;

import app.util.ScreenLayout;


import com.torvetia.app.sdk.J_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.control.ExpandedPlayerControlStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class ScreenContent implements Function2 {
	/**
	 * The player-style constructor sets this to 1 and the hero-style constructor sets it to 0.
	 * invoke treats any value other than 0 as the ScreenLayout path.
	 */
	public final int switchIndex;
	public final Object first;
	public final Modifier scope;
	/**
	 * The lettered fields have no fixed type. stateA is a Function0 under index 1 but a
	 * ComposableLambda under index 0, and stateB likewise switches between a Function1 and a
	 * ComposableLambda.
	 */
	public final Function stateA;
	public final Function stateB;
	public final Function stateC;
	public final Function stateD;
	public final Function stateE;
	public final Function stateF;
	public final Function stateG;
	public final Function stateH;
	public final Function stateI;
	public final Function stateJ;
	public final Function stateK;
	public final Function stateL;
	public final Function stateM;
	public final Function stateN;
	/**
	 * Holds the ExpandedPlayerControlStyle under index 1 and the HeroStyle under index 0.
	 */
	public final Object stateO;
	public final Function2 stateP;

	public ScreenContent(ConfigMarker configMarker, Modifier composeModifier, Function0 function0, Function1 function1, Function0 function02, Function0 function03,
						 Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function12, Function1 function13,
						 Function1 function14, Function1 function15, Function1 function16, Function1 function17, ExpandedPlayerControlStyle expandedPlayerControlStyle,
						 Function2 function2, int n) {
		// Fields are filled in parameter order. The first Function0 and Function1 land in stateA
		// and stateB, the next six Function0 values in stateC through stateH, and the six later
		// Function1 values in stateI through stateN.
		this.switchIndex = 1;
		this.first = configMarker;
		this.scope = composeModifier;
		this.stateA = function0;
		this.stateB = function1;
		this.stateC = function02;
		this.stateD = function03;
		this.stateE = function04;
		this.stateF = function05;
		this.stateG = function06;
		this.stateH = function07;
		this.stateI = function12;
		this.stateJ = function13;
		this.stateK = function14;
		this.stateL = function15;
		this.stateM = function16;
		this.stateN = function17;
		this.stateO = expandedPlayerControlStyle;
		this.stateP = function2;
	}

	public ScreenContent(ComposableLambda composableLambda, Function2 function2, Function2 function02, ComposableLambda composableLambda2, Function2 function03, Function2 function04, Function2 function05, ComposableLambda composableLambda3, Function2 function06, Function2 function07, Function2 function12, Function2 function13, Function2 function14, Function2 function15, Function2 function16, Function2 function17, Modifier composeModifier, HeroStyle heroStyle, int n) {
		// Assignment order here does not follow parameter order. The second and third parameters
		// go to stateP and stateC, and the fourth and eighth, both ComposableLambda, go to stateA
		// and stateB. invoke reads them back from exactly these fields.
		this.switchIndex = 0;
		this.first = composableLambda;
		this.stateP = function2;
		this.stateC = function02;
		this.stateA = composableLambda2;
		this.stateD = function03;
		this.stateE = function04;
		this.stateF = function05;
		this.stateB = composableLambda3;
		this.stateG = function06;
		this.stateH = function07;
		this.stateI = function12;
		this.stateJ = function13;
		this.stateK = function14;
		this.stateL = function15;
		this.stateM = function16;
		this.stateN = function17;
		this.scope = composeModifier;
		this.stateO = heroStyle;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// The index picks which of the two layouts receives the captured arguments.
		switch (this.switchIndex) {
			default: {
				ConfigMarker configMarker = (ConfigMarker)this.first;
				Function0 function0 = (Function0)this.stateA;
				Function1 function1 = (Function1)this.stateB;
				Function0 function02 = (Function0)this.stateC;
				Function0 function03 = (Function0)this.stateD;
				Function0 function04 = (Function0)this.stateE;
				Function0 function05 = (Function0)this.stateF;
				Function0 function06 = (Function0)this.stateG;
				Function0 function07 = (Function0)this.stateH;
				Function1 function12 = (Function1)this.stateI;
				Function1 function13 = (Function1)this.stateJ;
				Function1 function14 = (Function1)this.stateK;
				Function1 function15 = (Function1)this.stateL;
				Function1 function16 = (Function1)this.stateM;
				Function1 function17 = (Function1)this.stateN;
				ExpandedPlayerControlStyle expandedPlayerControlStyle = (ExpandedPlayerControlStyle)this.stateO;
				Composer composer = (Composer)object;
				((Integer)object2).getClass();
				// The incoming int is only cast to Integer, which throws if it is null or of
				// another type. The flags passed on come from updateChangedFlags applied to a
				// fixed constant, not from the caller's value.
				int n = RecomposeScopeImplKt.updateChangedFlags(1);
				// The stored modifier is the second argument here but the seventeenth argument of
				// J_2.b.
				ScreenLayout.render(configMarker, this.scope, function0, function1, function02, function03, function04, function05, function06, function07, function12, function13, function14, function15, function16, function17, expandedPlayerControlStyle, (Function2)this.stateP, composer, n);
				break;
			}
			case 0: {
				ComposableLambda composableLambda = (ComposableLambda)this.first;
				Function2 function2 = (Function2)this.stateP;
				ComposableLambda composableLambda2 = (ComposableLambda)this.stateA;
				Function2 function02 = (Function2)this.stateC;
				Function2 function03 = (Function2)this.stateD;
				Function2 function04 = (Function2)this.stateE;
				Function2 function05 = (Function2)this.stateF;
				ComposableLambda composableLambda3 = (ComposableLambda)this.stateB;
				Function2 function06 = (Function2)this.stateG;
				Function2 function07 = (Function2)this.stateH;
				Function2 function12 = (Function2)this.stateI;
				Function2 function13 = (Function2)this.stateJ;
				Function2 function14 = (Function2)this.stateK;
				Function2 function15 = (Function2)this.stateL;
				Function2 function16 = (Function2)this.stateM;
				Function2 function17 = (Function2)this.stateN;
				HeroStyle heroStyle = (HeroStyle)this.stateO;
				Composer composer = (Composer)object;
				((Integer)object2).getClass();
				int n = RecomposeScopeImplKt.updateChangedFlags(920350135);
				// This branch comes last, so without a break control reaches the shared return of
				// Unit, as the default branch does through its break.
				J_2.b(composableLambda, function2, function02, composableLambda2, function03, function04, function05, composableLambda3, function06, function07, function12, function13, function14, function15, function16, function17, this.scope, heroStyle, composer, n);
			}
		}
		return Unit.INSTANCE;
	}
}
