/*
 * Holds one block record and decides whether another user counts as a blocked publisher for the
 * signed-in user.
 */
package kr.co.weltalio.amasia.model;

import app.session.UserSession;

import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.util.Gender;

public class BlockModel {
    private long id;
    private String createdAt;
    UserModel user;

    public static boolean isPublisherBlock(String otherId) {
        UserModel me = UserSession.getInstance().user;
        // A female signed-in user always gets false; otherwise the other user must be a publisher
        // the signed-in user subscribes to.
        if(me.getGender() == Gender.FEMALE) {
            return false;
        }

        UserModel other = GlobalUserPool.getInstance().get(otherId);
        return other.isPublisher() && SubscribeManager.getInstance().hasSubscribe(otherId);
    }

    public long getId() {
        return id;
    }

    public UserModel getUser() {
        return user;
    }
}
