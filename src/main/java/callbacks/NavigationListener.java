package callbacks;

import com.obnomex.component.layout.domain.core.model.Bag;

/**
 * One callback per navigation destination. Only block and service navigation receive a Bag, and
 * only deep-link and menu navigation receive a flag.
 */
public interface NavigationListener {

    void onAccountNavigation(String str);

    void onBackNavigation(String str);

    void onBlockNavigation(String str, Bag bag);

    void onCategoryNavigation(String str);

    void onDeepLinkNavigation(String str, String str2, boolean z);

    void onDownloadsNavigation(String str);

    void onFolderNavigation(String str);

    void onHomeNavigation(String str);

    void onLiveNavigation(String str);

    void onMenuNavigation(String str, boolean z);

    void onPlayerNavigation(String str);

    void onPremiumNavigation(String str);

    void onProfileNavigation(String str);

    void onSearchNavigation(String str);

    void onServiceNavigation(String str, Bag bag);

    void onSettingsNavigation(String str);

    void onTabNavigation(String str);
}
