package app.tornado2

/**
 * Makes the download actions of tornado templates; the offline feature provides it.
 */
interface TemplateDownloadActionFactory
