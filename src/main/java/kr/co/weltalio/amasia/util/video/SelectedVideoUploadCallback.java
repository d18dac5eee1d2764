/*
 * Handles the selected video's upload. On success it stores the returned URL on the selector
 * before starting the thumbnail upload, because the thumbnail callback reads that URL; failures go
 * to onError.
 */
package kr.co.weltalio.amasia.util.video;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class SelectedVideoUploadCallback extends AMCallback<AMResponse<String>> {

    final VideoSelector selector;

    SelectedVideoUploadCallback(VideoSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onFailure(Throwable t) {
        selector.listener.onError(t.getMessage());
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        selector.videoUrl = response.body().data;
        selector.uploadThumbnail();
    }
}
