/*
 * Holds seven ComposableLambdaImpl singletons, each created once during class initialization with
 * a fixed key and the false flag. lambda1 to lambda4 wrap SerializerFactory ids 26 to 29. lambda5
 * to lambda7 wrap PremiumComposableLambda ids 0 to 2, whose bodies read instance back from this
 * class.
 */
package layout.blocks;

import app.lambdas.SerializerFactory;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PremiumDialogComposables {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;
    public static final PremiumDialogComposables instance = new PremiumDialogComposables();

    static {
        SerializerFactory factory1 = new SerializerFactory(26);
        lambda1 = new ComposableLambdaImpl(1526933561, false, factory1);
        SerializerFactory factory2 = new SerializerFactory(27);
        lambda2 = new ComposableLambdaImpl(543940184, false, factory2);
        SerializerFactory factory3 = new SerializerFactory(28);
        lambda3 = new ComposableLambdaImpl(307620453, false, factory3);
        SerializerFactory factory4 = new SerializerFactory(29);
        lambda4 = new ComposableLambdaImpl(-1658366301, false, factory4);
        // These three bodies only run the skip check and draw nothing, so lambda5 to lambda7
        // render empty content when invoked.
        PremiumComposableLambda lambda0 = new PremiumComposableLambda(0);
        lambda5 = new ComposableLambdaImpl(498359255, false, lambda0);
        PremiumComposableLambda lambdaOne = new PremiumComposableLambda(1);
        lambda6 = new ComposableLambdaImpl(1736873921, false, lambdaOne);
        PremiumComposableLambda lambdaTwo = new PremiumComposableLambda(2);
        lambda7 = new ComposableLambdaImpl(1973043744, false, lambdaTwo);
    }
}
