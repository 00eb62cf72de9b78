package app.tornado.list

/**
 * Payload of a single item
 *
 */
sealed class Payload
