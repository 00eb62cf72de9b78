package localqueue

/**
 * Fills a playback queue from a locally stored (offline) media player item. The TV build binds
 * TvFillLocalMediaPlayerItemQueueUseCase to it; CreateQueueUseCase is handed one, and queues a
 * LocalNoContent error for local items itself.
 */
interface FillLocalMediaPlayerItemQueueUseCase
