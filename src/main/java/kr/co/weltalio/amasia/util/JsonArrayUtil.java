package kr.co.weltalio.amasia.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Copies a JSON array of strings into a new ArrayList.
 */
public class JsonArrayUtil {

    public static ArrayList<String> toStringList(JSONArray jsonArray) {
        ArrayList<String> strings = new ArrayList<>();
        try {
            int len = jsonArray.length();
            for (int i = 0; i < len; ++i) {
                // A JSONException ends the loop and returns the strings read so far. A non-string
                // element instead throws ClassCastException out of the method.
                String str = (String) jsonArray.get(i);
                strings.add(str);
            }
        } catch (JSONException e) {
        }
        return strings;
    }
}
