/*
 * Decides whether the current user qualifies for the one-time profile reward, and claims it. Both
 * readiness checks require the reward event for the user's gender to be running and the user not
 * yet rewarded. Profile completeness then splits the outcome: a complete profile means the reward
 * is ready to claim, an incomplete one means the user still has to finish it. All data is read
 * from the UserSession singleton on every call.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class RewardManager {
    /**
     * The event config is parsed anew for each construction. On a JSON error the fields keep their
     * defaults, false and 0, so the event counts as not running.
     */
    class RewardEventState {

        boolean isDoing;
        int pin;

        public RewardEventState() {
            try {
                // The reward event config holds one section per gender
                JSONObject rewardEventService = new JSONObject(UserSession.getInstance().startup.getRewardEvent()).getJSONObject(
                        UserSession.getInstance().user.getGender() == Gender.MALE ? "male" : "female");
                isDoing = rewardEventService.getBoolean("isDoing");
                pin = rewardEventService.getInt("pin");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FEMALE users are checked against the female default image and must also have a voice
     * greeting. Every other user is checked against the male default image, with no voice check.
     * The image URL must be non-null, because equals is called on it.
     */
    private boolean isProfileComplete() {
        UserModel user = UserSession.getInstance().user;
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            if (user.getImageUrl().equals("https://static.example/profile-images/default_female.png"))
                return false;

            if (user.getStatusMessage() == null)
                return false;

            if (user.getStatusMessage().equals(""))
                return false;


            if (user.getStatusMessage().length() < 1)
                return false;

            if (user.getBgImages() == null)
                return false;

            // Female profiles additionally need a voice greeting
            if (user.getVoiceGreetingMessage() == null)
                return false;


        } else {
            if (user.getImageUrl().equals("https://static.example/profile-images/default_male.png"))
                return false;

            if (user.getStatusMessage() == null)
                return false;

            if (user.getStatusMessage().equals(""))
                return false;


            if (user.getStatusMessage().length() < 1)
                return false;

            if (user.getBgImages() == null)
                return false;
        }
        return true;
    }

    /**
     * Users who are not FEMALE get the male completion message.
     */
    public BasicDialog createRewardDialog(Context context) {
        int messageId = 0;
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            messageId = R.string.reward_complete_female;
        } else {
            messageId = R.string.reward_complete_male;
        }
        return BasicDialogFactory.createMessageDialog(context, context.getString(
                messageId
        ));
    }

    /**
     * True only when the event is running, the user is not yet rewarded and the profile is
     * complete.
     */
    public boolean isRewardReadyComplete() {
        RewardEventState rewardEventState = new RewardEventState();
        UserModel user = UserSession.getInstance().user;

        if (!rewardEventState.isDoing) {

            return false;
        }

        if (user.isReward()) {
            return false;
        }

        if (isProfileComplete()) {
            return true;
        }

        return false;

    }

    /**
     * Never true at the same time as isRewardReadyComplete. Both return false when the event is
     * off or the user is already rewarded.
     */
    public boolean isRewardReadyIncomplete() {
        RewardEventState rewardEventState = new RewardEventState();
        UserModel user = UserSession.getInstance().user;
        if (!rewardEventState.isDoing) {
            return false;
        }

        if (user.isReward()) {
            return false;
        }

        if (!isProfileComplete()) {

            return true;
        }
        return false;
    }

    public void claimReward() {
        JsonParams params = new JsonParams();
        // Sends {"isReward": true}. The local flag changes only later, in RewardCallback, once a
        // response arrives.
        params.put("isReward", true);

        RetrofitService.getApi().updateUserInfo(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId(),
                params.toRequestBody()).enqueue(
                new RewardCallback(RewardManager.this));
    }

}
