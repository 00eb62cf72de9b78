package bridge

/** A call of a function on a service, with its arguments and encoded form. */
class Call(
    serviceName: String,
    val service: BasePlayer,
    val function: ActionResult,
    val args: List<Any?>,
    val encodedCall: String,
    serviceNames: List<String>,
) {
    /** Copy of the service names given to this call. */
    val serviceNames: List<String> = serviceNames.toList()

    /**
     * The encoded call and the service names are left out of the text.
     */
    override fun toString(): String {
        val functionName = function.name()
        return "Call(receiver=$service, function=$functionName, args=${args})"
    }
}
