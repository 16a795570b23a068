/*
 * Serializable model that serializes itself to JSON through JsonMapper; populate does nothing
 * here.
 */
package app.remote;

import java.io.Serializable;

public class JsonModel implements Serializable {

  public void populate(SerialState state) {}

  public String toJson() {
    return new JsonMapper<>(JsonModel.class).toJson(this);
  }
}
