package analytics

/**
 * Tags the reads, writes and deletes of the stored account file.
 */
interface AccountStorageTaggingPlan {
    /** A stored account was read and decoded. */
    fun trackStart()

    /** Reading the stored account failed with an exception of class [name]. */
    fun trackFailure(name: String?, throwable: Throwable?)

    /** The account was written to storage. */
    fun trackCancel()

    /** Writing the account failed with an exception of class [name]. */
    fun trackException(name: String?, throwable: Throwable?)

    /** The stored account is about to be deleted. */
    fun trackAccountRepository()

    /** Deleting the stored account failed. */
    fun trackAccountDeleteFailed()
}
