/*
 * Shows the device's images as a list of albums: one row per bucket name, plus an extra "all"
 * album that holds every image. onCreate calls checkPermission, which either asks for storage
 * permission or goes straight to loadGallery; the permission callback calls loadGallery once every
 * requested permission is granted. loadGallery queries MediaStore into imagesByAlbum, turns each
 * group into an Album in albumList, and attaches the adapter, whose rows read albumList by
 * position. onActivityResult passes an image list that comes back from another screen on to this
 * activity's own caller, then finishes.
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.GroupedList;

public class GalleryActivity extends AMActivity {

    RecyclerView recyclerView;

    /**
     * Keeps 10 when the launching intent has no max extra; loadGallery overwrites it with the
     * intent value.
     */
    int maxCount=10;

    /**
     * Image paths grouped under album names; each queryImages call creates it anew and
     * buildAlbumList reads it.
     */
    GroupedList<String, String> imagesByAlbum;
    /**
     * Rows shown by Adapter, in the same order as the groups in imagesByAlbum; getItemCount reads
     * its size, so it must exist before the adapter is attached.
     */
    ArrayList<Album> albumList;

    /**
     * One album row: the group's name, its number of paths and the path used as its thumbnail.
     */
    public class Album {
        String albumName;
        int count;
        String thumbPath;
    }

    /**
     * Binds albumList entries to rows; every row shares one click listener, which is given this
     * adapter.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        final GalleryActivity activity = GalleryActivity.this;

        View.OnClickListener itemClickListener = new GalleryItemClickListener(this);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_album, parent, false);
            itemView.setOnClickListener(itemClickListener);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // Glide loads the thumbnail and center-crops it to fill the view; the count is passed
            // as a String because setText(int) would treat the number as a resource id.
            Album album = albumList.get(position);
            DrawableTypeRequest<String> imageRequest = Glide.with(GalleryActivity.this).load(album.thumbPath);
            imageRequest.centerCrop();
            imageRequest.into(viewHolder.thumbImageView);
            viewHolder.albumNameTextView.setText(album.albumName);
            viewHolder.countTextView.setText(String.valueOf(album.count));
        }

        @Override
        public int getItemCount() {
            return albumList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbImageView;

            TextView albumNameTextView;

            TextView countTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three view fields from itemView; they stay null until this returns.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    private void checkPermission() {
        // If permission is already granted the gallery loads at once; otherwise loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        } else {
            loadGallery();
        }

    }

    private void buildAlbumList() {
        albumList = new ArrayList<Album>();

        // Group index order becomes row order. For example, a group holding three paths gives
        // count 3, and the group's first path becomes the thumbnail.
        for (int index = 0; index < imagesByAlbum.size(); index++) {
            Album album = new Album();
            album.albumName = imagesByAlbum.getKey(index);
            album.count = imagesByAlbum.getGroup(index).size();
            album.thumbPath = imagesByAlbum.getGroup(index).get(0);
            albumList.add(album);
        }
    }

    private void queryImages() {
        imagesByAlbum = new GroupedList<>();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Selection, arguments and sort order are all null, so every image row comes back in the
        // provider's default order.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String data;
        String name;

        int columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int columnNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        // Every image goes into the "all" album as well as its own bucket
        while (cursor.moveToNext()) {
            data = cursor.getString(columnDataIndex);
            name = cursor.getString(columnNameIndex);
            // With 5 images spread over two buckets, the all group ends up with all 5 paths, and
            // each bucket group holds only its own.
            imagesByAlbum.add(getString(R.string.gallery_all), data);
            imagesByAlbum.add(name, data);
        }

        cursor.close();

        // Runs only after every row has been added, so it works on the complete groups.
        imagesByAlbum.reverseGroups();
    }

    private void loadGallery() {
        queryImages();

        buildAlbumList();

        // Read after the albums are built; the current value, 10 by default, is the fallback when
        // the extra is absent.
        maxCount = getIntent().getIntExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", maxCount);

        // Attached last, so getItemCount sees the finished albumList.
        recyclerView.setAdapter(new Adapter());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK and a non-null intent is handled; any other result
        // leaves this activity open.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            // Forwarded under the same extra key, so this activity's caller receives the list in
            // the same form.
            ArrayList<String> selectedImages = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
            Intent intent = new Intent();
            intent.putExtra("INTENT_ALBUM_IMG_LIST", selectedImages);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        setActionBarTitleRes(R.string.gallery_title);

        // Every path to loadGallery goes through this check, because loading reads external
        // storage.
        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array neither loads the gallery nor finishes the activity.
        if (grantResults.length > 0) {
            for ( int result : grantResults ) {
                // A single denied permission shows a toast and finishes, so loadGallery runs only
                // when all requested permissions are granted.
                if(result != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            loadGallery();
        }
    }
}
