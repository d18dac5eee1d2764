/*
 * Edits the session user's background: a grid of up to nine images and, for female users, one
 * video. localImages is the working list the adapter shows, mixing server URLs and local picks.
 * The OK button feeds it through uploadNextImage, which moves entries into uploadedImages one at a
 * time, and saveBackgroundImages then sends the JSON list and the video to the server. Gallery
 * picks and detail-screen edits come back through onActivityResult, and buttons in and around the
 * grid route to onClick.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;

import app.session.UserSession;
import com.bumptech.glide.Glide;
import org.json.JSONArray;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMSquareRelativeLayout;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.video.AMVideoActivity;
import kr.co.weltalio.amasia.util.video.VideoRecorder;

public class ProfileBackgroundImageChangeActivity extends AMActivity implements View.OnClickListener {
    /**
     * Always reports maxImageCount cells; a cell shows an image when its position falls inside
     * localImages, and an empty slot otherwise.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * ButterKnife.bind fills the fields in the constructor, so flagBtn and deleteBtn are
         * non-null by the time their listeners are attached.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            AMSquareRelativeLayout emptyLayout;

            AMSquareRelativeLayout addedLayout;

            ImageButton plusBtn;

            ImageButton flagBtn;

            ImageButton deleteBtn;

            ImageView imageView;

            Drawable plusB, plusG;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                flagBtn.setOnClickListener(ProfileBackgroundImageChangeActivity.this);
                deleteBtn.setOnClickListener(ProfileBackgroundImageChangeActivity.this);
            }


            /**
             * Only the first empty slot is active: it shows plusB and opens the gallery through
             * onClick, while later slots show plusG and ignore taps.
             */
            public void updatePlusButton(boolean active) {
                if (active) {
                    plusBtn.setImageDrawable(plusB);
                    plusBtn.setOnClickListener(ProfileBackgroundImageChangeActivity.this);
                } else {
                    plusBtn.setImageDrawable(plusG);
                    plusBtn.setOnClickListener(null);
                }
            }
        }

        final ProfileBackgroundImageChangeActivity activity = ProfileBackgroundImageChangeActivity.this;

        View.OnClickListener itemClickListener = new AdapterItemClickListener(this);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

            // 1.inflate
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_bg, parent, false);
            v.setOnClickListener(itemClickListener);

            // 2. holder
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // set flag button
            if (position == 0 && localImages.size() > 0) {
                holder.flagBtn.setVisibility(View.VISIBLE);
            } else {
                holder.flagBtn.setVisibility(View.INVISIBLE);
            }

            if (position < localImages.size()) {
                holder.addedLayout.setVisibility(View.VISIBLE);
                holder.emptyLayout.setVisibility(View.GONE);

                holder.imageView.setOnClickListener(imageClickListener);
                // The position is stored as a tag under the imageview id so that the shared
                // imageClickListener can tell which image was tapped.
                holder.imageView.setTag(R.id.imageview, position);
                Glide.with(context).load(localImages.get(position)).into(holder.imageView);
            } else {
                // With 3 images, cell 3 gets the active plus button and cells 4 to 8 get the
                // inactive one.
                holder.updatePlusButton(position == localImages.size());
                holder.addedLayout.setVisibility(View.GONE);
                holder.emptyLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return maxImageCount;
        }
    }

    View.OnClickListener imageClickListener = new BackgroundImageClickListener(this);

    /**
     * uploadedImages collects server URLs in the order they will be saved; localImages is the
     * editable list that the grid shows and that the upload loop consumes.
     */
    ArrayList<String> uploadedImages,
            localImages,
            allImages;

    RecyclerView recyclerView;

    private Context context;
    private final int maxImageCount = 9;

    private Adapter adapter;

    // 동영상섹션
    ImageView videoThumbImageview;

    ImageButton videoDelBtn;

    ImageButton videoAddBtn;

    View videoLayout;

    VideoModel video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_background_image_change);
        setBackActionBarWithTitleRes(R.string.profile_change_bg_title, R.string.ok, R.drawable.btn_top_confirm, this);

        uploadedImages = new ArrayList<>();
        localImages = new ArrayList<>();
        allImages = new ArrayList<>();

        // 이미지적용
        String[] rawImages = UserSession.getInstance().user.getBgImages();
        // A null array from the session leaves the grid starting empty.
        if (rawImages != null) {
            for (String image : rawImages) {
                localImages.add(image);
            }
        }

        context = this;
        adapter = new Adapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // 여자만 동영상 업로드함
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            videoLayout.setVisibility(View.VISIBLE);
        }
        // The video is read for every user, so updateVideoViews runs even when the video section
        // stays hidden.
        video = UserSession.getInstance().user.getBgVideo();
        updateVideoViews();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        } else if (v.getId() == R.id.ok) {
            logDebug("ok");

            // 올린 파일이 없는 경우는 셋업
            if (localImages.size() == 0) {
                saveBackgroundImages();
                return;
            }

            // 배경 업로드 > 서버에 올리기
            // 업로드에 필요한 배경
            allImages.addAll(localImages);
            // uploadNextImage consumes localImages from index 0, so the grid's data empties as
            // uploads proceed.
            uploadNextImage();
        } else if (v.getId() == R.id.flag_btn) {
            // The button sits two levels below the grid cell, so its grandparent is the view that
            // RecyclerView can map back to an adapter position.
            View grid = (View) v.getParent().getParent();
            logDebug("flag " + recyclerView.getChildLayoutPosition(grid));
        } else if (v.getId() == R.id.delete_btn) {
            View grid = (View) v.getParent().getParent();
            int position = recyclerView.getChildLayoutPosition(grid);
            logDebug("delete " + position);
            if (localImages.size() > 0) {
                // 로컬리스트에서 지우면 삭제
                localImages.remove(position);

                // Every cell from the removed position to the end is refreshed, because each later
                // image shifts down one slot and the active plus button moves up by one.
                for (int i = position; i < maxImageCount; i++) {
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (v.getId() == R.id.plus_btn) {
            // The gallery is told how many more images fit; with 6 images it may return at most 3.
            // Request code 1003 is handled in onActivityResult.
            if (localImages.size() < maxImageCount) {
                Intent goIntent = new Intent(this, GalleryActivity.class);
                goIntent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", maxImageCount - localImages.size());
                startActivityForResult(goIntent, 1003);
            } else {
                Toast.makeText(this, getString(R.string.photo_maximum), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 하나씩 올라가보자
    final void uploadNextImage() {
        String middleImg = localImages.get(0);
        // 주소여부 > 검사 : 주소이나, 번호이냐
        if (middleImg.startsWith("http")) {
            // 그냥 다음 원소로 넘어가자
            uploadedImages.add(localImages.get(0));
            localImages.remove(0);
            if (localImages.size() > 0) {
                uploadNextImage();
            } else {
                saveBackgroundImages();
            }
            return;
        }

        FileUploader uploader = new FileUploader(this);
        uploader.uploadImage(localImages.get(0), "background", new BackgroundUploadCallback2(this));
    }

    /**
     * Shows either the add button, or the delete button plus a thumbnail loaded with Glide,
     * depending on whether video is set.
     */
    final void updateVideoViews() {
        if (video != null) {
            videoAddBtn.setVisibility(View.GONE);
            videoDelBtn.setVisibility(View.VISIBLE);
            videoThumbImageview.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(video.getThumbURL())
                    .into(videoThumbImageview);
        } else {
            videoAddBtn.setVisibility(View.VISIBLE);
            videoDelBtn.setVisibility(View.GONE);
            videoThumbImageview.setVisibility(View.GONE);
        }
    }
    

    void addVideo() {
        logDebug("addVideo");

        VideoRecorder videoRecorder = new VideoRecorder();
        videoRecorder.startRecording(this,
                5,
                20,
                new VideoRecordingCallback(this));
    }

    void deleteVideo() {
        logDebug("deleteVideo");

        // 비디오곤 이별
        video = null;
        updateVideoViews();
    }

    void playVideo() {
        logDebug("playVideo");

        if (video == null)
            return;

        AMVideoActivity.launch(this, video);
    }

    /**
     * Serialises uploadedImages as a JSON array string, so two URLs become a two-element array. It
     * sends that string as bgImages and, for female users, also sends bgVideo, which is an empty
     * string when no video is set.
     */
    final void saveBackgroundImages() {
        // 업로드한 배경들을 서버에 저장
        // JSON String 만들기
        JSONArray array = new JSONArray();
        for (String url : uploadedImages) {
            array.put(url);
        }

        // The session copy is updated before the request is sent, so it changes even if the
        // request later fails.
        UserSession.getInstance().user.setBgImages(array.toString());

        JsonParams params = new JsonParams();
        params.put("bgImages", array.toString());

        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            String json = video != null ? video.toJSONString() : "";
            params.put("bgVideo", json);
        }

        RetrofitService.getApiWithActivity(this)
                .updateUserInfo(UserSession.getInstance().getToken(),
                        UserSession.getInstance().user.getUserId(),
                        params.toRequestBody())
                .enqueue(new BackgroundSaveCallback(this, this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 캔슬이면 패스
        if (resultCode != RESULT_OK || data == null) {
            return;
        }


        switch (requestCode) {
            case 1012: // 이미지디테일 종료(선택, 삭제, 백버튼 눌렀을 때)
                // 삭제
                if (data.getIntExtra("INTENT_IMAGE_ITEM_POSITION", 100) != 100) {
                    localImages.remove(data.getIntExtra("INTENT_IMAGE_ITEM_POSITION", 100));
                } else { // 선택
                    // A choice moves the picked image to the front: with [a,b,c] and flag position
                    // 2, the list becomes [c,a,b], making c the flagged first image.
                    String temp = localImages.get(data.getIntExtra("INTENT_IMAGE_FLAG_POSITION", 100));
                    localImages.remove(data.getIntExtra("INTENT_IMAGE_FLAG_POSITION", 100));
                    localImages.add(0, temp);
                }
                adapter.notifyDataSetChanged();
                break;

            case 1003: // 이미지 선택
                // 이미지를 선택하고 돌아왔음
                ArrayList<String> targets = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                // Picked paths are appended after the existing images, so they are uploaded after
                // any server URLs already in the list.
                localImages.addAll(targets);
                adapter.notifyDataSetChanged();
                return;
        }
    }

}
