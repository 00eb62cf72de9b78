/*
 * Holds one ComposableLambdaImpl, built at class initialization around PremiumComposableLambda id
 * 3, whose body only runs the skip check and draws nothing.
 */
package layout.blocks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PremiumSectionComposables {

    public static final ComposableLambdaImpl lambda1;
    public static final PremiumSectionComposables instance = new PremiumSectionComposables();

    static {
        PremiumComposableLambda lambda3 = new PremiumComposableLambda(3);
        lambda1 = new ComposableLambdaImpl(-512487688, false, lambda3);
    }
}
