/*
 * Implements UpdatePasswordRepository with no members of its own, taking a GigyaManager as its
 * only injected constructor argument.
 */
package com.obnomex.plugin.gigya.changepassword

import javax.inject.Inject
import com.obnomex.plugin.gigya.manager.GigyaManager
import com.obnomex.component.account.domain.changepassword.UpdatePasswordRepository

class GigyaUpdatePasswordRepository @Inject constructor(
    gigyaManager: GigyaManager
) : UpdatePasswordRepository
