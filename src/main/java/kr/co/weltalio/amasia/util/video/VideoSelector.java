/*
 * Same compress-and-upload pipeline as VideoRecorder, but for a video already on the device, plus
 * two static helpers for reading a duration and listing device videos. processVideo reads the
 * metadata, checks the length and starts SelectedVideoEncodeTask. That task compresses the video,
 * caches a thumbnail and starts the video upload. SelectedVideoUploadCallback stores the URL and
 * calls uploadThumbnail, and SelectedThumbnailUploadCallback delivers the VideoModel. Unlike the
 * recorder's task, this one rounds the target size down to even numbers. The steps share this
 * object's fields, so a new call overwrites an unfinished chain.
 */
package kr.co.weltalio.amasia.util.video;

import android.content.Context;
import android.database.Cursor;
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
import java.util.ArrayList;

import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.BitmapUtils;
import kr.co.weltalio.amasia.util.FileUploader;

public class VideoSelector {

    private Context context;
    private String thumbnailPath;
    /**
     * videoUrl and listener are package-private so the upload callbacks can set and read them.
     */
    String videoUrl;
    SelectListener listener;

    /**
     * Returns the duration in milliseconds from the file's metadata; the path string is parsed as
     * a Uri first.
     */
    public static long getVideoDuration(Context context, String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, Uri.parse(videoPath));
        long videoDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        return videoDuration;
    }

    /**
     * Returns the file path of each video in external MediaStore storage, in cursor order; with no
     * videos the list is empty.
     */
    public static ArrayList<String> listVideoPaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

        while (cursor.moveToNext()) {
            String absoluteFilePath = cursor.getString(columnIndex);
            paths.add(absoluteFilePath);
        }

        cursor.close();

        return paths;
    }

    /**
     * videoUri is parsed as a Uri to read metadata and is passed unchanged to the compressor as
     * the input path.
     */
    public void processVideo(
            AMActivity context,
            String videoUri,
            int minSeconds,
            int maxSeconds,
            SelectListener listener) {
        this.context = context;
        this.listener = listener;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String widthString;
        String heightString;
        long videoDuration;
        try {
            retriever.setDataSource(this.context, Uri.parse(videoUri));

            widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            videoDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        // Inclusive bounds on truncated seconds, as in VideoRecorder: for example, 30999 ms counts
        // as 30 s and passes a maximum of 30.
        long videoDurationInSeconds = videoDuration / 1000;
        if (videoDurationInSeconds >= minSeconds && videoDurationInSeconds <= maxSeconds) {
            // 비디오 압축: (uri to path, output dir path, video information in array - {width, height})
            String videoPath = videoUri;
            String cacheDir = context.getExternalCacheDir().getPath() + "/";
            new SelectedVideoEncodeTask(context).execute(videoPath, cacheDir, widthString, heightString);
        } else {
            listener.onDurationOutOfRange(videoDuration);
        }
    }

    /* Videocompressor */

    class SelectedVideoEncodeTask extends AsyncTask<String, String, String> {

        /**
         * Context given to the compressor; the thumbnail is saved with the outer selector's
         * context.
         */
        Context context;

        public SelectedVideoEncodeTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("AMVideoRecordingUtil", "start encoding");
            // Runs on the main thread before doInBackground starts.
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

            // Scales the longer side down to 900 and keeps the aspect ratio; for example,
            // 1920x1080 becomes 900x506.25.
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
            // Truncates and then clears the lowest bit so both sides are even: 1920x1082 scales to
            // 900x507.19, which becomes 900x507 and then 900x506.
            width = ((int) width) & ~1;
            height = ((int) height) & ~1;
            String filePath = null;
            try {
                filePath = SiliCompressor.with(context).compressVideo(params[0], params[1], (int) width, (int) height, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // A null return makes onPostExecute report "video encoding failed".
                return null;
            }

            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
            thumb = BitmapUtils.scaleToMaxDimension(thumb);
            // Sets the path that uploadThumbnail reads after the video upload succeeds.
            thumbnailPath = BitmapUtils.saveBitmapToCache(VideoSelector.this.context, thumb, String.valueOf(System.currentTimeMillis()).substring(5));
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
        fileUploader.uploadVideo(path, new SelectedVideoUploadCallback(this));
    }

    /**
     * Called by SelectedVideoUploadCallback after it has stored videoUrl, so the thumbnail
     * callback can build the model.
     */
    final void uploadThumbnail() {
        FileUploader thumbUploader = new FileUploader();
        thumbUploader.uploadImage(thumbnailPath, "video_thumb", new SelectedThumbnailUploadCallback(this));
    }

    /* nested classes */

    public interface SelectListener {
        /**
         * Same contract as VideoRecorder.RecordListener: the out-of-range callback receives the
         * duration in milliseconds.
         */
        void onEncodingStarted();
        void onDurationOutOfRange(long videoDuration);
        void onVideoReady(VideoModel videoModel);
        void onError(String message);
    }
}
