package command.result;

import io.reactivex.rxjava3.core.Single;

/**
 * A single-step command whose result comes wrapped in a Single.
 */
public interface ExecutableCommand {
    Single execute();
}
