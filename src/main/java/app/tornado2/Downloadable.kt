/*
 * Singleton DownloadState case that carries no progress value.
 */
package app.tornado2

data object Downloadable : DownloadState()
