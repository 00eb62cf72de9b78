package app.consent2;

import java.util.List;

import app.async.FlowOfUser;
import app.async.ResultValue;

public interface RemoteSearchService {

    ResultValue fetchResults(String query);

    /**
     * Takes the same query text as fetchResults plus a raw list of filters, whose element type is
     * unchecked.
     */
    FlowOfUser searchWithFilters(String query, List filters);
}
