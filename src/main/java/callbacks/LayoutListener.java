package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

/**
 * Layout lifecycle callbacks. Every Long parameter is boxed and may be null.
 */
public interface LayoutListener {

    void init(String str, String str2, Bag bag, Long l);

    void onBlockDisplayed(String str, String str2, Bag bag);

    void onBlockHidden(String str, String str2, Bag bag);

    void onBindingException(String str, String str2, PlayerError playerError, boolean z);

    void reset(String str, String str2, Bag bag, Long l);

    void onBlockRefreshed(String str, String str2, Bag bag);

    void setBindingExceptionState(String str, String str2, PlayerError playerError);

    void onLayoutLoaded(String str, String str2);

    void onItemDisplayed(String str, String str2, Bag bag, Long l);

    void onItemSelected(String str, String str2, Bag bag, Long l, boolean z);

    void onBlockClicked(String str, String str2, Bag bag);

    void onItemClicked(String str, String str2, Bag bag, Long l);

    /**
     * Displayed and cleared are the only callbacks without the two leading strings.
     */
    void onLayoutDisplayed(Bag bag);

    void onItemLongClicked(String str, String str2, Bag bag, Long l);

    void onLayoutCleared();
}
