package app.mapping

/**
 * Gives the form of a flow by its name.
 */
interface FormByFlowNameRepository
