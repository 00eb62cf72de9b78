package com.obnomex.component.layout.domain.usecase

import app.repository.LayoutRepository

import javax.inject.Inject

/**
 * Use case for getting a block from the layout repository.
 */
class GetBlockUseCase @Inject constructor(
    val repository: LayoutRepository
) {

}
