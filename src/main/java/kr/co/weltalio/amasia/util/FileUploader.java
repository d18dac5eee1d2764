/*
 * Uploads a local audio, video or image file as the multipart part "file" through the Retrofit API
 * and hands the asynchronous result to the caller's callback. The constructors fix the activity
 * used to build the API and whether uploads go to the signup endpoint without a token or to the
 * token-authenticated one. Images are first passed through BitmapUtils orientation correction when
 * an activity is set.
 */
package kr.co.weltalio.amasia.util;

import java.io.File;

import app.session.UserSession;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class FileUploader {

    /**
     * Passed to getApiWithActivity and needed for image orientation correction; the no-argument
     * constructor leaves it null, which skips that correction.
     */
    private AMActivity activity;
    /**
     * When true, audio and image uploads use uploadForSignup, which sends no session token; video
     * uploads ignore this flag.
     */
    private boolean isSignup = false;

    public FileUploader(){}

    public FileUploader(AMActivity activity){
        this.activity = activity;
    }

    public FileUploader(AMActivity activity, boolean isSignup){
        this.activity = activity;
        this.isSignup = isSignup;
    }

    /**
     * type is passed unchanged to the upload endpoint, and the file is sent as audio/3gpp whatever
     * its extension.
     */
    public void uploadAudio(String filePath, String type, AMCallback<AMResponse<String>> callback){
        File audioFile = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/3gpp"), audioFile);

        // The part carries the file's own name as its file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", audioFile.getName(), requestFile);

        Call<AMResponse<String>> call;
        if(!isSignup){
            call = RetrofitService.getApiWithActivity(activity).upload(UserSession.getInstance().getToken(), type, body);
        }else{
            call = RetrofitService.getApiWithActivity(activity).uploadForSignup(type, body);
        }

        // enqueue runs the request off the calling thread and reports through callback.
        call.enqueue(callback);
    }

    /**
     * Always uses the token endpoint with type "video" and the API built without an activity,
     * regardless of isSignup.
     */
    public void uploadVideo(String filePath, AMCallback<AMResponse<String>> callback){
        File videoFile = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), videoFile);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", videoFile.getName(), requestFile);

        Call<AMResponse<String>> call = RetrofitService.getApi().upload(UserSession.getInstance().getToken(), "video", body);
        call.enqueue(callback);
    }

    public void uploadImage(String filePath, String type, AMCallback<AMResponse<String>> callback){
        if(this.activity != null) {
            // The corrected path replaces the original, so the upload sends the corrected image.
            filePath = BitmapUtils.correctImageOrientation(this.activity, filePath);
        }
        File imageFile = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

        Call<AMResponse<String>> call;
        if(!isSignup){
            call = RetrofitService.getApiWithActivity(activity).upload(UserSession.getInstance().getToken(), type, body);
        }else{
            call = RetrofitService.getApiWithActivity(activity).uploadForSignup(type, body);
        }
        call.enqueue(callback);
    }


}
