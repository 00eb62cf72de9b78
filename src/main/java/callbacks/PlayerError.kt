package callbacks

/**
 * Playback error triggered by the player.
 */
public sealed class PlayerError {

    /**
     * Session error.
     */
    public data class SessionError(
        /** Error code. */
        public override val code: String,

        /** Additional error details, if any. */
        public val data: String? = null,
    ) : PlayerError()

    /**
     * Media error.
     */
    public data class MediaError(
        /** Error code. */
        public override val code: String,

        /** Additional error details, if any. */
        public val data: String? = null,
    ) : PlayerError()

    /**
     * Media redirect error.
     */
    public data class Redirect(
        /** Error code. */
        public override val code: String,

        /** Additional error details, if any. */
        public val data: String? = null,
    ) : PlayerError()

    /**
     * Locked media error.
     */
    public data class MediaLock(
        /** Error code. */
        public override val code: String,

        /** Additional error details, if any. */
        public val data: String? = null,
    ) : PlayerError()

    /**
     * Player engine error.
     */
    public data class EngineError(
        /** Error code. */
        public override val code: String,

        /** Additional error details, if any. */
        public val data: String?,
    ) : PlayerError()

    /** Error code. */
    public abstract val code: String
}
