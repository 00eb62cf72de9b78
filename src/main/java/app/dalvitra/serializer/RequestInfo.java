/*
 * Read-only accessors for a request's scheme, host, path and header map.
 */
package app.dalvitra.serializer;

import java.util.Map;

public interface RequestInfo {
  String getPath();

  String getScheme();

  Map getHeaders();

  String getHost();
}
