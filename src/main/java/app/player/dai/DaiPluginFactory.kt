package app.player.dai

/**
 * Makes the dynamic-ad-insertion plugin of a player; the default one makes none.
 */
interface DaiPluginFactory
