package app.mapping;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;

/**
 * Both tracking calls return a Completable; the error call takes an extra String before its list.
 */
public interface EventReporter {
    Completable sendClickTracking(ArrayList arrayList);

    Completable sendErrorTracking(String str, List list);
}
