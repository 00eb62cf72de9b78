package form

/**
 * Gives the texts of the complete-account form.
 */
interface CompleteAccountResourcesProvider
