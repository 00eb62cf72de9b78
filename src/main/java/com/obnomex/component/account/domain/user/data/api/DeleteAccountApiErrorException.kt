package com.obnomex.component.account.domain.user.data.api

/**
 * Delete account api error exception
 *
 * @property deleteAccountApiError the api error, if any
 */
internal data class DeleteAccountApiErrorException(val deleteAccountApiError: DeleteAccountApiError?) :
    Exception("apiError: $deleteAccountApiError")
