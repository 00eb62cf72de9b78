package staticcontent

/**
 * Loads a static content page (legal pages included).
 */
interface GetStaticContentUseCase
