/*
 * Handles the recorded video's upload. On success it stores the returned URL on the recorder
 * before starting the thumbnail upload, because the thumbnail callback reads that URL; failures go
 * to the listener's onError.
 */
package kr.co.weltalio.amasia.util.video;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class RecordedVideoUploadCallback extends AMCallback<AMResponse<String>> {

    final VideoRecorder recorder;

    RecordedVideoUploadCallback(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onFailure(Throwable t) {
        recorder.listener.onError(t.getMessage());
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        recorder.videoUrl = response.body().data;
        recorder.uploadThumbnail();
    }
}
