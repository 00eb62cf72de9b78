package app.epg

import app.core2.Result

/**
 * The interface Epg presenter factory. (Kotlin form of EpgPresenterFactory.java, whose create is
 * the compiled form of this suspend function; the implementations override it as suspend.)
 */
interface EpgPresenterFactory {
    /**
     * Fetches the EPG presenter of one program in one section.
     */
    suspend fun create(programId: String, sectionCode: String): Result<Any?>
}
