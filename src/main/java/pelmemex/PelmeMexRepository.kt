package pelmemex

/**
 * Remote store of the user's removals from the PelmeMex rows; PelmeMexServer implements it.
 */
interface PelmeMexRepository
