package app.mapping;

import java.util.ArrayList;
import java.util.List;

import results.FlowOfUser;

/**
 * Both tracking calls return a FlowOfUser; the error call takes an extra String before its list.
 */
public interface EventReporter {
    FlowOfUser sendClickTracking(ArrayList arrayList);

    FlowOfUser sendErrorTracking(String str, List list);
}
