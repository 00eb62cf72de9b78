package command.result;

import reactive.ResultValue;

/**
 * Always returns the same fixed SplashTaskResult. The result never depends on any state.
 */
public abstract class BaseSuccessCommand implements ExecutableCommand {
    @Override
    public ResultValue execute() {
        return ResultValue.of(new SplashTaskResult(true, true, null, 4, null));
    }
}
