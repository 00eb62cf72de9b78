/*
 * Exception subclass that holds an integer error code and a nullable message; Exception.message
 * itself stays null.
 */
package com.obnomex.feature.premium.domain.partner.usecase

data class AuthenticatePartnerOffersHttpException(
	val errorCode: Int,
	val errorMessage: String?,
) : Exception()
