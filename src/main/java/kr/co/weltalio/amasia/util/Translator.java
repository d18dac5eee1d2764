/*
 * Translates chat messages through the translation API and delivers the results as local
 * broadcasts. translate either answers from the AmasiaPrefs cache or starts a TranslateTask. The
 * task calls buildRequestBody, postTranslateRequest and extractTranslatedText in the background,
 * then caches and broadcasts the text. Receivers get the action CHAT_SOCKET_BROADCASTER_KEY with a
 * JSON string extra holding the channel id, message id and translated text.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Translator {

    private Context context;

    /**
     * The key is appended directly to this query string. The setting "amasia.translateUrl" points it elsewhere.
     */
    private final String apiUrl = System.getProperty("amasia.translateUrl", "https://translation.googleapis.com/language/translate/v2?key=");
    private final String apiKey = "YOUR_API_KEY";

    public Translator(Context context){
        this.context = context;
    }

    /**
     * Follows the response shape data.translations[index].translatedText; a missing level throws
     * JSONException.
     */
    String extractTranslatedText(JSONObject responseBody, int index) throws JSONException{
        return responseBody.getJSONObject("data").getJSONArray("translations").getJSONObject(index).getString("translatedText");
    }

    /**
     * q is a single string, or a JSON array for a String[]; any other type leaves q out. No source
     * language is sent, only the target.
     */
    JSONObject buildRequestBody(Object src, String targetLang) throws JSONException{
        JSONObject json = new JSONObject();

        if(src instanceof String){
            json.put("q", (String) src);
        }else if(src instanceof String[]){
            JSONArray jsonArray = new JSONArray();

            for(String str : (String[]) src){
                jsonArray.put(str);
            }

            json.put("q", jsonArray);
        }

        json.put("target", targetLang);
        return json;
    }

    /**
     * Blocks on execute, so it must run off the main thread, as TranslateTask does, and it creates
     * a new OkHttpClient per call. The body is parsed as JSON whatever the HTTP status, so a body
     * that is not a JSON object throws JSONException.
     */
    JSONObject postTranslateRequest(JSONObject requestBody) throws IOException, JSONException{
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

        OkHttpClient client = new OkHttpClient();

        RequestBody body = RequestBody.create(MEDIA_TYPE, requestBody.toString());

        Request.Builder builder = new Request.Builder();
        builder = builder.url(apiUrl + apiKey).post(body);

        Response response = client.newCall(builder.build()).execute();

        return new JSONObject(response.body().string());
    }

    /**
     * Sent only within the app process through LocalBroadcastManager; the JSON also repeats the
     * action name as a field.
     */
    final void broadcastTranslation(String channelId, String messageId, String result){
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);

        JSONObject data = new JSONObject();

        try{
            data.put("CHAT_SOCKET_BROADCASTER_KEY", "CHAT_SOCKET_BROADCASTER_KEY");
            data.put("channelId", channelId);
            data.put("messageId", messageId);
            data.put("translatedText", result);

            Intent intent = new Intent();
            intent.putExtra("data", data.toString());
            intent.setAction("CHAT_SOCKET_BROADCASTER_KEY");
            broadcaster.sendBroadcast(intent);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Stores an empty string rather than removing the entry.
     */
    public void clearTranslation(String messageId){
        AmasiaPrefs.getInstance().putString(messageId, "");
    }

    /**
     * Without auto-translate, a cached value is broadcast at once; with no cached value and
     * fromApi false, an empty translation is cached and broadcast. Only otherwise, or whenever
     * isAutoTranslate is true, is the API called.
     */
    public void translate(String channelId, String messageId, String content, boolean fromApi, boolean isAutoTranslate){
        if(!isAutoTranslate) {
            if(AmasiaPrefs.getInstance().getString(messageId) != null){
                String translated = AmasiaPrefs.getInstance().getString(messageId);
                Log.e("translated", " by saved local data : " + translated);
                broadcastTranslation(channelId, messageId, translated);
                return;
            }else if (!fromApi) {
                AmasiaPrefs.getInstance().putString(messageId, "");
                broadcastTranslation(channelId, messageId, "");
                return;
            }
        }

        // The result array has one slot because one string is sent.
        new TranslateTask(this, content, new String[1], messageId, channelId).execute();
    }
}
