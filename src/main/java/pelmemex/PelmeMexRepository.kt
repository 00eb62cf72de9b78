package pelmemex

import io.reactivex.rxjava3.core.Completable

/**
 * Remote store of the user's removals from the PelmeMex rows; PelmeMexServer implements it.
 */
interface PelmeMexRepository {
    /** Takes [contentId] out of the user's rows; fails where the store refuses. */
    fun remove(contentId: String): Completable
}
