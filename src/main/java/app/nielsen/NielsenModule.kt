package app.nielsen

import app.util3.registerClass
import com.obnomex.player.reporter.nielsen.NielsenMediaData
import com.obnomex.player.reporter.nielsen.NielsenStaticData
import com.obnomex.player.reporter.nielsen.NielsenTaggingPlan
import com.obnomex.player.reporter.nielsen.NielsenTaggingPlanImpl
import toothpick.config.Module

class NielsenModule : Module() {
    init {
        /* Nielsen media metrics tagger */
        registerClass(NielsenMediaData::class.java, "nielsenMediametrie")
        registerClass(NielsenStaticData::class.java, "nielsenStatic")
        // Without singleton(), Toothpick creates a new NielsenTaggingPlanImpl for each
        // NielsenTaggingPlan injection.
        bind(NielsenTaggingPlan::class.java)
            .to(NielsenTaggingPlanImpl::class.java)
    }
}
