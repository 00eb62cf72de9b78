/*
 * Captures the arguments of one of two composable calls so Compose can run it again: stage 0
 * replays ResultKt.ScreenContent and stage 1 replays PremiumComposables.AlsalorPanel. Each
 * constructor sets the stage and fills the shared slots with its own types. invoke then switches
 * on the stage, casts every slot back to the type that stage stored, forwards the values with the
 * composer and fixed derived flags, and returns Unit. The fields are final, so the stage and the
 * slot types chosen at construction hold for every later invoke.
 */
package app.tornado;


import app.ui.card.CardStyle;
import app.player5.PremiumComposables;
import app.player5.WrappedObserver;
import app.result.ResultKt;



import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

/**
 * One class serves two composables, and the constructor used decides which one. Fields are typed
 * Object because the two constructors store different types in the same slot. For example,
 * titleText holds a ComposableLambdaImpl or a WrappedObserver, onClickAction a CardStyle or a Function0, and
 * secondaryAction a Function2 or a String.
 */
public final class ScreenContentLambda implements Function2 {
    // 0 renders the screen content, any other value the alsalor panel
    public final int stage;
    /**
     * This is a Function0 in both constructors, so it is never cast. It is the first argument of
     * ScreenContent and the eighth of AlsalorPanel.
     */
    public final Function0 headerContent;
    /**
     * Stage 0 stores a CardStyle here and stage 1 stores a Function0; each is passed sixteenth to
     * its composable.
     */
    public final Object onClickAction;
    /**
     * Stage 0 stores a Function2, passed twelfth to ScreenContent; stage 1 stores a String, passed
     * fourteenth to AlsalorPanel.
     */
    public final Object secondaryAction;
    /**
     * Stage 0 stores a Function2, passed fourteenth to ScreenContent; stage 1 stores a String,
     * passed fifteenth to AlsalorPanel.
     */
    public final Object dismissAction;
    /**
     * This is typed Modifier in both stages, so it is forwarded without a cast.
     */
    public final Modifier modifier;
    /**
     * Declared as kotlin.Function so it can hold the Function2 of stage 0 or the Function0 of
     * stage 1; invoke casts it to match the stage.
     */
    public final Function actionContent;
    /**
     * This slot, like iconLabel, hintText, subtitleText, errorText, tertiaryText, buttonLabel and
     * footerText, holds a ComposableLambdaImpl in stage 0 and a String in stage 1.
     */
    public final Object secondaryLabel;
    public final Object iconLabel;
    public final Object hintText;
    public final Object subtitleText;
    public final Object errorText;
    /**
     * Declared as kotlin.Function: stage 0 stores a ComposableLambdaImpl and stage 1 stores a
     * Function0. It is passed eleventh to ScreenContent and tenth to AlsalorPanel.
     */
    public final Function primaryAction;
    public final Object tertiaryText;
    public final Object titleText;
    public final Object buttonLabel;
    public final Object footerText;

