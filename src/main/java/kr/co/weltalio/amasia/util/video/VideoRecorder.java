/*
 * Records a video with the system camera app, checks its length, compresses it and uploads the
 * video and then its thumbnail. startRecording stores the context, limits and listener, registers
 * this object as the activity's URI callback and launches capture. onUriSelected gets the result,
 * reads its metadata and starts RecordedVideoEncodeTask when the length fits. That task compresses
 * in the background, caches a thumbnail, then starts the video upload. Its callback stores the URL
 * and calls uploadThumbnail, whose callback delivers the VideoModel. These steps share the
 * recorder's fields, so starting another recording before the chain ends overwrites them.
 */
package kr.co.weltalio.amasia.util.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.iceteck.silicompressorr.SiliCompressor;

import java.io.IOException;
import java.net.URISyntaxException;

import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.BitmapUtils;
import kr.co.weltalio.amasia.util.FileUploader;

public class VideoRecorder implements AMActivity.ImageUriCallback {

    private Context context;
    /**
     * listener and videoUrl are package-private so the upload callbacks in this package can read
     * and set them.
     */
    RecordListener listener;
    private int minSeconds, maxSeconds;
    /**
     * Written by the background task and read later by uploadThumbnail, once the video upload has
     * succeeded.
     */
    private String thumbnailPath;
    String videoUrl;

    /* AMActivity.ImageUriCallback */

    @Override
    public void onUriSelected(Uri uri) {
        // The retriever is released in the finally block even when setDataSource or the duration
        // parse throws; the exception still propagates to the caller.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String widthString;
        String heightString;
        long videoDuration;
        try {
            retriever.setDataSource(context, uri);

            widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            videoDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        // Milliseconds are truncated to whole seconds and both bounds are inclusive. For example,
        // 30999 ms counts as 30 s and passes a maximum of 30, while 2999 ms counts as 2 s and
        // fails a minimum of 3. The listener receives the raw milliseconds.
        long videoDurationInSeconds = videoDuration / 1000;
        if (videoDurationInSeconds >= minSeconds && videoDurationInSeconds <= maxSeconds) {
            // 비디오 압축: (uri to path, output dir path, video information in array - {width, height})
            String videoPath = VideoUriResolver.getPath(context, uri);
            // The output directory is the app's external cache path with a trailing slash added.
            String cacheDir = context.getExternalCacheDir().getPath() + "/";
            new RecordedVideoEncodeTask(context).execute(videoPath, cacheDir, widthString, heightString);
        } else {
            listener.onDurationOutOfRange(videoDuration);
        }
    }

    /* Video recording */

    public void startRecording(AMActivity context, int minSeconds, int maxSeconds, RecordListener listener) {
        // The arguments are stored before launching, because onUriSelected and the encode task
        // read them later. If no app handles video capture, nothing is launched and the listener
        // is never called.
        this.context = context;
        this.minSeconds = minSeconds;
        this.maxSeconds = maxSeconds;
        this.listener = listener;

        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (takeVideoIntent.resolveActivity(context.getPackageManager()) != null) {
            context.setUriCallback(this);
            context.startActivityForResult(takeVideoIntent, 14124);
        }
    }

    /* Videocompressor */

    class RecordedVideoEncodeTask extends AsyncTask<String, String, String> {

        /**
         * Context given to the compressor; the thumbnail is saved with the outer recorder's
         * context.
         */
        Context context;

        public RecordedVideoEncodeTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("AMVideoRecordingUtil", "start encoding");
            listener.onEncodingStarted();
        }

        /**
         *
         * @param params [0] videoPath [1] outputDir [2] width [3] height
         * @return video path
         */
        @Override
        protected String doInBackground(String... params) {
            float width = Float.parseFloat(params[2]);
            float height = Float.parseFloat(params[3]);
            Log.e("AMVideoRecordingUtil", width + "," + height);
            Log.e("AMVideoRecordingUtil", params[1]);

            // Scales the longer side down to 900 and keeps the aspect ratio: 1920x1080 becomes
            // 900x506.25, which is cast to 900x506. Sides of 900 or less are unchanged. Equal
            // sides take the width branch.
            float constant = 900f;
            float max = width > height ? width : height;

            if (max > constant) {
                if (max == width) {
                    height = height * (constant / width);
                    width = constant;
                } else {
                    width = width * (constant / height);
                    height = constant;
                }
            }
            Log.e("AMVideoRecordingUtil", width + "," + height);
            String filePath = null;
            try {
                filePath = SiliCompressor.with(context).compressVideo(params[0], params[1], (int) width, (int) height, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // A null return tells onPostExecute that compression failed.
                return null;
            }

            // The thumbnail is taken from the compressed file, scaled, and cached under a name
            // made from the current time in milliseconds with its first five digits dropped.
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
            thumb = BitmapUtils.scaleToMaxDimension(thumb);
            thumbnailPath = BitmapUtils.saveBitmapToCache(VideoRecorder.this.context, thumb, String.valueOf(System.currentTimeMillis()).substring(5));
            return filePath;
        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            Log.e("AMVideoRecordingUtil", "encoding done, path => " + compressedFilePath);
            if (compressedFilePath == null) {
                listener.onError("video encoding failed");
                return;
            }
            uploadVideo(compressedFilePath);
        }
    }

    private void uploadVideo(String path) {
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadVideo(path, new RecordedVideoUploadCallback(this));
    }

    /**
     * Package-private so RecordedVideoUploadCallback can call it. It relies on thumbnailPath set
     * by the encode task and on videoUrl set by that callback.
     */
    final void uploadThumbnail() {
        FileUploader thumbUploader = new FileUploader();
        thumbUploader.uploadImage(thumbnailPath, "video_thumb", new RecordedThumbnailUploadCallback(this));
    }

    /* nested classes */

    public interface RecordListener {
        /**
         * Called before compression starts (onEncodingStarted), with the duration in milliseconds
         * when it is out of range, with the finished model after both uploads, or with a message
         * when encoding or an upload fails.
         */
        void onEncodingStarted();
        void onDurationOutOfRange(long videoDuration);
        void onVideoReady(VideoModel videoModel);
        void onError(String message);
    }
}
