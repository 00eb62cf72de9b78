/*
 * Callback contract for reporting saved credentials and tracked events, each passed as plain
 * strings.
 */
package analytics2;

public interface AnalyticsTracker {
    void onCredentialsSaved(String str, String str2, String str3, String str4);

    void onEventTracked(String str, String str2, String str3, String str4, String str5, String str6, String str7);
}
