/*
 * Writes a program's channel id and a ranking weight into that program's stored row through the
 * content resolver. The weight comes from where the program sits in a fixed list.
 */
package app.tv.recommendation

import android.content.ContentUris
import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository
import tvprogram.ProgramContentUris
import tvprogram.ProgramEntity

class ProgramWeightUpdater(
    private val repository: DefaultRecommendationsRepository,
    private val channelId: Long,
    private val programs: List<ProgramEntity>
) : (Long, ProgramEntity) -> Unit {

    override fun invoke(programRowId: Long, program: ProgramEntity) {
        val channelProjection = DefaultRecommendationsRepository.CHANNEL_PROJECTION
        // Programs earlier in the list get a higher weight
        val weight = programs.size - programs.indexOf(program)
        repository.context.contentResolver.update(
            ContentUris.withAppendedId(ProgramContentUris.PROGRAMS_URI, programRowId),
            program.toContentValues().apply {
                put("channel_id", channelId)
                put("weight", weight)
            },
            null,
            null
        )
    }
}
