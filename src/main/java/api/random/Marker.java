/*
 * Declares a marker interface that adds nothing to ClockRepository.
 */
package api.random;

import com.obnomex.utils.time.clock.ClockRepository;

public interface Marker extends ClockRepository {
}
