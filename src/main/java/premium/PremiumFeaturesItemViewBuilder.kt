package premium

/**
 * Builds the views listing the features of a premium offer.
 */
interface PremiumFeaturesItemViewBuilder
