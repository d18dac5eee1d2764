/*
 * Runs one feedback conversation, either an existing thread handed over as a message list in the
 * intent or a new thread. onCreate builds messages and always puts an opening message from
 * FeedbackModel.createFirstMsg at index 0. It locks the category for existing threads and hides
 * the input once the last message is marked ended. FeedbackAdapter draws messages as four row
 * kinds, split by question or answer and by text or photo. Typed text goes out through sendMessage
 * to addFeedback, under the thread's id or a new one, with SendMessageCallback handling the reply;
 * a photo picked in GalleryActivity is uploaded by FileUploader with an ImageUploadCallback.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.SelectableButton;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.DateFormats;
import kr.co.weltalio.amasia.util.FileUploader;

public class FeedbackChatActivity extends AMActivity {

    /**
     * Input area; onCreate hides it when the last message ends the conversation.
     */
    LinearLayout editTextArea;

    /**
     * Category toggle, hidden for existing threads so their category stays fixed.
     */
    LinearLayout categoryArrowView;

    ImageButton categoryImageBtn;

    LinearLayout categoryView;


    SelectableButton[] selectableButtons;

    EditText msgEditText;

    RecyclerView recyclerView;

    TextView categoryTItleTextView;

    /**
     * downArrow shows while the category panel is open, upArrow while it is closed.
     */
    Drawable upArrow, downArrow;

    private Context context;
    private boolean isNewRoom;
    /**
     * Category sent as type with every message and named in the title. For an existing thread,
     * onCreate copies it from the thread's first real message.
     */
    int feedbackType = 0;
    /**
     * Adapter's backing list. Index 0 always holds the opening message, so real messages start at
     * index 1.
     */
    List<FeedbackModel> messages;
    FeedbackAdapter adapter;

    /**
     * Asks for one photo at most; the pick comes back to onActivityResult under request code 1003.
     */
    void onClickGalleryBtn() {
        Intent intent = new Intent(FeedbackChatActivity.this, GalleryActivity.class);
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 1);
        startActivityForResult(intent, 1003);
    }

    void onClickCategoryArrowBtn() {
        if (categoryView.getVisibility() == View.VISIBLE) {
            hideCategory();
        } else {
            showCategory();
        }
    }

    void onClickSendBtn() {

        String message = msgEditText.getText().toString();
        // Needs five or more characters: "help" (4) gets a toast and stays unsent, while "hello"
        // (5) is sent as text. Spaces count toward the length.
        if (message == null || message.length() < 5) {
            Toast.makeText(this, getString(R.string.feedback_chat_too_short), Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(message, "text");
    }

    /**
     * Hides the keyboard, then posts one message with qna Q and isEnd false, typed by messageType.
     * Nothing is added to messages here; the callback gets threadId, message and messageType to
     * act on the request's outcome.
     */
    void sendMessage(final String message, final String messageType) {

        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(msgEditText.getWindowToken(), 0);

        // Reuses the last message's thread id; when it has none, createThreadId makes one from the
        // user id and the current time.
        String threadId = getLastMessage().getThreadId() == null ? createThreadId()
                : getLastMessage().getThreadId();

        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("threadId", threadId);
        params.put("type", this.feedbackType);
        params.put("message", message);
        params.put("messageType", messageType);
        params.put("qna", "Q");
        params.put("isEnd", false);

        RetrofitService.getApiWithActivity(this)
                .addFeedback(UserSession.getInstance().getToken(), params.toRequestBody())
                .enqueue(new SendMessageCallback(this, this, threadId, message, messageType));
    }

    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to differ.
     */
    private final int myTextType = 0;
    private final int myPhotoType = 1;
    private final int yourTextType = 2;
    private final int yourPhotoType = 3;

    class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MessageViewHolder> {

        /**
         * Questions are the user's own rows and everything else is a reply; isText then picks text
         * or photo. A photo answer, for example, gives yourPhotoType, 3.
         */
        @Override
        public int getItemViewType(int position) {
            FeedbackModel model = getItemAt(position);
            if (model.isQuestion()) { // my
                if (model.isText()) {
                    return myTextType;
                } else {
                    return myPhotoType;
                }
            } else { // your
                if (model.isText()) {
                    return yourTextType;
                } else {
                    return yourPhotoType;
                }
            }
        }

        /**
         * myPhotoType (1), and any other code not tested, takes the last branch. Every row view
         * gets itemClickListener.
         */
        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MessageViewHolder holder;
            View view;

            if (viewType == yourTextType) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_feedback_your, parent, false);
                holder = new YourViewHolder(view);

            } else if (viewType == myTextType) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_feedback_my, parent, false);
                holder = new MyViewHolder(view);

            } else if (viewType == yourPhotoType) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_feedback_your_photo, parent, false);
                holder = new YourPhotoViewHolder(view);

            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_feedback_my_photo, parent, false);
                holder = new MyPhotoViewHolder(view);
            }

            view.setOnClickListener(itemClickListener);
            return holder;
        }


        public FeedbackModel getItemAt(int position) {
            return messages.get(position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            // Position goes along because some rows show dates only at the first or last index.
            holder.bind(getItemAt(position), position);
        }

        class YourPhotoViewHolder extends MessageViewHolder {

            LinearLayout endDateView;
            ImageView imageView;
            TextView endDateTextView;

            public YourPhotoViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            @Override
            public void bind(final FeedbackModel model, final int position) {
                // Glide loads from the message field and crops the image to fill the image view.
                com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(context).load(model.getMessage());
                request.centerCrop();
                request.into(imageView);

                // The end line shows only on the last row, and only when that message is marked
                // ended. Otherwise it is hidden, which also clears it on recycled views.
                if (position == messages.size() - 1 && model.isEnd() == true) {
                    endDateView.setVisibility(View.VISIBLE);
                    endDateTextView.setText(model.getCreatedMins());
                } else {
                    endDateView.setVisibility(View.GONE);
                }
            }
        }

        class MyPhotoViewHolder extends MessageViewHolder {

            ImageView imageView;

            public MyPhotoViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            @Override
            public void bind(final FeedbackModel model, final int position) {
                com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(context).load(model.getMessage());
                request.centerCrop();
                request.into(imageView);
            }
        }

        class MyViewHolder extends MessageViewHolder {
            TextView messageTextView;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            @Override
            public void bind(final FeedbackModel model, final int position) {
                messageTextView.setText(model.getMessage());
            }
        }

        class YourViewHolder extends MessageViewHolder {
            TextView messageTextView;
            LinearLayout startDateView;
            LinearLayout endDateView;
            TextView startDateTextView;
            TextView endDateTextView;

            public YourViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            @Override
            public void bind(final FeedbackModel model, final int position) {
                messageTextView.setText(model.getMessage());

                // Only position 0, the opening message, shows the start line: its getCreatedMins
                // text if it has a creation time, else a fixed start label.
                if (position == 0) {
                    startDateView.setVisibility(View.VISIBLE);
                    startDateTextView.setText(model.hasCreatedAt() ? model.getCreatedMins()
                            : context.getString(R.string.feedback_chat_start));
                } else {
                    startDateView.setVisibility(View.GONE);
                }

                // Same end rule as the photo reply, but the text is the end title, a space, then
                // the creation time.
                if (position == messages.size() - 1 && model.isEnd() == true) {
                    endDateView.setVisibility(View.VISIBLE);
                    endDateTextView.setText(getString(R.string.feedback_chat_end_title) +
                            " " + model.getCreatedMins());
                } else {
                    endDateView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Base for the four row kinds; onBindViewHolder calls bind, and each subclass decides what
         * position means for it.
         */
        abstract class MessageViewHolder extends RecyclerView.ViewHolder {

            public MessageViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            abstract void bind(final FeedbackModel model, final int position);
        }
    }

    /**
     * Built when the activity is constructed, before onCreate uses actionBarListener and before
     * any row gets itemClickListener.
     */
    private View.OnClickListener actionBarListener = new ChatBackFaqClickListener(this);
    private View.OnClickListener itemClickListener = new ChatImageOpenClickListener(this);

    // 画像アップロード
    private void uploadImage(String imgFilePath) {

        // Uploads with the string other; what follows the upload is left to ImageUploadCallback.
        FileUploader fileUploader = new FileUploader(this);
        fileUploader.uploadImage(imgFilePath, "other", new ImageUploadCallback(this));
    }


    /**
     * Joins the user id and the time to the second: user id u1 gives u1_ plus fourteen digits from
     * year to seconds. Two ids for one user in the same second match.
     */
    private String createThreadId() {
        return UserSession.getInstance().user.getUserId() + "_" + DateFormats.formatNow("yyyyMMddHHmmss");
    }

    /**
     * Finds the label for feedbackType and puts it into the format string; run it again after
     * feedbackType changes so the title matches.
     */
    final void updateCategoryTitle() {

        String label = FeedbackModel.FeedbackType.byInt(feedbackType).toString(this);
        String title = String.format(getString(R.string.feedback_chat_category), label);
        categoryTItleTextView.setText(title);
    }

    private void showCategory() {
        categoryView.setVisibility(View.VISIBLE);
        categoryImageBtn.setImageDrawable(downArrow);
    }

    final void hideCategory() {
        categoryView.setVisibility(View.GONE);
        categoryImageBtn.setImageDrawable(upArrow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_chat);

        setActionBarLayout(R.layout.actionbar_feedback, actionBarListener);
        context = this;

        // Whether the group extra exists, not what it holds, decides between an existing and a new
        // thread.
        isNewRoom = ! getIntent().hasExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME");

        if (isNewRoom == false) {
            // Existing thread: the passed list becomes messages and gets an opening message dated
            // from its first entry. The list must be non-empty, since get(0) is read before the
            // insert.
            messages = (ArrayList<FeedbackModel>) getIntent().getSerializableExtra(
                    "INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME");
            messages.add(0, FeedbackModel.createFirstMsg(this, messages.get(0).getCreatedAt()));
            categoryArrowView.setVisibility(View.GONE);

            // Index 1 is the thread's first real message now that the opening message sits at 0.
            feedbackType = messages.get(1).getType();
            hideCategory();
        } else {
            messages = new ArrayList<>();
            messages.add(0, FeedbackModel.createFirstMsg(this, null));
        }

        // Both branches leave at least one message, so this lookup always has an element.
        if (getLastMessage().isEnd()) {
            editTextArea.setVisibility(View.GONE);
        }

        adapter = new FeedbackAdapter();
        recyclerView.setAdapter(adapter);
        // Scrolls toward the last index, the bottom row; with only the opening message that is
        // position 0.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);

        for (SelectableButton button : selectableButtons) {
            button.setSelectableListener(selectableListener);
        }
        updateCategoryTitle();
    }

    private FeedbackModel getLastMessage() {
        return messages.get(messages.size() - 1);
    }

    private SelectableButton.SelectableListener selectableListener = new ChatSelectionListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results with no data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1003: // photo picked in the gallery
                    // Only the first path is uploaded, matching the one-photo limit asked of the
                    // gallery.
                    ArrayList<String> photoList = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                    logDebug(photoList.get(0));
                    uploadImage(photoList.get(0));
                    break;
            }
        }
    }
}
