/*
 * Wraps a flow collector so that each emitted Result is converted before it is passed on: its
 * value goes through the repository's mapProfile, and its failure goes through
 * ProfileApiErrorMapper.
 */
package app.profile.data

import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import app.core2.Result
import core.map
import app.core2.mapFailure
import kotlinx.coroutines.flow.FlowCollector

class ProfileErrorMappingCollector(
    val upstream: FlowCollector<Result<*>>,
    val profileRepository: ProfileRepositoryImpl
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        upstream.emit(value.map { profileRepository.mapProfile(it) }.mapFailure(ProfileApiErrorMapper))
    }
}
