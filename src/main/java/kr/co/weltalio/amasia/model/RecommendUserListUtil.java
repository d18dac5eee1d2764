/*
 * Fetches the member list for one tab from the server and hands it, reordered for that tab, to a
 * listener. The constructor does all the work. It builds request parameters from the session user
 * and enqueues the call. Returned users are cached in GlobalUserPool, and sort then picks an
 * ordering. Several tabs reorder on a background AsyncTask and deliver in onPostExecute, so
 * results always arrive asynchronously after construction. getTabList separately builds the
 * randomized tab order with HOT fixed first. Both read UserSession's current user, which must
 * already be set.
 */
package kr.co.weltalio.amasia.model;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.main.memberlist.MemberListTab;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.Gender;

import retrofit2.Response;

public class RecommendUserListUtil {
    /**
     * Receives either the ordered list together with the tab it belongs to, or a failure that
     * carries no detail.
     */
    public interface RecommendListListener {
        void onGetList(List<UserModel> list, MemberListTab method);
        void onFailure();
    }

    /**
     * The request always asks for users of the opposite gender to the session user. The tab is
     * passed to the server through method.getKey().
     */
    public RecommendUserListUtil(final MemberListTab method, final RecommendListListener listener) {
        String token = UserSession.getInstance().getToken();
        String reversedGender = UserSession.getInstance().user.getGender().opposite().toString();

        String key,
                value;

        JsonParams params = new JsonParams();
        // Only PROVINCE and FOREGIN put a filter into the body; every other tab sends empty
        // params.
        if (method == MemberListTab.PROVINCE) {
            value = UserSession.getInstance().user.getProvince();
            key = "province";
            params.put(key, value);
        } else if (method == MemberListTab.FOREGIN) {
            value = UserSession.getInstance().user.getCountry();
            key = "country";
            params.put(key, value);
        }

        RetrofitService.getApi().getUserList(token, reversedGender, method.getKey(), params.toRequestBody())
                .enqueue(new AMCallback<AMResponse<RecommendUserListModel>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        listener.onFailure();
                    }

                    @Override
                    public void onResponse(Response<AMResponse<RecommendUserListModel>> response) {
                        // Only the success flag decides the outcome; a false flag is reported to
                        // the listener as a failure.
                        if (response.body().success) {
                            RecommendUserListModel data = response.body().data;
                            // Both lists go into the shared GlobalUserPool before any ordering, so
                            // the pool receives recommendList users even on tabs that show only
                            // normalList.
                            if (data.normalList != null) {
                                GlobalUserPool.getInstance().putAll(data.normalList);
                            }

                            if (data.recommendList != null) {
                                GlobalUserPool.getInstance().putAll(data.recommendList);
                            }

                            sort(data, listener, method);
                        } else {
                            listener.onFailure();
                        }
                    }
                });
    }

    /**
     * Seven tabs are always present. A male session user adds three album and publisher tabs, and
     * a set location adds NEAREST, giving 8 to 12 tabs in all. For example, a male user with a
     * location gets 11 shuffled tabs plus HOT, making 12.
     */
    public static List<MemberListTab> getTabList() {
        List<MemberListTab> tabList = new ArrayList<>();

        tabList.add(MemberListTab.LOGIN);
        tabList.add(MemberListTab.PROVINCE);
        tabList.add(MemberListTab.AGE20);
        tabList.add(MemberListTab.AGE30);
        tabList.add(MemberListTab.AGE40);
        tabList.add(MemberListTab.NEW);
        tabList.add(MemberListTab.FOREGIN);
        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            tabList.add(MemberListTab.ALBUM_KOR);
            tabList.add(MemberListTab.ALBUM_FOREGIN);
            tabList.add(MemberListTab.PUBLISHER);
        }

        // A coordinate of exactly 0 on either axis counts as no location, so NEAREST is left out.
        if (UserSession.getInstance().user.getLatitude() != 0
                && UserSession.getInstance().user.getLongitude() != 0) {
            tabList.add(MemberListTab.NEAREST);
        }

        // Shuffling before the insert keeps HOT at index 0 on every call while the rest vary.
        Collections.shuffle(tabList);
        tabList.add(0, MemberListTab.HOT);

        return tabList;
    }

    /**
     * HOT reads recommendList; every other tab reads normalList and reorders it in place, so the
     * listener receives the same list object that came from the response.
     */
    private void sort(final RecommendUserListModel list,
                      final RecommendListListener listener,
                      final MemberListTab method) {
        switch (method) {
            case HOT:
                List<UserModel> userModelList = new ArrayList<>();
                // Unwraps each RecommendUser into its UserModel, building a fresh list that is
                // then shuffled.
                for (RecommendUser user : list.recommendList) {
                    userModelList.add(user.user);
                }
                Collections.shuffle(userModelList);
                listener.onGetList(userModelList, method);
                break;

            // Shuffling first randomizes the order within each group, because sortByLocation keeps
            // the relative order of the list it is given.
            case PROVINCE:
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... unused) {
                        Collections.shuffle(list.normalList);
                        sortByLocation(list.normalList);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        listener.onGetList(list.normalList, method);
                    }
                }.execute();
                break;

            // Users are sorted by login time, then split into distance bands of under 5,000 m,
            // 30,000 m, 80,000 m, 150,000 m and 300,000 m, plus a band for everything farther.
            // Each band keeps the login order. For example, a user at 12,000 m lands in the second
            // band, and one at 400,000 m in the last.
            case NEAREST:
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        Collections.sort(list.normalList, new LoginTimeComparator());

                        List<UserModel> group500 = new ArrayList<>();
                        List<UserModel> group3000 = new ArrayList<>();
                        List<UserModel> group8000 = new ArrayList<>();
                        List<UserModel> group15000 = new ArrayList<>();
                        List<UserModel> group30000 = new ArrayList<>();
                        List<UserModel> group30000over = new ArrayList<>();

                        for (UserModel userModel : list.normalList) {
                            if (userModel.getMeters() < 5000) {
                                group500.add(userModel);
                            } else if (userModel.getMeters() < 30000) {
                                group3000.add(userModel);
                            } else if (userModel.getMeters() < 80000) {
                                group8000.add(userModel);
                            } else if (userModel.getMeters() < 150000) {
                                group15000.add(userModel);
                            } else if (userModel.getMeters() < 300000) {
                                group30000.add(userModel);
                            } else {
                                group30000over.add(userModel);
                            }
                        }

                        // Clearing and refilling keeps the same list object that onPostExecute
                        // then passes to the listener.
                        list.normalList.clear();
                        list.normalList.addAll(group500);
                        list.normalList.addAll(group3000);
                        list.normalList.addAll(group8000);
                        list.normalList.addAll(group15000);
                        list.normalList.addAll(group30000);
                        list.normalList.addAll(group30000over);

                        return null;
                    }
                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        listener.onGetList(list.normalList, method);
                    }
                }.execute();
                break;

            // Age tabs are ordered only by last-login string, descending.
            case AGE20:
            case AGE30:
            case AGE40:
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... unused) {
                        Collections.sort(list.normalList, new LoginTimeComparator());
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        listener.onGetList(list.normalList, method);
                    }
                }.execute();
                break;

            // Album tabs are sorted by latest album creation only when the session user is male;
            // otherwise the server order is passed through unchanged.
            case ALBUM_KOR:
            case ALBUM_FOREGIN:
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... unused) {
                        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
                            Collections.sort(list.normalList, new AlbumComparator());
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        listener.onGetList(list.normalList, method);
                    }
                }.execute();
                break;

            // There is no break here, so after the shuffle control falls into default and delivers
            // the list. Tabs with no case of their own, such as LOGIN, NEW and FOREGIN, get the
            // server order directly.
            case PUBLISHER:
                Collections.shuffle(list.normalList);

            default:
                listener.onGetList(list.normalList, method);
                break;
        }
    }

    /**
     * Moves users whose province and city both match the session user's to the front, keeping the
     * relative order within each group. A null own city is compared as "". Each listed user's
     * province and city must be non-null, since equals is called on them.
     */
    private void sortByLocation(List<UserModel> list) {
        String myProvince = UserSession.getInstance().user.getProvince();
        String myCity = (UserSession.getInstance().user.getCity() != null) ?
                UserSession.getInstance().user.getCity() : "";

        List<UserModel> sameLocation = new ArrayList<>();
        List<UserModel> others = new ArrayList<>();

        for (UserModel user : list) {
            if (user.getProvince().equals(myProvince) && user.getCity().equals(myCity)) {
                sameLocation.add(user);
            } else {
                others.add(user);
            }
        }

        list.clear();
        list.addAll(sameLocation);
        list.addAll(others);
    }

    /**
     * Orders by last-login string, descending and ignoring case. Strings that tie ignoring case
     * fall back to case-sensitive ascending order, so the order stays consistent. Both strings
     * must be non-null.
     */
    class LoginTimeComparator implements Comparator<UserModel> {
        @Override
        public int compare(UserModel o1, UserModel o2) {
            String s1 = o1.getLastLoggedInTime();
            String s2 = o2.getLastLoggedInTime();

            int compare = String.CASE_INSENSITIVE_ORDER.compare(s2, s1);

            if (compare == 0) {
                compare = s1.compareTo(s2);
            }
            return compare;
        }
    }
    /**
     * Applies the same descending, case-insensitive ordering with the same tie-break as
     * LoginTimeComparator, but on each user's latest album creation string.
     */
    class AlbumComparator implements Comparator<UserModel> {
        @Override
        public int compare(UserModel o1, UserModel o2) {
            String s1 = o1.lastAlbumCreatedAt();
            String s2 = o2.lastAlbumCreatedAt();

            int compare = String.CASE_INSENSITIVE_ORDER.compare(s2, s1);

            if (compare == 0) {
                compare = s1.compareTo(s2);
            }
            return compare;
        }
    }
}
