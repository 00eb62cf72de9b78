package pelmemex

/**
 * Tags the items of the continue-watching list (PelmeMex): one shown, one removed.
 */
interface PelmeMexTaggingPlan {
    fun trackItemShown(courseId: String?)

    fun trackItemRemoved(courseId: String?)
}
