/*
 * Turns a finished image upload into a chat message: when the server reports success, the returned
 * string is taken as the image URL and sent through FeedbackChatActivity.sendMessage as type
 * "image".
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class ImageUploadCallback extends AMCallback<AMResponse<String>> {
    final FeedbackChatActivity activity;

    ImageUploadCallback(FeedbackChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        // A response whose success flag is false sends nothing.
        if (response.body().success) {
            String url = response.body().data;
            activity.sendMessage(url, "image");
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
