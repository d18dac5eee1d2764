/*
 * Process-wide holder of the current user's subscriptions, created lazily by getInstance.
 * loadSubscribeList fetches the list for the session token and user id and replaces the held list
 * through SubscribeListResponseCallback; lookups, count and removal work on whatever list was
 * stored last.
 */
package kr.co.weltalio.amasia.common.publish;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.network.RetrofitService;

public class SubscribeManager {
  private static SubscribeManager instance;
  private List<SubscribeModel> subscribeList = new ArrayList<>();

  public interface SubscribeListListener {
    void onFailure();

    void onSuccess();
  }

  private SubscribeManager() {
  }

  public static SubscribeManager getInstance() {
    if (instance == null) {
      instance = new SubscribeManager();
    }
    return instance;
  }

  public int getCount() {
    return this.subscribeList.size();
  }

  /**
   * Linear search by publisher id returning the first match, or null when none matches.
   */
  public SubscribeModel getSubscribe(String str) {
    for (SubscribeModel subscribeModel : this.subscribeList) {
      if (subscribeModel.getPublisherId().equals(str)) {
        return subscribeModel;
      }
    }
    return null;
  }

  /**
   * Keeps the given list itself, not a copy, so removeSubscribe also changes the caller's list.
   */
  public void setSubscribeList(List<SubscribeModel> list) {
    this.subscribeList = list;
  }

  public void loadSubscribeList(SubscribeListListener subscribeListListener) {
    RetrofitService.getApi().subscribeList(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId()).enqueue(new SubscribeListResponseCallback(this, subscribeListListener));
  }

  public boolean hasSubscribe(String str) {
    for (SubscribeModel publisherId : this.subscribeList) {
      if (publisherId.getPublisherId().equals(str)) {
        return true;
      }
    }
    return false;
  }

  public String[] getPublisherIds() {
    String[] strArr = new String[this.subscribeList.size()];
    for (int i = 0; i < this.subscribeList.size(); i++) {
      // Reads each id through the nested publisher user, not through getPublisherId as the other
      // lookups do.
      strArr[i] = this.subscribeList.get(i).getPublisher().getUser().getUserId();
    }
    return strArr;
  }

  /**
   * Removes only the first matching entry and does nothing when none match.
   */
  public void removeSubscribe(String str) {
    for (int i = 0; i < this.subscribeList.size(); i++) {
      if (this.subscribeList.get(i).getPublisherId().equals(str)) {
        this.subscribeList.remove(i);
        return;
      }
    }
  }

  public List<SubscribeModel> getSubscribeList() {
    return this.subscribeList;
  }
}
