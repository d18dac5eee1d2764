/*
 * Holds the signed-in user's following list as a lazily created, process-wide singleton shared by
 * the fetch callbacks, list fragments and menu actions. The list is filled from the server through
 * loadFollowings or set directly by setFollowings, and may be null after a failed fetch.
 * sortFollowings keeps it in nickname order on add and on each read. getFollowings also drops
 * withdrawn users in place, while getVisibleFollowings returns a filtered copy without blocked
 * users.
 */
package kr.co.weltalio.amasia.main.followinglist;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.GlobalApplication;

public class FollowingManager {
  private List<FollowingModel> followings = new ArrayList<>();
  private static FollowingManager instance = null;
  private boolean dirty = false;

  private FollowingManager() {
  }

  public static FollowingManager getInstance() {
    if (instance == null) {
      instance = new FollowingManager();
    }

    return instance;
  }

  /**
   * Sorts the stored list in place; every caller makes sure followings is non-null first.
   */
  private void sortFollowings() {
    final FollowingNameComparator comparator = new FollowingNameComparator(this);
    Collections.sort(followings, comparator);
  }

  /**
   * Returns the following record's own id, not the user id, for the first entry whose user id
   * matches, or -1 when nothing matches or the list is null.
   */
  public long findIdByUserId(String userId) {
    if (followings == null) return -1;
    for (FollowingModel model : followings) {
      if (model.getUser().getUserId().equals(userId)) {
        return model.getId();
      }
    }

    return -1;
  }

  /**
   * Collects indices first and then removes. Example: withdrawn users at indices 1 and 3 are
   * removed as 3, then 1, so index 1 still names the right item.
   */
  public void removeWithdrawn() {
    ArrayList<Integer> removalIndices = new ArrayList<>();

    for (int i = 0; i < followings.size(); ++i) {
      if (followings.get(i).getUser().isWithdraw()) {
        removalIndices.add(Integer.valueOf(i));
      }
    }

    // remove from the back so earlier indices stay valid
    for (int i = removalIndices.size() - 1; i >= 0; --i) {
      // The (int) cast selects remove(int index); without it remove(Object) would search for an
      // Integer element and remove nothing.
      followings.remove((int) removalIndices.get(i));
    }
  }

  /**
   * Replaces the list reference rather than its contents; null is accepted, and the list is not
   * sorted until the next add or read.
   */
  public void setFollowings(List<FollowingModel> model) {
    followings = model;
  }

  /**
   * Asynchronous: returns at once, and FollowingFetchCallback later stores the result and calls
   * the callback. UserSession must already hold a token and a user.
   */
  public void loadFollowings(final LoadCallback callback) {
    RetrofitService.getApi()
        .followingList(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
        .enqueue(new FollowingFetchCallback(this, callback));
  }

  /**
   * Appends, re-sorts the whole list, then sends an "addLike" analytics event with both users' id,
   * age and country.
   */
  public void addFollowing(FollowingModel model) {
    if (followings == null) followings = new ArrayList<>();
    followings.add(model);
    sortFollowings();

    dirty = true;

    Map<String, Object> map = new HashMap<>();
    map.put("userId", UserSession.getInstance().user.getUserId());
    map.put("age", UserSession.getInstance().user.getAge());
    map.put("country", UserSession.getInstance().user.getCountry());
    map.put("followeeId", model.getUser().getUserId());
    map.put("followeeAge", model.getUser().getAge());
    map.put("followeeCountry", model.getUser().getCountry());

    AppsFlyerLib.getInstance().trackEvent(GlobalApplication.getAppContext(), "addLike", map);
  }

  /**
   * Removes only the first entry whose user id matches; a null list is left as is.
   */
  public void removeFollowing(UserModel model) {
    if (followings == null) return;
    for (FollowingModel fm : followings) {
      if (fm.getUser().getUserId().equals(model.getUserId())) {
        // The break right after the removal stops the for-each before its iterator advances past
        // the changed list, so no ConcurrentModificationException is raised.
        followings.remove(fm);
        dirty = true;
        break;
      }
    }
  }

  /**
   * Linear scan by user id; false when the list is null.
   */
  public boolean isFollowing(String userId) {
    if (followings == null) return false;
    for (FollowingModel model : followings) {
      if (model.getUser().getUserId().equals(userId)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Withdrawn users are removed from the stored list itself before it is re-sorted, and the live
   * list is returned, so changes made by callers affect the manager.
   */
  public List<FollowingModel> getFollowings() {
    if (followings != null) {
      removeWithdrawn();
      sortFollowings();
    } else {
      followings = new ArrayList<>();
    }

    return followings;
  }

  /**
   * Sorts the stored list, then returns a new list without users BlockManager reports as blocked;
   * withdrawn users are not removed here, unlike getFollowings.
   */
  public List<FollowingModel> getVisibleFollowings() {
    if (followings != null) {
      sortFollowings();
    } else {
      followings = new ArrayList<>();
      return followings;
    }

    List<FollowingModel> visibleList = new ArrayList<>();
    for (FollowingModel model : followings) {
      if (!BlockManager.getInstance().isBlocked(model.getUser().getUserId())) {
        visibleList.add(model);
      }
    }
    return visibleList;
  }

  /**
   * Empties in place, so lists already returned by getFollowings become empty too; a null list
   * stays null.
   */
  public void clearFollowings() {
    if (followings != null) {
      followings.clear();
    }
  }

  /**
   * FollowingFetchCallback calls onSuccess after storing the list and onFailure after setting it
   * to null.
   */
  public interface LoadCallback {
    void onSuccess();
    void onFailure();
  }
}
