package command.result;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The splash tasks runner: runs the splash task tree and reports the splash state after each
 * task.
 */
public interface Outcome {
    /**
     * [flags] say whether the update check and the interstitial already ran in this session.
     */
    Flowable<SplashState> run(FlagPair flags);
}
