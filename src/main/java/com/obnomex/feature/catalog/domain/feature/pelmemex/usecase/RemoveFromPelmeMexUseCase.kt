package com.obnomex.feature.catalog.domain.feature.pelmemex.usecase

import app.time.LayoutInvalidationTimeReporter

import javax.inject.Inject

import pelmemex.PelmeMexRepository

import pelmemex.PelmeMexTaggingPlan

import sideeffect.LayoutSideEffectConsumer

/**
 * Only layoutSideEffectConsumer is public; the repository, tagging plan and invalidation reporter
 * stay private to this class.
 */
public class RemoveFromPelmeMexUseCase @Inject constructor(
  private val pelmeMexRepository: PelmeMexRepository,
  private val pelmeMexTaggingPlan: PelmeMexTaggingPlan,
  public val layoutSideEffectConsumer: LayoutSideEffectConsumer,
  private val layoutInvalidationTimeReporter: LayoutInvalidationTimeReporter
)
