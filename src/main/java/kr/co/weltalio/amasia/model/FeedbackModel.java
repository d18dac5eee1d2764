/*
 * Holds one message of a customer-feedback thread and turns its raw fields into display values.
 * Category display goes through FeedbackType: byInt maps the stored number to a constant, and
 * toString(Context) maps that constant to a string resource. Open or ended styling comes from the
 * inner Status snapshot. createFirstMsg builds a local first message from a resource string, with
 * no thread id, in text form, answering as "A".
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;
import android.graphics.Color;

import java.io.Serializable;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.DateFormats;

public class FeedbackModel implements Serializable {
    private String threadId;
    /**
     * Numeric category; FeedbackType.byInt maps 0 to 9 to their own constants and every other
     * value to TYPE99.
     */
    private int type;
    private String message;
    private String messageType;
    /**
     * Compared against "Q" by isQuestion and set to "A" by createFirstMsg; a null here makes
     * isQuestion throw, so any path that builds a model must set it.
     */
    private String qna;
    /**
     * No constructor or setter in this class assigns isEnd or userId, so a model made with the
     * public constructor keeps false and null for them.
     */
    private boolean isEnd;
    private String createdAt;
    private String userId;

    /**
     * Within this class only createFirstMsg calls this constructor, leaving threadId null and type
     * 0.
     */
    private FeedbackModel() {}

    public FeedbackModel(String threadId, int type, String message, String messageType, String qna) {
        this.threadId = threadId;
        this.type = type;
        this.message = message;
        this.messageType = messageType;
        this.qna = qna;
    }

    /**
     * Builds the first entry of a chat stamped with the given time; since qna is "A", isQuestion
     * returns false and the entry reads as an answer.
     */
    public static FeedbackModel createFirstMsg(Context context, String time) {
        FeedbackModel model = new FeedbackModel();
        model.message = context.getString(R.string.feedback_chat_first_msg);
        model.messageType = "text";
        model.qna = "A";
        model.createdAt = time;

        return model;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * This and getCreatedMins pass the same createdAt string to DateFormats.convertUtcToLocal and
     * differ only in output pattern; hasCreatedAt tells whether there is a value to convert.
     */
    public String getCreatedDay() {
        return DateFormats.convertUtcToLocal(createdAt, DateFormats.getIsoDatePattern());
    }

    public String getCreatedMins() {
        return DateFormats.convertUtcToLocal(createdAt, DateFormats.getDateTimePattern());
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a fresh snapshot on each call, so later changes to isEnd do not reach a Status
     * already handed out.
     */
    public Status getStatus() {
        return new Status(isEnd);
    }

    /**
     * Non-static inner class, so each instance also references its FeedbackModel. An ended thread
     * (isEnd true) gets the plain drawable, #555555 text and feedback_status2; an open one gets
     * the _on drawable, white text and feedback_status1.
     */
    public class Status {
        boolean isEnd;

        public Status(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public int getBackgroundDrawableId() {
            return isEnd ? R.drawable.bg_mypage_cs_answer : R.drawable.bg_mypage_cs_answer_on;
        }

        public String getText(Context context) {
            return isEnd ? context.getString(R.string.feedback_status2) : context.getString(R.string.feedback_status1);
        }

        public int getTextColor() {
            return Color.parseColor(isEnd ? "#555555" : "#FFFFFF");
        }
    }

    public String getThreadId() {
        return threadId;
    }

    public int getType() {
        return type;
    }

    /**
     * For example type 3 gives TYPE3 and feedback_type3, while 42 or -1 give TYPE99 and
     * feedback_type99.
     */
    public String getType(Context context) {
        return FeedbackType.byInt(type).toString(context);
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasCreatedAt() {
        return createdAt != null;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isQuestion() {
        return qna.equals("Q");
    }

    public boolean isText() {
        return messageType.equals("text");
    }

    public enum FeedbackType {TYPE0, TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9, TYPE99;

        public static FeedbackType byInt(int i) {
            switch (i) {
                case 0:
                    return TYPE0;
                case 1:
                    return TYPE1;
                case 2:
                    return TYPE2;
                case 3:
                    return TYPE3;
                case 4:
                    return TYPE4;
                case 5:
                    return TYPE5;
                case 6:
                    return TYPE6;
                case 7:
                    return TYPE7;
                case 8:
                    return TYPE8;
                case 9:
                    return TYPE9;
                default:
                    return TYPE99;
            }
        }

        public String toString(Context context) {
            // The 0 only makes the variable definitely assigned; every branch of the switch,
            // including default, replaces it.
            int string = 0;
            switch (this) {
                case TYPE0:
                    string = R.string.feedback_type0;
                    break;
                case TYPE1:
                    string = R.string.feedback_type1;
                    break;
                case TYPE2:
                    string = R.string.feedback_type2;
                    break;
                case TYPE3:
                    string = R.string.feedback_type3;
                    break;
                case TYPE4:
                    string = R.string.feedback_type4;
                    break;
                case TYPE5:
                    string = R.string.feedback_type5;
                    break;
                case TYPE6:
                    string = R.string.feedback_type6;
                    break;
                case TYPE7:
                    string = R.string.feedback_type7;
                    break;
                case TYPE8:
                    string = R.string.feedback_type8;
                    break;
                case TYPE9:
                    string = R.string.feedback_type9;
                    break;
                default:
                    string = R.string.feedback_type99;
                    break;
            }

            return context.getString(string);
        }
    }
}
