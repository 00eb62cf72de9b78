package app.mapping

import form4.Form

/**
 * Gives the form of a flow by its name.
 */
interface FormByFlowNameRepository {
    /** The form of the flow named [flowName] (a FormFlow alias). */
    fun getFormByFlowName(flowName: String): Form
}
