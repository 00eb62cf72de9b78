package com.obnomex.component.layout.data.core

import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import content.metadata.PaginationInfo
import app.account.AccountRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LayoutRepositoryImpl @Inject constructor(
    private val remoteDataSource: LayoutRemoteDataSource
) : AccountRepository {

    /**
     * Pure pass-through; any validation and errors come from the remote data source.
     */
    override suspend fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        paginationInfo: PaginationInfo
    ) = remoteDataSource.register(
        email,
        password,
        firstName,
        lastName,
        paginationInfo
    )

    /**
     * birthMonth may be null and is forwarded as is.
     */
    override suspend fun registerWithBirthDate(
        email: String,
        password: String,
        firstName: String,
        birthYear: Int,
        birthMonth: Int?,
        birthDay: String
    ) = remoteDataSource.registerWithBirthDate(
        email,
        password,
        firstName,
        birthYear,
        birthMonth,
        birthDay
    )

    /**
     * Not a suspend function, unlike the register calls.
     */
    override fun getFormFields(sectionCode: String) = remoteDataSource.getFormFields(sectionCode)
}
