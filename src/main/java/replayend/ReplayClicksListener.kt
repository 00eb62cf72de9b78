package replayend

/**
 * Takes the clicks of a replay end screen (ReplayView.setClicksListener). The end screens hand the
 * click to the replay control that the listener belongs to (ReplayEndCallbacks).
 */
interface ReplayClicksListener
