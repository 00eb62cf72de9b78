package app.theme3;

import java.util.List;

import androidx.compose.runtime.Composer;

/**
 * The treatments token family: builds its list of ComposeTreatment in the caller's composition.
 * ButtonColors is the one implementation.
 */
public interface TreatmentListProvider {
    List colors(Composer composer);
}
