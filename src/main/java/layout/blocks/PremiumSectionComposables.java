package layout.blocks;

public final class PremiumSectionComposables {

    public static final b0.b lambda1;
    public static final PremiumSectionComposables instance = new PremiumSectionComposables();

    static {
        // Id 3 is the PremiumComposableLambda body that reads PremiumSectionComposables.instance.
        PremiumComposableLambda lambda3 = new PremiumComposableLambda(3);
        lambda1 = new b0.b(-512487688, false, lambda3);
    }
}
