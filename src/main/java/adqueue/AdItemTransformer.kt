package adqueue

/**
 * Turns what an ad requester fetched into the items that the player queue or ads loader plays.
 */
interface AdItemTransformer<I, O> {
    fun transform(input: I): O
}
