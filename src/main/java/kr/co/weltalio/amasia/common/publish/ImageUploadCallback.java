/*
 * Uploads the selected images one at a time. Each success sends a "photo" chat message with the
 * returned URL, removes the first pending path and calls sendSelectedImages for the next one, so
 * activity.selectedImagePaths acts as a queue.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

class ImageUploadCallback extends AMCallback<AMResponse<String>> {

    final PublisherChatroomActivity activity;

    ImageUploadCallback( PublisherChatroomActivity activity, AMActivity ownerActivity ) {
        super(ownerActivity);
        this.activity = activity;
    }

    @Override
    public void onFailure( Throwable t ) {
        // Emptying the queue before calling sendSelectedImages ends the chain; any images left are
        // dropped and an error dialog is shown.
        activity.selectedImagePaths.clear();
        BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.upload_image_fail)).show();
        activity.sendSelectedImages();
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response ) {

        // A reply whose success flag is false is handled as a failure through onFailure.
        if (response.body().success) {
            JSONObject json = new JSONObject();
            try {
                json.put("url", response.body().data);
                json.put("setExpired", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            activity.sendMessage("photo", json.toString());
            // The size check stops remove(0) from throwing when the queue is already empty.
            if (activity.selectedImagePaths.size() > 0)
                activity.selectedImagePaths.remove(0);
            activity.sendSelectedImages();
        } else
            onFailure(new Throwable("upload image failed"));

    }

}
