/*
 * Filters the server's recipient list for a multi-message send and starts sending to what remains.
 * For the six ranked types it drops withdrawn users, blocked users and users who already have a
 * chat, and stops at messageLimit. For any other type it drops only blocked and withdrawn users.
 * Both branches store users in GlobalUserPool. A network failure shows an error dialog; an
 * unsuccessful reply does nothing further.
 */
package kr.co.weltalio.amasia.main.multimessage;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class UserListResponseCallback extends AMCallback<AMResponse<List<UserModel>>> {
    final MultiMessageEditActivity activity;

    UserListResponseCallback(MultiMessageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
        BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.network_error)).show();
    }

    @Override
    public void onResponse(Response<AMResponse<List<UserModel>>> response) {
        if (response.body().success) {
            List<UserModel> userList = response.body().data;
            List<UserModel> resultList = new ArrayList<>();

            // Any type outside these six, album included, takes the else branch.
            if (activity.type.equals("closest") || activity.type.equals("location") || activity.type.equals( "recentaccess" ) || activity.type.equals("recentjoin") || activity.type.equals("rich") || activity.type.equals("expense")) {
                for (UserModel item : userList) {
                    if(item.isWithdraw())
                        continue;

                    // Runs before the block check, so blocked users that are not withdrawn are
                    // still stored in the pool.
                    GlobalUserPool.getInstance().put(item.getUserId(), item);

                    if (!BlockManager.getInstance().isBlocked(item.getUserId())) {
                        // skip users who already have a chat with the current user
                        boolean isMatched = false;
                        // A chat counts as existing when its opposite-gender id equals this user:
                        // a male viewer compares femaleId, any other viewer compares maleId.
                        for (ChatListModel chatItem : ChatListManager.getInstance().getVisibleChatList()) {
                            if(UserSession.getInstance().user.getGender() == Gender.MALE) {
                                if (chatItem.getFemaleId().equals(item.getUserId())) {
                                    isMatched = true;
                                    break;
                                }
                            }
                            else {
                                if (chatItem.getMaleId().equals(item.getUserId())) {
                                    isMatched = true;
                                    break;
                                }
                            }
                        }

                        if (!isMatched)
                            resultList.add(item);

                        // Checked after each non-blocked user, so the loop ends as soon as the
                        // kept count reaches the limit; for example, limit 5 stops at the fifth
                        // kept user.
                        if (resultList.size() == activity.messageLimit)
                            break;
                    }
                }
            }
            else {
                for (UserModel item : userList) {
                    if (!BlockManager.getInstance().isBlocked(item.getUserId()) && !item.isWithdraw()) {
                        GlobalUserPool.getInstance().put(item.getUserId(), item);
                        resultList.add(item);
                    }
                }
            }

            // An empty result also reaches startSending, which then only shows a hint toast.
            activity.startSending(resultList);
        }
    }
}
