/*
 * Gson type token that deserializes the upsell JSON as a String-to-String map.
 */
package app.ui.click;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class UpsellItemsType extends TypeToken<Map<String, String>> {
}
