package nielsen;

/**
 * Has no members; NielsenModule uses it as the binding key of the Nielsen reporter configuration.
 */
public interface NielsenReporterKey {
}
