package appratingtagging

/**
 * The tagging plan of the app-rating prompt, which CanShowAppRatingUseCase is given. No caller in the tree
 * reads a member of it yet.
 */
interface AppRatingTaggingPlan
