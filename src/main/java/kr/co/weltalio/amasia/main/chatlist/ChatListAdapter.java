package kr.co.weltalio.amasia.main.chatlist;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.session.UserSession;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Grade;

/**
 * In publisher mode, row 0 is a publisher summary row and chat rooms start at row 1. Every other
 * method shifts positions to match.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder>{
	
	private View.OnClickListener itemClickListener;
	private View.OnLongClickListener itemLongClickListener;
	private Context context;

	public ChatListAdapter(Context context, View.OnClickListener itemClickListener, View.OnLongClickListener itemLongClickListener) {
		this.itemClickListener = itemClickListener;
		this.itemLongClickListener = itemLongClickListener;
		this.context = context;
	}

	/**
	 * Returns null for the publisher row. In publisher mode, adapter position p maps to chat list
	 * index p-1, so position 3 gives index 2.
	 */
	public Object getItem(int position){
		if(isPublisherMode()){
			position--;
			if(position == -1){
				return null;
			}
		}
		List<ChatListModel> list = ChatListManager.getInstance().getVisibleChatList();
		return list.get(position);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Rows are recycled, so each branch sets every visibility it relies on.
        if (isPublisherMode() && i == 0) {
            UserModel user = UserSession.getInstance().user;
            PublishModel publisher = UserSession.getInstance().publishInfo;
            viewHolder.profileImgView.loadImageByGender(user.getImageUrl(), Grade.GRADE_PUBLISHER, user.getGender());
            viewHolder.nameTextView.setText(String.format(viewHolder.nameTextView.getContext().getString(R.string.publish_chatlist), publisher.getFanCount()));
            viewHolder.lastMsgTextView.setText(publisher.getLastMessageText(viewHolder.lastMsgTextView.getContext()));
            viewHolder.timeTextView.setText(publisher.getformattedCreatedAt());
            viewHolder.unreadTextview.setVisibility(View.INVISIBLE);
            viewHolder.starImageView.setVisibility(View.INVISIBLE);
            viewHolder.parentLayout.setBackgroundColor(Color.WHITE);
        } else {    // 일반 채팅방
            ChatListModel model = (ChatListModel) getItem(i);

            viewHolder.nameTextView.setText(model.getRoomNameForUI(viewHolder.nameTextView.getContext()));  // 채팅 상대방의 닉네임
            viewHolder.lastMsgTextView.setText(model.getLastMessage(viewHolder.lastMsgTextView.getContext()));   // 채팅방의 마지막 메시지 내용
            viewHolder.timeTextView.setText(model.getLastMessageTime());    // 채팅방의 마지막 메시지 시간
            // Counts above 99 are capped to "99+". A count of 0 hides both the badge and the star.
            if (model.getUnReadMessageCount() != 0) {   // 읽지 않은 메시지가 있는 채팅방
                if (model.getUnReadMessageCount() > 99) {
                    viewHolder.unreadTextview.setText("99+");
                    viewHolder.unreadTextview.setVisibility(View.VISIBLE);
                    if (!model.hasStar()) { // 별표 표시가 되어 있지 않음
                        viewHolder.starImageView.setVisibility(View.INVISIBLE);
                    } else { // 별표 표시가 되어 있음
                        viewHolder.starImageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.unreadTextview.setText(String.valueOf(model.getUnReadMessageCount())); // 읽지 않은 메시지 표시
                    viewHolder.unreadTextview.setVisibility(View.VISIBLE);
                    if (!model.hasStar()) { // 별표 표시가 되어 있지 않음
                        viewHolder.starImageView.setVisibility(View.INVISIBLE);
                    } else { // 별표 표시가 되어 있음
                        viewHolder.starImageView.setVisibility(View.VISIBLE);
                    }
                }

            } else {    // 읽지 않은 메시지가 없는 경우
                viewHolder.unreadTextview.setText(null);
                viewHolder.unreadTextview.setVisibility(View.INVISIBLE);
                viewHolder.starImageView.setVisibility(View.INVISIBLE);
            }
            // 프로필 사진 출력
            if (model.getReceiverInfo().isPublisher()) {
                viewHolder.profileImgView.loadImageByGender(model.getReceiverInfo().getImageUrl(), Grade.GRADE_PUBLISHER, model.getReceiverInfo().getGender());
            } else {
                viewHolder.profileImgView.loadImageByGender(model.getReceiverInfo().getImageUrl(), model.getReceiverInfo().getGrade(), model.getReceiverInfo().getGender());
            }

            // 채팅방 배경색 설정
			if(BlockManager.getInstance().isBlocked(model.getReceiverInfo().getUserId())) {
			    viewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.text_distance));
            }else{

				if(model.getListColor() == null) {
                    viewHolder.parentLayout.setBackgroundColor(Color.WHITE);
                }else {
                    // listColor must be a string that Color.parseColor accepts, or it throws
                    // IllegalArgumentException.
                    viewHolder.parentLayout.setBackgroundColor(Color.parseColor(model.getListColor()));
                }
            }

            //구독 이미지(publishImageview)와 구독 기간 표시(publishRemainDaysTextview) 설정
			if(model.isForPublisherPost()) {
				// A subscription for the receiver must exist in SubscribeManager for this room.
				SubscribeModel subscribeModel = SubscribeManager.getInstance().getSubscribe(model.getReceiverInfo().getUserId());
				String remainDays = subscribeModel.getRemainDays(viewHolder.publishRemainDaysTextview.getContext());
				viewHolder.publishRemainDaysTextview.setText(remainDays);
				viewHolder.publishImageview.setVisibility(View.VISIBLE);
				viewHolder.publishRemainDaysTextview.setVisibility(View.VISIBLE);

				//퍼블리셔의 최신글을 읽지 않았으면 미확인 뱃지 설정해줌
				if (!subscribeModel.getPublisher().getLastPost().isRead()) {
					viewHolder.unreadTextview.setVisibility(View.VISIBLE);
					viewHolder.unreadTextview.setText("N");
				}else{	//미확인 뱃지 숨김
					viewHolder.unreadTextview.setVisibility(View.GONE);
				}
			}else{
				viewHolder.publishImageview.setVisibility(View.GONE);
				viewHolder.publishRemainDaysTextview.setVisibility(View.GONE);
			}
		}
    }

	public boolean isPublisherMode(){
		return UserSession.getInstance().user.isPublisher();
	}

	@Override
	public int getItemCount() {
		// This includes the publisher row. In publisher mode the count is never 0, even with no
		// rooms.
		int count = ChatListManager.getInstance().getVisibleChatList().size();
			if (isPublisherMode()) {
			count++;    // 퍼블리셔를 위한 첫 번째 항목
		}
		return count;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_list, viewGroup, false);
		// One shared listener handles every row. The listeners work out which row was tapped from
		// the view.
		itemView.setOnClickListener(itemClickListener);
		itemView.setOnLongClickListener(itemLongClickListener);
		return new ViewHolder(itemView);
	}

    class ViewHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.parent_layout) RelativeLayout parentLayout;
		@BindView(R.id.profile_imageview) GradeImageView profileImgView;
		@BindView(R.id.name_textview) TextView nameTextView;
		@BindView(R.id.lastmsg_textview) TextView lastMsgTextView;
		@BindView(R.id.time_textview) TextView timeTextView;
		@BindView(R.id.unread_textview) TextView unreadTextview;
		@BindView(R.id.star_imageview) ImageView starImageView;
		@BindView(R.id.publish_remain_days_textview) TextView publishRemainDaysTextview;
		@BindView(R.id.publish_imageview) ImageView publishImageview;
		public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
