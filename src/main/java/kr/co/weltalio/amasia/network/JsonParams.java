/*
 * Collects key/value pairs in one JSON object and turns it into an OkHttp request body typed
 * application/json.
 */
package kr.co.weltalio.amasia.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParams
{
    org.json.JSONObject json = new org.json.JSONObject();

    public RequestBody toRequestBody()
    {
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    public void put(String key, Object value)
    {
        try
        {
            // A rejected pair, such as a non-finite number, is only printed and left out of the
            // body.
            json.put(key, value);

        }
        catch (org.json.JSONException e)
        {
            e.printStackTrace();
        }
    }
}
