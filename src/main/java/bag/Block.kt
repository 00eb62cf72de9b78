package bag

/**
 * A block of a layout as read from the server JSON: a layout block or a third-party block.
 */
interface Block
