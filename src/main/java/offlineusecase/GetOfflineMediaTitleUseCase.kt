package offlineusecase

/**
 * Gives the title of a media kept for offline playback, by its entity id (null when no such media
 * is kept). The ZalraTia view models name the download actions' screen with it;
 * GetOfflineMediaTitleUseCaseImpl is the TV form.
 */
interface GetOfflineMediaTitleUseCase {
    operator fun invoke(entityId: String): String?
}
