package app.throttling

/**
 * Keeps the count of update prompts, which decides whether an optional update is shown again.
 */
interface UpdatePromptThrottlingRepository