    /**
     * Sets stage 0 for ScreenContent. The changed argument is not stored, because invoke passes a
     * fixed constant through T.v_2.O instead.
     */
    public ScreenContentLambda(Function0 headerContent, ComposableLambdaImpl titleText, ComposableLambdaImpl subtitleText, Function2 actionContent, ComposableLambdaImpl buttonLabel, ComposableLambdaImpl secondaryLabel, ComposableLambdaImpl iconLabel, ComposableLambdaImpl hintText, ComposableLambdaImpl footerText, ComposableLambdaImpl errorText, ComposableLambdaImpl primaryAction, Function2 secondaryAction, ComposableLambdaImpl tertiaryText, Function2 dismissAction, Modifier modifier, CardStyle onClickAction, int changed) {
        // Only this constructor sets 0, so only objects built here take the ScreenContent branch
        // of invoke.
        stage = 0;
        this.headerContent = headerContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionContent = actionContent;
        this.buttonLabel = buttonLabel;
        this.secondaryLabel = secondaryLabel;
        this.iconLabel = iconLabel;
        this.hintText = hintText;
        this.footerText = footerText;
        this.errorText = errorText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryText = tertiaryText;
        this.dismissAction = dismissAction;
        this.modifier = modifier;
        this.onClickAction = onClickAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Stage 1 has no case of its own and runs through the default branch.
        switch (stage) {
            case 0: {
                // Each cast matches the type that the stage-0 constructor declared for that slot,
                // so these casts only meet values from that constructor.
                ComposableLambdaImpl titleText = (ComposableLambdaImpl) this.titleText;
                ComposableLambdaImpl subtitleText = (ComposableLambdaImpl) this.subtitleText;
                Function2 actionContent = (Function2) this.actionContent;
                ComposableLambdaImpl buttonLabel = (ComposableLambdaImpl) this.buttonLabel;
                ComposableLambdaImpl secondaryLabel = (ComposableLambdaImpl) this.secondaryLabel;
                ComposableLambdaImpl iconLabel = (ComposableLambdaImpl) this.iconLabel;
                ComposableLambdaImpl hintText = (ComposableLambdaImpl) this.hintText;
                ComposableLambdaImpl footerText = (ComposableLambdaImpl) this.footerText;
                ComposableLambdaImpl errorText = (ComposableLambdaImpl) this.errorText;
                ComposableLambdaImpl primaryAction = (ComposableLambdaImpl) this.primaryAction;
                Function2 secondaryAction = (Function2) this.secondaryAction;
                ComposableLambdaImpl tertiaryText = (ComposableLambdaImpl) this.tertiaryText;
                Function2 dismissAction = (Function2) this.dismissAction;
                CardStyle onClickAction = (CardStyle) this.onClickAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The arguments follow the stage-0 constructor's parameter order, with the
                // composer and the derived flags added at the end.
                ResultKt.ScreenContent(headerContent, titleText, subtitleText,
                        actionContent, buttonLabel, secondaryLabel, iconLabel,
                        hintText, footerText, errorText,
                        primaryAction, secondaryAction, tertiaryText, dismissAction,
                        modifier, onClickAction, composer, RecomposeScopeImplKt.updateChangedFlags(920350129));
                break;
            }
            default: {
                // Stage 1 casts titleText back to the WrappedObserver, the text slots to String,
                // and primaryAction, actionContent and onClickAction to Function0.
                WrappedObserver titleText = (WrappedObserver) this.titleText;
                String subtitleText = (String) this.subtitleText;
                String buttonLabel = (String) this.buttonLabel;
                String secondaryLabel = (String) this.secondaryLabel;
                String iconLabel = (String) this.iconLabel;
                String hintText = (String) this.hintText;
                String footerText = (String) this.footerText;
                String errorText = (String) this.errorText;
                Function0 primaryAction = (Function0) this.primaryAction;
                String tertiaryText = (String) this.tertiaryText;
                Function0 actionContent = (Function0) this.actionContent;
                String secondaryAction = (String) this.secondaryAction;
                String dismissAction = (String) this.dismissAction;
                Function0 onClickAction = (Function0) this.onClickAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The argument order differs from the field order. For example, headerContent goes
                // in eighth and modifier eleventh, so keep positions aligned with the
                // AlsalorPanel signature.
                PremiumComposables.AlsalorPanel(titleText, subtitleText, buttonLabel,
                        secondaryLabel, iconLabel, hintText, footerText, headerContent, errorText, primaryAction,
                        modifier, tertiaryText, actionContent, secondaryAction, dismissAction, onClickAction,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        // Both stages return Unit, because invoke must return an Object.
        return Unit.INSTANCE;
    }

    /**
     * Sets stage 1 for AlsalorPanel. The observer fills the titleText slot, and changed is not
     * stored, because invoke passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ScreenContentLambda(WrappedObserver observer, String subtitleText, String buttonLabel, String secondaryLabel, String iconLabel, String hintText, String footerText, Function0 headerContent, String errorText, Function0 primaryAction, Modifier modifier, String tertiaryText, Function0 actionContent, String secondaryAction, String dismissAction, Function0 onClickAction, int changed) {
        // Any nonzero stage sends invoke to the default branch, which calls AlsalorPanel.
        stage = 1;
        titleText = observer;
        this.subtitleText = subtitleText;
        this.buttonLabel = buttonLabel;
        this.secondaryLabel = secondaryLabel;
        this.iconLabel = iconLabel;
        this.hintText = hintText;
        this.footerText = footerText;
        this.headerContent = headerContent;
        this.errorText = errorText;
        this.primaryAction = primaryAction;
        this.modifier = modifier;
        this.tertiaryText = tertiaryText;
        this.actionContent = actionContent;
        this.secondaryAction = secondaryAction;
        this.dismissAction = dismissAction;
        this.onClickAction = onClickAction;
    }
}
