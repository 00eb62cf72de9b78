package callbacks;

/**
 * A single no-argument signal; callers pass no context.
 */
public interface RefreshListener {

    void onRefresh();
}
