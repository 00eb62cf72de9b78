package app.nielsen

import app.util3.registerClass
import com.obnomex.player.reporter.nielsen.NielsenMediaData
import com.obnomex.player.reporter.nielsen.NielsenStaticData
import com.obnomex.player.reporter.nielsen.NielsenTaggingPlanImpl
import nielsen.NielsenMarker
import toothpick.config.Module

class NielsenModule : Module() {
    init {
        /* Nielsen media metrics tagger */
        registerClass(NielsenMediaData::class.java, "nielsenMediametrie")
        registerClass(NielsenStaticData::class.java, "nielsenStatic")
        // Without singleton(), Toothpick creates a new NielsenTaggingPlanImpl for each
        // NielsenMarker injection.
        bind(NielsenMarker::class.java)
            .to(NielsenTaggingPlanImpl::class.java)
    }
}
