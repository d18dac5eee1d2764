package kr.co.weltalio.amasia.model;

import android.content.Context;

import app.session.UserSession;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.util.DateFormats;
import kr.co.weltalio.amasia.util.Gender;

public class ChatListModel implements Serializable {
    private String channelId;
    private int pin;
    private int unReadMessageCount;
    private int unReadStarMessageCount;
    private String maleId;
    private String femaleId;
    private String mRoomName;
    private String fRoomName;
    private String listColor;
    private String roomColor;
    private boolean mIsBlocked;
    private boolean fIsBlocked;
    UserModel femaleJoin;
    UserModel maleJoin;
    private MessageModel maleLastMessageJoin;
    private MessageModel femaleLastMessageJoin;
    private boolean isForPublisherPost = false;

    public static JSONObject createAdminChannel() {
        String adminUserId;
        String mid = UserSession.getInstance().user.getUserId();
        Gender gender = UserSession.getInstance().user.getGender();

        if(gender == Gender.MALE) {
            adminUserId = mid;
        } else {
            adminUserId = "admin";
        }

        String id = gender == Gender.MALE ? "admin3" : mid;


        String channelId = adminUserId + "_" + id;

        JSONObject channel = new JSONObject();
        try {
            channel.put("channelId", channelId);
            channel.put("unReadMessageCount", 1);
            channel.put("pin", 0);
            channel.put("maleId", adminUserId);
            channel.put("femaleId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public void addStarmessageCount() {
        unReadStarMessageCount++;
    }

    public void addUnreadMessageCount() {
        unReadMessageCount++;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getFemaleId() {
        return femaleId;
    }

    public String getLastMessage(Context context) {
        if (null != getLastMessageModel().getType() &&
                (getLastMessageModel().getType().equals(MessageModel.MessageType.MY_PHOTO) ||
                getLastMessageModel().getType().equals(MessageModel.MessageType.YOUR_PHOTO))) {
            return context.getResources().getString(R.string.chat_list_msg_photo);
        }

        if (null != getLastMessageModel().getType() &&
                (getLastMessageModel().getType().equals(MessageModel.MessageType.MY_VOICE) ||
                getLastMessageModel().getType().equals(MessageModel.MessageType.YOUR_VOICE))) {
            return context.getResources().getString(R.string.chat_list_msg_voice);
        }

        if (null != getLastMessageModel().getType() &&
                (getLastMessageModel().getType().equals(MessageModel.MessageType.MY_VIDEO) ||
                getLastMessageModel().getType().equals(MessageModel.MessageType.YOUR_VIDEO))) {
            return context.getResources().getString(R.string.chat_list_msg_video);
        }

        if (null != getLastMessageModel().getType() &&
                (getLastMessageModel().getType().equals(MessageModel.MessageType.MY_EMOTICON) ||
                getLastMessageModel().getType().equals(MessageModel.MessageType.YOUR_EMOTICON))) {
            return context.getResources().getString(R.string.chat_list_msg_emoticon);
        }

        if (null != getLastMessageModel().getType() &&
                getLastMessageModel().getType().equals(MessageModel.MessageType.SYSTEM_STAR)) {
            return UserSession.getInstance().user.getGender() == Gender.MALE ?
                    String.format(context.getResources().getString(R.string.chat_list_msg_star_send), getLastMessageModel().getMessage()) : String.format(context.getResources().getString(R.string.chat_list_msg_star_receive), getLastMessageModel().getMessage());
        }

        if (null != getLastMessageModel().getType() &&
                getLastMessageModel().getType().equals(MessageModel.MessageType.SYSTEM_ALBUM_BUY)) {
            return context.getResources().getString(R.string.chat_list_msg_album);
        }

        if (null != getLastMessageModel().getType() &&
                getLastMessageModel().getType().equals(MessageModel.MessageType.SYSTEM_UNSUPPORTED)) {
            return context.getResources().getString(R.string.chat_list_unsupported);
        }

        return getLastMessageModel().getMessage();
    }

    public String getLastMessageId() {
        return getLastMessageModel().getId();
    }

    public MessageModel getLastMessageModel() {
        if (null != maleLastMessageJoin) {
            return maleLastMessageJoin;
        } else if (null != femaleLastMessageJoin) {
            return femaleLastMessageJoin;
        } else {
            return null;
        }
    }

    public String getLastMessageSender() {
        return getLastMessageModel().getSenderId();
    }

    public String getLastMessageTime() {
        String today = DateFormats.formatNow(DateFormats.getCompactYearDatePattern());
        String lastMessageTime = DateFormats.convertUtcToLocal(getLastMessageModel().getCreatedTime(), DateFormats.getCompactYearDatePattern());

        if (today.equals(lastMessageTime)) {
            return DateFormats.convertUtcToLocal(getLastMessageModel().getCreatedTime(), DateFormats.getTimePattern());
        } else {
            return lastMessageTime;
        }
    }

    public long getLastMessageTimeMills() {
        if (null == getLastMessageModel()) {
            return 0;
        }

        return DateFormats.parseUtcToLocalMillis(getLastMessageModel().getCreatedTime());
    }

    public MessageModel.MessageType getLastMessageType() {
        return getLastMessageModel().getType();
    }

    public String getListColor() {
        return listColor;
    }

    public String getMaleId() {
        return maleId;
    }

    public int getPin() {
        return pin;
    }

    public UserModel getReceiverInfo() {
        return femaleJoin == null ? GlobalUserPool.getInstance().get(maleJoin.getUserId()) : GlobalUserPool.getInstance().get(femaleJoin.getUserId());
    }

    public String getRoomColor() {
        return roomColor;
    }

    public String getRoomName() {
        return UserSession.getInstance().user.getGender() == Gender.MALE ? mRoomName : fRoomName;
    }

    public String getRoomNameForUI(Context context) {
        if (null == getRoomName()) {
            return getReceiverInfo().getNickname();
        } else {
            return getRoomName();
        }
    }

    public int getUnReadMessageCount() {
        if (getLastMessageSender().equals(UserSession.getInstance().user.getUserId())) {
            return 0;
        } else if(BlockManager.getInstance().isBlocked(getLastMessageSender())) {
            return 0;
        } else {
            return unReadMessageCount;
        }
    }

    public int getUnReadStarMessageCount() {
        if(BlockManager.getInstance().isBlocked(getLastMessageSender())) {
            return 0;
        } else {
            return unReadStarMessageCount;
        }
    }

    public boolean hasStar() {
        if(UserSession.getInstance().user.getGender() == Gender.MALE) {
            return false;
        } else {
            return getUnReadStarMessageCount() > 0;
        }
    }

    public boolean isBlocked() {
        return UserSession.getInstance().user.getGender() == Gender.MALE ? fIsBlocked : mIsBlocked;
    }

    public boolean isForPublisherPost() {
        return isForPublisherPost;
    }

    public void resetIsRead() {
        unReadMessageCount = 0;
        unReadStarMessageCount = 0;
    }

    public void set(PublishModel pub) {
        maleId = UserSession.getInstance().user.getUserId();
        femaleId = pub.getUser().getUserId();
        maleLastMessageJoin = new MessageModel(pub.getLastPost());
        femaleJoin = pub.getUser();
        isForPublisherPost = true;
    }

    public void setBlockedByReceiver(boolean isBlocked) {
        if(UserSession.getInstance().user.getGender() == Gender.MALE) {
            this.fIsBlocked = isBlocked;
        } else {
            this.mIsBlocked = isBlocked;
        }
    }

    public void setLastMessageModel(MessageModel lastMessageModel) {
        if(lastMessageModel == null) {
            if(UserSession.getInstance().user.getGender() == Gender.MALE) {
                maleLastMessageJoin = null;
            } else {
                femaleLastMessageJoin = null;
            }
            return;
        }

        if (!lastMessageModel.isMy() && !lastMessageModel.isRead()) {
            addUnreadMessageCount();
        }

        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            maleLastMessageJoin = lastMessageModel;
        } else {
            femaleLastMessageJoin = lastMessageModel;
            if (lastMessageModel.getType() == MessageModel.MessageType.SYSTEM_STAR && !lastMessageModel.isRead()) {
                addStarmessageCount();
            }
        }
    }

    public void setListColor(String listColor) {
        this.listColor = listColor;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setRoomColor(String roomColor) {
        this.roomColor = roomColor;
    }

    public void setRoomName(String roomName) {
        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            mRoomName = roomName;
        } else {
            fRoomName = roomName;
        }
    }
}
