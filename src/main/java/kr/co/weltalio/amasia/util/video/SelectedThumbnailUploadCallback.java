/*
 * Last step of the selected-video upload chain. The returned thumbnail URL is paired with the
 * video URL that SelectedVideoUploadCallback stored on the selector, and the VideoModel goes to
 * the listener. Failures pass the throwable's message on.
 */
package kr.co.weltalio.amasia.util.video;

import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class SelectedThumbnailUploadCallback extends AMCallback<AMResponse<String>> {

    final VideoSelector selector;

    SelectedThumbnailUploadCallback(VideoSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onFailure(Throwable t) {
        selector.listener.onError(t.getMessage());
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        String thumbUrl = response.body().data;
        VideoModel model = new VideoModel(selector.videoUrl, thumbUrl);
        selector.listener.onVideoReady(model);
    }
}
