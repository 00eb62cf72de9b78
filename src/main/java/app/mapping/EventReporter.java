package app.mapping;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;

/**
 * Fills a form's value fields from where they are kept, and saves them there; both return a Completable.
 */
public interface EventReporter {
    Completable fillValueFields(ArrayList valueFields);

    Completable saveValueFields(String fromScreen, List valueFields);
}
