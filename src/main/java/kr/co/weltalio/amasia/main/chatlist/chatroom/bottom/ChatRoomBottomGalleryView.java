/*
 * A horizontal strip of device images for picking photos in the chat room. At construction it
 * queries the media store for every image path, reverses the list and sizes a parallel
 * selectionCounts array, where 0 means unselected and a positive value is the selection order
 * shown on the tile. getSelectedPaths returns the chosen paths sorted by that order. openGallery
 * hands off to the full gallery screen with maxCount as the limit.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;

public class ChatRoomBottomGalleryView extends RelativeLayout {

    public interface GallerySelectionListener {
        void onPathsSelected(ArrayList<String> paths);
    }

    /**
     * Adapter over imagePaths; every tile shares one click listener built from this adapter.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        final ChatRoomBottomGalleryView galleryView = ChatRoomBottomGalleryView.this;
        View.OnClickListener clickListener = new GalleryItemClickListener(this);

        class ImageViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            RelativeLayout selectedView;
            TextView orderTextView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bottom_gallery, parent, false);
            view.setOnClickListener(clickListener);
            ImageViewHolder ivh = new ImageViewHolder(view);
            return ivh;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // Glide loads the file path into the tile, center-cropped.
            DrawableTypeRequest<String> request = Glide.with(getContext()).load(imagePaths.get(position));
            request.centerCrop();
            request.into(holder.imageView);

            // A positive count shows the overlay with its order number. Zero hides the overlay and
            // clears the text, so a recycled holder does not keep an earlier number.
            if (selectionCounts[position] > 0) {
                holder.orderTextView.setText(String.valueOf(selectionCounts[position]));
                holder.selectedView.setVisibility(VISIBLE);
            } else {
                holder.selectedView.setVisibility(INVISIBLE);
                holder.orderTextView.setText(null);
            }
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }
    }

    GallerySelectionListener bottomGalleryListener;
    /**
     * Limit passed to the full gallery screen; ChatRoomBottomView lowers it to 1 in publisher
     * mode.
     */
    int maxCount = 10;
    /**
     * Matches imagePaths index for index and is created in getAllShownImagesPath.
     */
    int[] selectionCounts;
    private ArrayList<String> imagePaths;
    RecyclerView recyclerView;

    public ChatRoomBottomGalleryView(@NonNull Context context) {
        super(context);

        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_chat_bottom_gallery, this, false);
        addView(view);
        ButterKnife.bind(this, view);

        // Both imagePaths and selectionCounts must exist before the adapter is set, because
        // binding reads both.
        imagePaths = getAllShownImagesPath();
        ImageAdapter adapter = new ImageAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private ArrayList<String> getAllShownImagesPath() {
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor;
        int column_index_data, column_index_folder_name;

        // No selection or sort order is given, so every image row comes back in the provider's
        // default order.
        cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,null);
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // Only the DATA column, the file path, is added for each row.
        while (cursor.moveToNext()) {
            listOfAllImages.add(cursor.getString(column_index_data));
        }

        cursor.close();

        Collections.reverse(listOfAllImages);

        // A new int array starts at zero, so every image begins unselected; the loop below writes
        // the same zeros again.
        selectionCounts = new int[listOfAllImages.size()];
        for (int i = 0; i < selectionCounts.length; i++) {
            selectionCounts[i] = 0;
        }

        return listOfAllImages;
    }

    /**
     * Counts the selected images, which are the entries above zero.
     */
    public int getSelectedCounts() {
        int count = 0;
        for (int i : selectionCounts) {
            if (i > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Collects the selected paths and their order numbers in two parallel lists, then swap-sorts
     * both by number. For example, counts [0,2,0,1] give paths [p3,p1].
     */
    public ArrayList<String> getSelectedPaths() {

        ArrayList<Integer> paths = new ArrayList<>(); // For SORT.
        ArrayList<String> result = new ArrayList<>();

        for (int i = 0; i < selectionCounts.length; i++) {
            if (selectionCounts[i] > 0) {
                result.add(imagePaths.get(i));
                paths.add(selectionCounts[i]);
            }
        }

        // Every swap of order numbers is mirrored in result, so each path stays paired with its
        // number.
        for (int i = 0; i < paths.size()-1; i++) {
            for (int j = i+1; j < paths.size(); j++) {
                if (paths.get(i) > paths.get(j)) {
                    int t = paths.get(i);
                    paths.set(i, paths.get(j));
                    paths.set(j, t);

                    String s = result.get(i);
                    result.set(i, result.get(j));
                    result.set(j, s);
                }
            }
        }
        return result;
    }

    void openGallery() {
        // Request code 1003 marks this result in the host's onActivityResult. The context must be
        // an Activity, or the cast fails.
        Intent intent = new Intent(getContext(), GalleryActivity.class);
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", maxCount);
        ((Activity)getContext()).startActivityForResult(intent, 1003);
    }

    public void setBottomGalleryListener(GallerySelectionListener bottomGalleryListener) {
        this.bottomGalleryListener = bottomGalleryListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
