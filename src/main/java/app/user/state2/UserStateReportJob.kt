/*
 * Collects the reporter's user-state flow and hands each emitted state to a collector built on the
 * same reporter.
 */
package app.user.state2

import com.obnomex.shared.common.user.UserStateUpdateReporterImpl

class UserStateReportJob(private val reporter: UserStateUpdateReporterImpl) {

    public suspend operator fun invoke() {
        reporter.userStateSource.getStateFlow().collect(UserStateFlowCollector(reporter))
    }
}
