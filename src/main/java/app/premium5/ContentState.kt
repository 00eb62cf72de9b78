package app.premium5

/**
 * Marks the subscription flow states that show content, where subscribe results are handled.
 */
interface ContentState
