package com.obnomex.component.layout.domain.usecase

import app.layout.BlockItemsUseCase

import javax.inject.Inject

/**
 * getBlockUseCase is a plain constructor parameter, not a stored property.
 */
class DefaultGetBlockItemsUseCase @Inject constructor(
    getBlockUseCase: GetBlockUseCase
) : BlockItemsUseCase
