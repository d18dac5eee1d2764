package kr.co.weltalio.amasia.common.album.my;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.json.JSONArray;

import java.util.ArrayList;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.FileUploader;

/**
 * Last step of posting an album: the pin price is chosen, the images are uploaded one at a time
 * (a video album arrives already uploaded), and the album is added.
 */
public class NewAlbumPinSettingActivity extends AMActivity {
    SeekBar seekBar;
    TextView pinTextView;

    /**
     * Progress 0 of the seekbar is 100 pins.
     */
    int pinValue = 100;

    /**
     * Local paths still to upload; the head is the one in flight.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Every path of the current attempt, kept so a failed upload can start over.
     */
    ArrayList<String> savedImages = new ArrayList<>();
    ArrayList<String> imageUrls = new ArrayList<>();

    VideoModel videoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_album_pin_setting);
        setActionBarTitleRes(R.string.new_album_pin_title);

        ArrayList<String> images = (ArrayList<String>) getIntent().getSerializableExtra("INTENT_ALBUM_IMG_LIST");
        if (images != null) {
            selectedImages.addAll(images);
        }
        videoModel = (VideoModel) getIntent().getSerializableExtra("videoModel");

        pinTextView.setText(String.format(getString(R.string.multimsg_pin2), pinValue));
        seekBar.setOnSeekBarChangeListener(new PinSeekBarListener(this));
    }

    void onClickOkBtn() {
        showLoadingDialog();
        if (videoModel != null) {
            addAlbum("video", videoModel.toJSONString(), new PinSettingUploadCallback(this, this));
            return;
        }

        savedImages.clear();
        savedImages.addAll(selectedImages);
        imageUrls.clear();
        uploadSelectedImage();
    }

    final void uploadSelectedImage() {
        new FileUploader(this).uploadImage(selectedImages.get(0), "album", new PinUploadCallback(this));
    }

    /**
     * Runs once every selected image is uploaded; imageUrls keeps the chosen order.
     */
    final void uploadImages() {
        JSONArray images = new JSONArray();
        for (String url : imageUrls) {
            images.put(url);
        }
        addAlbum("image", images.toString(), new NewAlbumUploadCallback(this, this));
    }

    private void addAlbum(String type, String images, AMCallback<AMResponse<JsonElement>> callback) {
        JsonParams params = new JsonParams();
        params.put("type", type);
        params.put("images", images);
        params.put("pin", pinValue);
        RetrofitService.getApiWithActivity(this)
                .addAlbum(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(callback);
    }
}
