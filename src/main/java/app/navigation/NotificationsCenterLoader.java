/*
 * Loading this class calls ListUtils.load with the notificationscenter name once and sets VERSION
 * to 0.
 */
package app.navigation;

import logging.ListUtils;

public abstract class NotificationsCenterLoader {
    public static final int VERSION;

    static {
        VERSION = 0;
        ListUtils.load("notificationscenter");
    }
}
