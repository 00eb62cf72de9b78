package app.player.dai

/**
 * Makes the stream resource of a dynamic-ad-insertion asset; the default one makes none.
 */
interface DaiResourceCreator
