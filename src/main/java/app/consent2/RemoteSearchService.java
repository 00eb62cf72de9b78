/*
 * Search contract offering a Single for a plain query and filtered searches returning FlowOfUser.
 */
package app.consent2;

import java.util.List;

import app.async.FlowOfUser;
import io.reactivex.rxjava3.core.Single;

public interface RemoteSearchService {

    Single fetchResults(String query);

    FlowOfUser searchWithFilters(String query, List filters);
}
