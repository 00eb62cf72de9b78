package form.mapping

/**
 * Gives the labels of the gender (or title) choices of a form.
 */
interface GenderResourceContract
