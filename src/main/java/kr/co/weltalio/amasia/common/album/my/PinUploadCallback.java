/*
 * Drives a one-at-a-time image upload for NewAlbumPinSettingActivity. Each successful reply adds
 * the returned URL to imageUrls and drops the head of selectedImages, then either uploads the next
 * image or, when none remain, calls uploadImages. A failed call or an unsuccessful reply hides the
 * loading view, discards the collected URLs, restores selectedImages from savedImages and shows an
 * error dialog.
 */
package kr.co.weltalio.amasia.common.album.my;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class PinUploadCallback extends AMCallback<AMResponse<String>> {

    final NewAlbumPinSettingActivity activity;

    PinUploadCallback(NewAlbumPinSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
        activity.imageUrls.clear();
        activity.selectedImages.clear();
        // Each success removed one entry, so the selection is rebuilt in full from savedImages
        // before that copy is cleared.
        activity.selectedImages.addAll(activity.savedImages);
        activity.savedImages.clear();

        BasicDialogFactory.createMessageDialog(
                activity,
                activity.getString(R.string.upload_image_fail)
        ).show();
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        if (response.body().success) {
            activity.imageUrls.add(response.body().data);
            activity.selectedImages.remove(0);

            if (activity.selectedImages.size() > 0) {
                activity.uploadSelectedImage();
            } else {
                activity.uploadImages();
            }

        } else {
            // An unsuccessful body reuses the failure path, so both cases roll back the same way.
            this.onFailure(new Throwable("image upload failed"));
        }
    }

}
