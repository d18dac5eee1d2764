/*
 * Handles the server reply to one photo upload. On success it sends a "photo" message whose JSON
 * holds the returned URL and the PREF_AUTO_DELETE_PHOTO preference as setExpired. It then drops
 * the first selected image path and calls sendPendingMessages to go on with the rest. A reply
 * without success takes the failure path.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class PhotoUploadCallback extends AMCallback<AMResponse<String>> {
    final ChatMessageSender presenter;

    PhotoUploadCallback(ChatMessageSender presenter, AMActivity amActivity) {
        super(amActivity);
        this.presenter = presenter;
    }
    public void onResponse(Response<AMResponse<String>> response) {
        if (response.body().success) {
            org.json.JSONObject payload = new org.json.JSONObject();
            try {
                payload.put("url", (Object) response.body().data);
                payload.put("setExpired", AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_PHOTO"));
            }  catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            this.presenter.sendMessage("photo", payload.toString());
            // Removing index 0 treats the uploaded image as the first pending path; the size check
            // avoids an exception on an empty list.
            if (this.presenter.activity.selectedImagePaths.size() > 0) {
                this.presenter.activity.selectedImagePaths.remove(0);
            }
            this.presenter.sendPendingMessages();
            return;
        }
        onFailure(new Throwable("upload image failed"));
    }

    /**
     * Clears every selected path rather than only the failed one, shows the upload error dialog,
     * and still calls sendPendingMessages.
     */
    public void onFailure(Throwable t) {
        this.presenter.activity.selectedImagePaths.clear();
        BasicDialogFactory.createMessageDialog(this.presenter.activity, this.presenter.activity.getString(R.string.upload_image_fail)).show();
        this.presenter.sendPendingMessages();
    }
}
