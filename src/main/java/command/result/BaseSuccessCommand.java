/*
 * Gives subclasses an execute that emits one SplashTaskResult built from true, true and null.
 */
package command.result;

import io.reactivex.rxjava3.core.Single;

public abstract class BaseSuccessCommand implements ExecutableCommand {
    @Override
    public Single execute() {
        return Single.just(new SplashTaskResult(true, true, null));
    }
}
