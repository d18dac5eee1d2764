/*
 * Last step of the recording upload chain. RecordedVideoUploadCallback has already stored the
 * video URL on the recorder, so a successful thumbnail upload pairs that URL with the returned
 * thumbnail URL into a VideoModel for the listener. Failures pass the throwable's message on.
 */
package kr.co.weltalio.amasia.util.video;

import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class RecordedThumbnailUploadCallback extends AMCallback<AMResponse<String>> {

    final VideoRecorder recorder;

    RecordedThumbnailUploadCallback(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onFailure(Throwable t) {
        recorder.listener.onError(t.getMessage());
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        String thumbUrl = response.body().data;
        VideoModel model = new VideoModel(recorder.videoUrl, thumbUrl);
        recorder.listener.onVideoReady(model);
    }
}
