/*
 * Collects local image paths in selectedImages and shows them in a three-column grid through the
 * inner Adapter. New paths come from GalleryActivity (request 1003), and the action bar's next
 * button hands the list to NewAlbumPinSettingActivity (request 1011). Edits come from the delete
 * buttons in each cell via deleteItem, from the image detail result (request 1012), and from
 * delete-all after a confirm dialog. Each edit shown here is followed by notifyDataSetChanged, so
 * the cells and their position tags stay in step with the list.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * Screen for choosing up to maxImageCount images for a new photo album, then passing them on to
 * pin setting. selectedImages holds local paths in display order.
 */
public class NewAlbumActivity extends AMActivity implements View.OnClickListener {

    /**
     * Reads the outer selectedImages directly and keeps no copy, so the list must change only on
     * the main thread.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        final NewAlbumActivity activity = NewAlbumActivity.this;

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageButton deleteBtn;

            ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageview);
                deleteBtn = itemView.findViewById(R.id.delete_btn);
                // One shared listener for every cell; it tells cells apart by the position tag set
                // in onBindViewHolder.
                imageView.setOnClickListener(imageClickListener);
                // Passing the cell view lets deleteItem look up its current position instead of
                // one stored at bind time.
                deleteBtn.setOnClickListener(new ThumbClickListener(activity, itemView));
            }
        }

        View.OnClickListener itemClickListener = new AdapterItemClickListener(this);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_album, parent, false);
            v.setOnClickListener(itemClickListener);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // ImageDetailClickListener reads the position from this tag.
            holder.imageView.setTag(R.id.imageview, position);
            // Loads the local path string with Glide; centerCrop fills the cell and crops the
            // rest.
            DrawableTypeRequest<String> request = Glide.with(activity).load(selectedImages.get(position));
            request.centerCrop();
            request.into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return selectedImages.size();
        }
    }

    RecyclerView recyclerView;

    ArrayList<String> selectedImages = new ArrayList<>();
    Adapter adapter;

    /**
     * The gallery is only ever asked for the room left under this limit.
     */
    private final int maxImageCount = 9;

    /**
     * A single listener instance is shared by every cell.
     */
    View.OnClickListener imageClickListener = new ImageDetailClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_album);
        setBackActionBarWithTitleRes(R.string.new_album_title, R.string.next, R.drawable.btn_top_confirm, this);

        adapter = new Adapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            onBackPressed();
        } else if (view.getId() == R.id.ok) {
            // An empty album shows a toast and never reaches pin setting.
            if (selectedImages.size() == 0) {
                Toast.makeText(this, getString(R.string.new_album_no_image), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, NewAlbumPinSettingActivity.class);
            intent.putExtra("INTENT_ALBUM_IMG_LIST", selectedImages);
            // Pin setting answers RESULT_OK under 1011 when the album was posted.
            startActivityForResult(intent, 1011);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with images chosen asks first; the dialog's right button closes the screen.
        if (selectedImages.size() > 0) {
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, getString(R.string.new_album_cancel_confirm));
            dialog.setRightListener(new FinishClickListener(this));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    void onClickAddAll() {
        // For example, with 4 images chosen the gallery is limited to 5 more; at 9 only the toast
        // shows.
        if (selectedImages.size() < maxImageCount) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", maxImageCount - selectedImages.size());
            startActivityForResult(intent, 1003);
        } else {
            Toast.makeText(this, getString(R.string.photo_maximum), Toast.LENGTH_SHORT).show();
        }
    }

    void onClickDeleteAll() {
        // With nothing chosen there is nothing to confirm, so no dialog is shown.
        if (selectedImages.size() == 0) {
            return;
        }
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, getString(R.string.new_album_delete_all_confirm));
        dialog.setRightListener(new ClearClickListener(this));
        dialog.show();
    }

    /**
     * view is the grid cell whose delete button was tapped.
     */
    final void deleteItem(View view) {
        // A cell that is being removed or is not laid out gives NO_POSITION, for example after a
        // quick second tap, and is ignored.
        int position = recyclerView.getChildLayoutPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedImages.remove(position);
        // Later cells move one place, so their position tags are rebound too.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every cancelled result is ignored, whatever the request.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1011) {
            // The album was posted from pin setting, so this screen closes too.
            finish();
        } else if (requestCode == 1003 && data != null) {
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
            // New paths go after the existing ones, keeping the order in which they were chosen.
            selectedImages.addAll(images);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1012 && data != null) {
            // Same result as the background image details: a removed position, or a position to
            // move to the front.
            int removed = data.getIntExtra("INTENT_IMAGE_ITEM_POSITION", 100);
            // 100 is the default when the extra is absent and means no position. A removal wins
            // over a move. For example, moving position 2 of [a, b, c] gives [c, a, b].
            if (removed != 100) {
                selectedImages.remove(removed);
            } else {
                int flagged = data.getIntExtra("INTENT_IMAGE_FLAG_POSITION", 100);
                if (flagged != 100) {
                    selectedImages.add(0, selectedImages.remove(flagged));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
