package com.obnomex.component.account.domain.changepassword

/**
 * Changes the account password.
 */
interface UpdatePasswordRepository
