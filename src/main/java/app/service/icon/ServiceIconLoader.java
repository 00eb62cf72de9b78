/*
 * Contract for loading a service icon by name and type, and for building that name.
 */
package app.service.icon;

import android.content.Context;

import com.obnomex.tornado.drawable.ServiceIconType;

/**
 * Loads service icons.
 */
public interface ServiceIconLoader {
    Object loadIcon(Context context, String iconName, ServiceIconType type, Ws.d_2 cont);

    String buildIconName(ServiceIconType type, String id, int size, boolean isTranscoded);
}
