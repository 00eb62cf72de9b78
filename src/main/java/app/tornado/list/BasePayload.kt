package app.tornado.list

/**
 * Base payload
 *
 */
sealed class BasePayload
