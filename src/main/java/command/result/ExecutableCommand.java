package command.result;

import reactive.ResultValue;

/**
 * A single-step command whose result comes wrapped in a ResultValue.
 */
public interface ExecutableCommand {
    ResultValue execute();
}
