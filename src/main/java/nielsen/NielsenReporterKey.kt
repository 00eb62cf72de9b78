package nielsen

/**
 * The Nielsen reporter configuration, bound once for the whole app.
 */
interface NielsenReporterKey
