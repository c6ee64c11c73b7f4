package settings;

import common.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/** Interface for parsing settings. */
public interface SettingsParser {

  /**
   * Parses settings from the given JSONObject.
   *
   * @return application settings
   */
  Settings2 parse(Logger2 context, JSONObject json)
      throws JSONException;
}
