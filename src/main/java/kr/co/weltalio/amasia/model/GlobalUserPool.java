/*
 * Caches user models by id across the app, filled from any response list that embeds users, so
 * screens can look a user up without another request. The session user is never stored; get
 * answers for that id from the session instead.
 */
package kr.co.weltalio.amasia.model;

import app.session.UserSession;

import java.util.Collection;
import java.util.HashMap;

public class GlobalUserPool {
    /**
     * Keyed by user id; reset empties it while the singleton itself stays.
     */
    private HashMap<String, UserModel> userPool = new HashMap<>();
    private static GlobalUserPool instance;

    private GlobalUserPool() {
    }

    /**
     * Created lazily on the first call, and the same instance is returned afterwards.
     */
    public static GlobalUserPool getInstance() {
        if (instance == null)
            instance = new GlobalUserPool();

        return instance;
    }

    /**
     * Returns null for an id that was never cached.
     */
    public UserModel get(String userId) {
        if (userId.equals(UserSession.getInstance().user.getUserId())) {
            return UserSession.getInstance().user;
        }

        return userPool.get(userId);
    }

    public void put(String userId, UserModel user) {
        if (userId.equals(UserSession.getInstance().user.getUserId())) {
            return;
        }

        // Removing first makes the newest model replace any earlier one under that id.
        if (userPool.containsKey(userId)) {
            userPool.remove(userId);
        }
        userPool.put(userId, user);
    }

    /**
     * Takes a raw collection of any of the known response types and pulls out the embedded user;
     * objects of other types and entries whose user is null are skipped.
     */
    public void putAll(Collection collection) {
        for (Object object : collection) {
            UserModel user = null;

            if (object instanceof UserModel) {
                user = (UserModel) object;
            } else if (object instanceof FollowingModel) {
                user = ((FollowingModel) object).user;
            } else if (object instanceof ChatListModel) {
                ChatListModel chat = (ChatListModel) object;
                // A chat contributes its female participant, or the male one when femaleJoin is
                // null.
                user = chat.femaleJoin == null ? chat.maleJoin : chat.femaleJoin;
            } else if (object instanceof AlbumModel) {
                user = ((AlbumModel) object).user;
            } else if (object instanceof PurchasedAlbumModel) {
                PurchasedAlbumModel purchasedAlbumModel = (PurchasedAlbumModel) object;
                user = purchasedAlbumModel.getAlbum().user;
            } else if (object instanceof RecommendUser) {
                user = ((RecommendUser) object).user;
            } else if (object instanceof PublishModel) {
                user = ((PublishModel) object).user;
            } else if (object instanceof FanModel) {
                user = ((FanModel) object).user;
            } else if (object instanceof SubscribeModel) {
                user = ((SubscribeModel) object).getPublisher().user;
            }

            if (user != null) {
                put(user.getUserId(), user);
            }
        }
    }

    public void reset() {
        userPool.clear();
    }
}
