/*
 * Shows a three-column grid from which the user picks exactly one item: either an album's images
 * from MediaStore or a list of video paths passed in the intent. After the storage permission
 * check, setupViews loads the paths, hides the action bar count and attaches the adapter.
 * selectedPosition holds the one picked index, -1 when nothing is picked, and the adapter marks
 * only that cell. sendResult returns the picked path as a one-element list and finishes, and does
 * nothing while nothing is picked.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.video.VideoSelector;

public class GalleryDetailSingleChoiceActivity extends AMActivity {

    RecyclerView recyclerView;
    private ArrayList<String> imagePaths;
    /**
     * -1 means no pick; any other value is used as an index into imagePaths.
     */
    int selectedPosition=-1;
    /**
     * Set only by loadInitialPaths when video paths arrive; it must be set before the adapter
     * creates views, since onCreateViewHolder and onBindViewHolder read it.
     */
    private boolean showTime = false;

    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        final GalleryDetailSingleChoiceActivity activity = GalleryDetailSingleChoiceActivity.this;

        View.OnClickListener itemClickListener = new SingleChoiceSelectListener(this);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_detail, parent, false);
            itemView.setOnClickListener(itemClickListener);

            // Only made visible here; otherwise the time view keeps the visibility the layout
            // gives it.
            if (showTime) {
                itemView.findViewById(R.id.time_textview).setVisibility(View.VISIBLE);
            }
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            DrawableTypeRequest<String> imageRequest = Glide.with(GalleryDetailSingleChoiceActivity.this).load(imagePaths.get(position));
            imageRequest.centerCrop();
            imageRequest.into(viewHolder.imageView);

            // Single choice never shows an order number, so the view is taken out of the layout on
            // every bind.
            viewHolder.orderTextView.setVisibility(View.GONE);
            // Every bind resets the overlay, so a recycled cell shows it only when its position
            // equals selectedPosition.
            viewHolder.selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

            if (showTime) {
                // Runs on every bind of a cell, including when cells are recycled while scrolling.
                long duration = VideoSelector.getVideoDuration(GalleryDetailSingleChoiceActivity.this, imagePaths.get(position));
                setDurationText(viewHolder.timeTextView, duration);
            }
        }

        private void setDurationText(TextView timeTextView, long duration) {
            // The duration becomes a Date in milliseconds, formatted in UTC so zones with
            // half-hour offsets can't shift the minutes. For example, 75000 ms prints 01:15, while
            // 3600000 ms prints 00:00 because the minutes wrap at 60.
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeTextView.setText(formatter.format(new Date(duration)));
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            RelativeLayout selectedView;

            TextView orderTextView;

            TextView timeTextView;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        } else {
            setupViews();
        }
    }

    private void setBackButtonText(String albumName) {
        Button backButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.back_button);
        backButton.setText(albumName);
    }

    // Uses the video list from the intent when given, otherwise the album's images
    private void loadInitialPaths() {
        ArrayList<String> videoPaths = (ArrayList<String>) getIntent().getSerializableExtra("INTENT_DETAIL_GALLERY_ACTIVITY_VIDEOS");
        if (videoPaths == null) {
            loadImagePaths();
            return;
        }
        setImagePaths(videoPaths);
        // Set together with the video paths, so only this branch shows durations.
        showTime = true;
    }

    /**
     * Copies into a new ArrayList, so later changes to the list passed in don't reach imagePaths.
     */
    private void setImagePaths(List<String> paths) {
        imagePaths = new ArrayList<>();
        for (String path : paths) {
            imagePaths.add(path);
        }
    }

    private void loadImagePaths() {
        // The same title extra is used both for the back button and to pick the album.
        String albumName = getIntent().getStringExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE");

        imagePaths = new ArrayList<>();
        String data;
        String name;

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int columnNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        while (cursor.moveToNext()) {
            data = cursor.getString(columnDataIndex);
            name = cursor.getString(columnNameIndex);

            // If the title equals the gallery_all string, every row is kept; otherwise only rows
            // whose bucket name equals the title are kept. Rows with no bucket name match only the
            // all case.
            if (getString(R.string.gallery_all).equals(albumName) || (name != null && name.equals(albumName))) {
                imagePaths.add(data);
            }
        }

        cursor.close();

        // Reverses the provider's order, so the last row returned is shown first.
        Collections.reverse(imagePaths);
    }

    private void hideCountText() {
        // Single choice has no count, so the count view is removed from the action bar layout.
        getSupportActionBar().getCustomView().findViewById(R.id.actionbar_count).setVisibility(View.GONE);
    }

    private void setupViews(){
        // Must come first, because it fills imagePaths and sets showTime before the adapter is
        // created.
        loadInitialPaths();
        setBackButtonText(getIntent().getStringExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE"));

        hideCountText();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new Adapter());
    }

    /**
     * Returns a one-element list, the same list form the multi-pick screen returns; requires
     * selectedPosition to be a valid index, which sendResult checks against -1.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> result = new ArrayList<>();
        result.add(imagePaths.get(selectedPosition));
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail);

        // The custom action bar is set before checkPermission, because setupViews may run right
        // away and looks up views inside it.
        setActionBarLayout(R.layout.actionbar_gallery_detail, new SingleChoiceCloseListener(this));

        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array neither sets up the grid nor finishes the activity.
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                // A single denied permission shows a toast and finishes, so setupViews runs only
                // when all requested permissions are granted.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            setupViews();
        }
    }

    void sendResult() {
        // With nothing picked, a send click is ignored and the screen stays open.
        if (selectedPosition == -1) {
            return;
        }
        ArrayList<String> selectedImages = getSelectedPaths();
        Intent intent = new Intent();
        // Uses the INTENT_ALBUM_IMG_LIST key, the same one the multi-pick screen uses for its
        // result.
        intent.putExtra("INTENT_ALBUM_IMG_LIST", selectedImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
