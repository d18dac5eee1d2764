/*
 * Shows one album's images in a three-column grid where the user can pick several, each pick
 * carrying an order number. Once storage permission is confirmed, setupViews loads the paths from
 * MediaStore, reads the max count from the intent, sizes selectionCounts to match imagePaths and
 * attaches the adapter. selectionCounts[i] holds the pick number for imagePaths[i], with zero
 * meaning not picked; the adapter, the count text and getSortedSelectedPaths all read it.
 * sendResult returns the picked paths sorted by pick number and finishes.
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

import java.util.ArrayList;
import java.util.Collections;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class GalleryDetailActivity extends AMActivity {

    RecyclerView recyclerView;
    /**
     * Paths in display order; index i here matches index i in selectionCounts and adapter position
     * i.
     */
    private ArrayList<String> imagePaths;
    /**
     * Zero means unselected and a positive value is the pick number; null until setupViews runs.
     */
    int[] selectionCounts;
    /**
     * Shown after the slash in the count text; setupViews sets it from the intent, with 10 as the
     * default.
     */
    int maxCount;

    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        final GalleryDetailActivity activity = GalleryDetailActivity.this;

        /**
         * One listener shared by every cell, built with this adapter.
         */
        View.OnClickListener itemClickListener = new GalleryDetailSelectListener(this);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_detail, parent, false);
            itemView.setOnClickListener(itemClickListener);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            DrawableTypeRequest<String> imageRequest = Glide.with(GalleryDetailActivity.this).load(imagePaths.get(position));
            imageRequest.centerCrop();
            imageRequest.into(viewHolder.imageView);

            // A selected cell shows its pick number over the overlay. An unselected cell hides the
            // overlay but keeps its space, and clears the text so a recycled view shows no old
            // number.
            if (selectionCounts[position] > 0) {
                viewHolder.orderTextView.setText(String.valueOf(selectionCounts[position]));
                viewHolder.selectedView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedView.setVisibility(View.INVISIBLE);
                viewHolder.orderTextView.setText(null);
            }
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            RelativeLayout selectedView;

            TextView orderTextView;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    private void checkPermission() {
        // If permission is already granted the grid is set up at once; otherwise setup waits for
        // onRequestPermissionsResult.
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
        // Needs the custom action bar view set in onCreate; the back button shows the album name.
        Button backButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.back_button);
        backButton.setText(albumName);
    }

    private void loadImagePaths() {
        // The title extra also decides which images are loaded.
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
            // whose bucket name equals the title are kept. The null check skips rows that have no
            // bucket name.
            if (getString(R.string.gallery_all).equals(albumName) || (name != null && name.equals(albumName))) {
                imagePaths.add(data);
            }
        }

        cursor.close();

        // Reverses the provider's order, so the last row returned is shown first.
        Collections.reverse(imagePaths);
    }

    final void updateCountText() {
        // With 2 picks and maxCount 10 this gives "(2/10)".
        String countText = "(" + getSelectedCount() + "/" + maxCount + ")";
        TextView countTextView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_count);
        countTextView.setText(countText);
    }

    private void setupViews(){
        loadImagePaths();
        setBackButtonText(getIntent().getStringExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE"));

        // Read before updateCountText, so the first text already shows the limit.
        maxCount = getIntent().getIntExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 10);

        // Runs while selectionCounts is still null, so getSelectedCount returns 0 and the text
        // starts at "(0/maxCount)".
        updateCountText();

        // Sized after loadImagePaths, so each path has exactly one slot.
        selectionCounts = new int[imagePaths.size()];
        for (int i = 0; i < selectionCounts.length; i++) {
            selectionCounts[i] = 0;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new Adapter());
    }


    public int getSelectedCount() {
        // Returns 0 before setupViews has created the array.
        if (selectionCounts == null) return 0;
        int result = 0;
        // Counts cells with a positive value rather than summing the values: {0,3,1,0} gives 2.
        for (int count : selectionCounts) {
            if (count > 0) result++;
        }
        return result;
    }

    /**
     * Requires setupViews to have run, since selectionCounts and imagePaths are read without a
     * null check.
     */
    public ArrayList<String> getSortedSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Integer> counts = new ArrayList<>();
        // Collects paths and pick numbers in grid order, keeping the two lists parallel.
        for (int i = 0; i < selectionCounts.length; i++) {
            if (selectionCounts[i] > 0) {
                paths.add(imagePaths.get(i));
                counts.add(selectionCounts[i]);
            }
        }
        // Order the selected paths by their selection number
        String temp1;
        int temp2;
        // Each swap moves a path together with its number, so the pairs stay aligned. Example:
        // counts [2,1,3] with paths [a,b,c] swap once at i=0, j=1, giving [1,2,3] and [b,a,c].
        for (int i = 0; i < counts.size() - 1; i++) {
            for (int j = i + 1; j < counts.size(); j++) {
                if (counts.get(i) > counts.get(j)) {
                    temp2 = counts.get(i);
                    counts.set(i, counts.get(j));
                    counts.set(j, temp2);
                    temp1 = paths.get(i);
                    paths.set(i, paths.get(j));
                    paths.set(j, temp1);
                }
            }
        }
        return paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail);
        
        // The custom action bar is set before checkPermission, because setupViews may run right
        // away and looks up back_button and actionbar_count inside it.
        setActionBarLayout(R.layout.actionbar_gallery_detail, new GalleryDetailCloseListener(this));

        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array neither sets up the grid nor finishes the activity.
        if (grantResults.length > 0) {
            for ( int result : grantResults ) {
                // A single denied permission shows a toast and finishes, so setupViews runs only
                // when all requested permissions are granted.
                if(result != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            setupViews();
        }
    }

    /**
     * Puts the paths, ordered by pick number, under INTENT_ALBUM_IMG_LIST, the key
     * GalleryActivity.onActivityResult also reads. With nothing picked, it still returns RESULT_OK
     * with an empty list.
     */
    void sendResult() {
        ArrayList<String> selectedImages = getSortedSelectedPaths();
        Intent intent = new Intent();
        intent.putExtra("INTENT_ALBUM_IMG_LIST", selectedImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
