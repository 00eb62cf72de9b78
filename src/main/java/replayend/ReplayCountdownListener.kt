package replayend

/**
 * Hears the end of a replay end screen's countdown (ReplayView.setCountdownListener). The countdown
 * animator hands it to the replay control that the listener belongs to (ReplayEndCallbacks).
 */
interface ReplayCountdownListener
