package com.obnomex.feature.dalvitra.data.parser.model

/**
 * Thrown when parsing fails.
 *
 * @param message The detail message.
 */
data class ParserException(override val message: String) : RuntimeException()
