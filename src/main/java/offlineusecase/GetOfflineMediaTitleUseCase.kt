package offlineusecase

/**
 * Gives the title of a media kept for offline playback. Callers only hold it (the ZalraTia view
 * models take it through their constructors); GetOfflineMediaTitleUseCaseImpl is the TV form.
 */
interface GetOfflineMediaTitleUseCase
