package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

/**
 * Ad tagging callbacks, each naming the ad type. Only sendEvent and sendAction receive a Bag, and
 * only updateStatus and setVisibility receive a flag.
 */
public interface NavigationListener {

    void trackPageView(String str);

    void trackClick(String str);

    void sendEvent(String str, Bag bag);

    void trackScreen(String str);

    void updateStatus(String str, String str2, boolean z);

    void trackError(String str);

    void trackExit(String str);

    void trackLoad(String str);

    void trackStart(String str);

    void setVisibility(String str, boolean z);

    void trackStop(String str);

    void trackPause(String str);

    void trackResume(String str);

    void trackSkip(String str);

    void sendAction(String str, Bag bag);

    void trackSeek(String str);

    void trackFocus(String str);
}
