/*
 * Completes a send on the chat screen. The message, date and type captured when the request was
 * made are kept here, and on response they become a new question item ("Q") appended to the chat
 * list. The list then scrolls to that item, the input box is cleared, the category picker is
 * hidden, and a confirmation toast is shown.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class SendMessageCallback extends AMCallback<AMResponse<com.google.gson.JsonElement>> {
    final FeedbackChatActivity activity;
    final String message;
    final String date;
    final String type;

    SendMessageCallback(FeedbackChatActivity activity, AMActivity amActivity, String message, String date, String type) {
        super(amActivity);
        this.activity = activity;
        this.message = message;
        this.date = date;
        this.type = type;
    }

    @Override
    public void onResponse(Response<AMResponse<com.google.gson.JsonElement>> response) {
        // feedbackType is read from the activity when the response arrives; it is not stored with
        // the other send values.
        FeedbackModel newItem = new FeedbackModel(message, activity.feedbackType,
                date, type, "Q");
        activity.messages.add(newItem);
        // After the add, the new item's index is size - 1: with 5 earlier messages it lands at 5,
        // and the scroll uses the same index.
        activity.adapter.notifyItemInserted(activity.messages.size() - 1);
        activity.recyclerView.smoothScrollToPosition(activity.messages.size() - 1);

        activity.msgEditText.setText("");
        activity.categoryArrowView.setVisibility(View.GONE);
        activity.hideCategory();
        Toast.makeText(activity, activity.getString(R.string.feedback_chat_ok), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
