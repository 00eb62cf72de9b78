/*
 * Layout error that carries the HTTP status in its message along with the underlying cause.
 */
package com.obnomex.component.layout.domain.core.model

class UnknownServerException(httpCode: Int, override val cause: Throwable?) : LayoutException("Error: http code $httpCode", cause, null)
