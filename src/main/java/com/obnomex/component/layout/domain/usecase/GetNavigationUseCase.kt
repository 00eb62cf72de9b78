package com.obnomex.component.layout.domain.usecase

import app.repository.LayoutRepository

import app.layout5.TargetFilter

import javax.inject.Inject

/**
 * Use case for retrieving navigation.
 */
class GetNavigationUseCase @Inject constructor(
    private val repository: LayoutRepository,
    private val targetFilter: TargetFilter
) {

}
