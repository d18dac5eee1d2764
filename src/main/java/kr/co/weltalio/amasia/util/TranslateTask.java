/*
 * Translates one message into the user's language off the main thread. doInBackground builds the
 * request with Translator, posts it and stores the first translation in a one-element array.
 * onPostExecute then saves that text under the message id and broadcasts it. The array is how the
 * background step passes its result to the main-thread step.
 */
package kr.co.weltalio.amasia.util;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.session.UserSession;

class TranslateTask extends AsyncTask<Void, Void, Void> {

    final Translator owner;
    final String[] translatedResult;
    final String messageId;
    final String channelId;
    final String sourceText;

    TranslateTask(Translator owner, String srcText, String[] result, String messageId, String channelId){
        this.owner = owner;
        this.sourceText = srcText;
        this.translatedResult = result;
        this.messageId = messageId;
        this.channelId = channelId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            JSONObject requestBody = owner.buildRequestBody(sourceText, UserSession.getInstance().user.getLang());
            JSONObject responseBody = owner.postTranslateRequest(requestBody);
            // Only the first translation is read, matching the single string sent as q.
            translatedResult[0] = owner.extractTranslatedText(responseBody, 0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Log.e("translated", " by api : " + translatedResult[0]);
        // Cached under the message id, so Translator.translate can answer later non-auto requests
        // without the API.
        AmasiaPrefs.getInstance().putString(messageId, translatedResult[0]);
        owner.broadcastTranslation(channelId, messageId, translatedResult[0]);
    }
}
