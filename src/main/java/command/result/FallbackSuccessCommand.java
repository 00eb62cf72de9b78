package command.result;

import reactive.ResultValue;

/**
 * Returns the same fixed result as BaseSuccessCommand, whatever the state.
 */
public abstract class FallbackSuccessCommand implements ExecutableCommand {
    @Override
    public ResultValue execute() {
        return ResultValue.of(new SplashTaskResult(true, true, null, 4, null));
    }
}
