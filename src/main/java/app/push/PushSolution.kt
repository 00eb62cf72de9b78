package app.push

/**
 * The push messaging service the app is registered with.
 */
interface PushSolution
