/*
 * Holds one shared PremiumOffersCompanion, created when the class loads.
 */
package app.premium7;

public abstract class PremiumOffersConstants {
    public static final PremiumOffersCompanion Companion = new PremiumOffersCompanion(null);
}
