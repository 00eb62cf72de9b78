package com.obnomex.feature.catalog.domain.feature.pelmemex.usecase

import app.layout.blocks.RemoveItemSideEffect
import app.time.LayoutInvalidationTimeReporter

import com.obnomex.component.layout.domain.core.model.Item

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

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
) {
  /**
   * Takes [contentId] out of the user's watch history on the server (off the main thread); once it is gone, on the main
   * thread, the block's [item] leaves the layouts shown, the removal is tagged and the layouts' invalidation time recorded.
   */
  fun execute(blockId: String, item: Item, contentId: String): Completable =
    pelmeMexRepository.remove(contentId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnComplete {
        layoutSideEffectConsumer.emit(RemoveItemSideEffect(blockId, item))
        pelmeMexTaggingPlan.trackItemRemoved(contentId)
        layoutInvalidationTimeReporter.recordInvalidationTime()
      }
}
