/*
 * Formats dates as ISO 8601 with milliseconds and zone offset, returning null for null.
 */
package app.remote;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IsoDates {
  public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");

  public static String format(Date time) {
    if (time == null) return null;
    // SimpleDateFormat is not thread-safe, so each call locks the shared instance.
    synchronized (isoFormat) {
      return isoFormat.format(time);
    }
  }
}
