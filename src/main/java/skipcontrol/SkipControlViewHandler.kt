package skipcontrol

/**
 * The skip button part of the playing controls. The platform binds its own handler (TV:
 * TvSkipControlViewHandler); the replay control drives it through BaseControlViewHandler.
 */
interface SkipControlViewHandler
