/*
 * Fetches one tab's list of recommended users from the server and hands it, reordered for that
 * tab, to a RecommendListListener. The constructor builds the request from the session user and
 * starts it at once. On success every returned user is cached in GlobalUserPool, and sort then
 * picks an ordering by tab. The heavier orderings run in an AsyncTask, so the listener hears from
 * onPostExecute. The request and the orderings read the session user, normalList is reordered in
 * place and passed on as the same list, and getTabList separately decides which tabs exist and
 * their order.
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

public class GlobalRecommendUserListUtil {
    /**
     * Results arrive only through the listener, so callers need not keep the instance; onFailure
     * fires both on a transport error and when the body reports success as false.
     */
    public GlobalRecommendUserListUtil(MemberListTab method, RecommendListListener listener) {
        final String token = UserSession.getInstance().getToken();
        // Requests users of the gender opposite to the logged-in user's.
        final String gender = UserSession.getInstance().user.getGender().opposite().toString();

        JsonParams params = new JsonParams();

        // Tabs without a case here, such as HOT or LOGIN, leave both strings empty and the body
        // carries no filter. Province and foreign tabs filter by the session user's own province
        // or country; each language tab sends a fixed code, e.g. LANG_B03 sends lang=B03.
        String type = "";
        String condition = "";
        if (method == MemberListTab.PROVINCE) {
            type = "province";
            condition = UserSession.getInstance().user.getProvince();
        } else if (method == MemberListTab.FOREGIN) {
            type = "country";
            condition = UserSession.getInstance().user.getCountry();
        } else if (method == MemberListTab.LANG_B00) {
            type = "lang";
            condition = "B00";
        } else if (method == MemberListTab.LANG_B01) {
            type = "lang";
            condition = "B01";
        } else if (method == MemberListTab.LANG_B02) {
            type = "lang";
            condition = "B02";
        } else if (method == MemberListTab.LANG_B03) {
            type = "lang";
            condition = "B03";
        } else if (method == MemberListTab.LANG_B04) {
            type = "lang";
            condition = "B04";
        } else if (method == MemberListTab.LANG_B05) {
            type = "lang";
            condition = "B05";
        } else if (method == MemberListTab.LANG_B06) {
            type = "lang";
            condition = "B06";
        } else if (method == MemberListTab.LANG_B07) {
            type = "lang";
            condition = "B07";
        }

        // Only tabs with a filter send a condition
        if (!type.isEmpty()) {
            params.put(type, condition);
        }

        // Final copies so the anonymous callback can capture them.
        final MemberListTab _method = method;
        final RecommendListListener _listener = listener;

        // The tab key, token, target gender and filter body together select the list on the
        // server.
        RetrofitService.getApi().getUserList(token, gender, method.getKey(), params.toRequestBody()).enqueue(new AMCallback<AMResponse<RecommendUserListModel>>() {
            @Override
            public void onFailure(Throwable t) {
                _listener.onFailure();
            }

            @Override
            public void onResponse(Response<AMResponse<RecommendUserListModel>> response) {
                if (response.body().success) {
                    RecommendUserListModel list = response.body().data;
                    // Both lists are cached before sorting so other screens can find these users
                    // by id; putAll skips the session user.
                    if (list.normalList != null) {
                        GlobalUserPool.getInstance().putAll(list.normalList);
                    }
                    if (list.recommendList != null) {
                        GlobalUserPool.getInstance().putAll(list.recommendList);
                    }
                    sort(list, _listener, _method);
                } else {
                    _listener.onFailure();
                }
            }
        });
    }

    /**
     * Builds the tab order: 13 fixed tabs, NEAREST only when both latitude and longitude are
     * non-zero, and the two album tabs only for male users, giving 13 to 16 tabs before HOT is
     * added.
     */
    public static List<MemberListTab> getTabList() {
        List<MemberListTab> tabList = new ArrayList<>();

        tabList.add(MemberListTab.LANG_B00);
        tabList.add(MemberListTab.LANG_B01);
        tabList.add(MemberListTab.LANG_B02);
        tabList.add(MemberListTab.LANG_B03);
        tabList.add(MemberListTab.LANG_B04);
        tabList.add(MemberListTab.LANG_B05);
        tabList.add(MemberListTab.LANG_B06);
        tabList.add(MemberListTab.LANG_B07);

        tabList.add(MemberListTab.LOGIN);
        tabList.add(MemberListTab.NEW);
        tabList.add(MemberListTab.FOREGIN);

        tabList.add(MemberListTab.DATE_KOR);
        tabList.add(MemberListTab.DATE_FOREGIN);

        if (UserSession.getInstance().user.getLatitude() != 0.0 && UserSession.getInstance().user.getLongitude() != 0.0) {
            tabList.add(MemberListTab.NEAREST);
        }

        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            tabList.add(MemberListTab.ALBUM_KOR);
            tabList.add(MemberListTab.ALBUM_FOREGIN);
        }

        // Shuffling happens before HOT is inserted, so HOT is always first and the rest change
        // order on every call; e.g. a male user with a location gets 17 tabs.
        Collections.shuffle(tabList);
        tabList.add(0, MemberListTab.HOT);

        return tabList;
    }

    /**
     * Tabs with no case of their own fall to the default and keep server order. The AsyncTask
     * branches sort off the main thread and call the listener from onPostExecute; HOT, PUBLISHER
     * and the default call it directly inside onResponse.
     */
    private void sort(RecommendUserListModel source, RecommendListListener listener, MemberListTab method) {
        switch (method) {
            case ALBUM_FOREGIN:
            case ALBUM_KOR: {
                final RecommendUserListModel _source = source;
                final RecommendListListener _listener = listener;
                final MemberListTab _method = method;

                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // The album ordering applies only to male users; for anyone else the list
                        // keeps server order.
                        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
                            Collections.sort(_source.normalList, new AlbumComparator());
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        _listener.onGetList(_source.normalList, _method);
                    }
                }.execute();
                break;
            }
            case AGE20:
            case AGE30:
            case AGE40: {
                final RecommendUserListModel _source = source;
                final RecommendListListener _listener = listener;
                final MemberListTab _method = method;

                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        Collections.sort(_source.normalList, new LoginTimeComparator());
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        _listener.onGetList(_source.normalList, _method);
                    }
                }.execute();
                break;
            }
            // HOT reads recommendList rather than normalList, unwraps each RecommendUser, and
            // sorts on the current thread.
            case HOT: {
                List<UserModel> result = new ArrayList<>();
                for (RecommendUser recU : source.recommendList) {
                    result.add(recU.user);
                }

                Collections.sort(result, new LoginTimeComparator());

                listener.onGetList(result, method);
                break;
            }
            case NEAREST: {
                final RecommendUserListModel _source = source;
                final RecommendListListener _listener = listener;
                final MemberListTab _method = method;

                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Sorting by login first matters: the bands below are filled in list
                        // order, so inside each distance band users keep the comparator's login
                        // order.
                        Collections.sort(_source.normalList, new LoginTimeComparator());

                        List<UserModel> meter5Klist = new ArrayList<>();
                        List<UserModel> meter30Klist = new ArrayList<>();
                        List<UserModel> meter80Klist = new ArrayList<>();
                        List<UserModel> meter150Klist = new ArrayList<>();
                        List<UserModel> meter300Klist = new ArrayList<>();
                        List<UserModel> distantlist = new ArrayList<>();

                        // Bands are half-open and checked in order: 4,999 m lands in the first
                        // band, exactly 5,000 m in the second, and 300,000 m or more in the last.
                        for (UserModel user : _source.normalList) {
                            if (user.getMeters() < 5000) {
                                meter5Klist.add(user);
                            } else if (user.getMeters() < 30000) {
                                meter30Klist.add(user);
                            } else if (user.getMeters() < 80000) {
                                meter80Klist.add(user);
                            } else if (user.getMeters() < 150000) {
                                meter150Klist.add(user);
                            } else if (user.getMeters() < 300000) {
                                meter300Klist.add(user);
                            } else {
                                distantlist.add(user);
                            }
                        }

                        // Refills the same list object, so the list given to the listener is the
                        // one held by the response model.
                        _source.normalList.clear();
                        _source.normalList.addAll(meter5Klist);
                        _source.normalList.addAll(meter30Klist);
                        _source.normalList.addAll(meter80Klist);
                        _source.normalList.addAll(meter150Klist);
                        _source.normalList.addAll(meter300Klist);
                        _source.normalList.addAll(distantlist);

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        _listener.onGetList(_source.normalList, _method);
                    }
                }.execute();

                break;
            }
            case PROVINCE: {
                final RecommendUserListModel _source = source;
                final RecommendListListener _listener = listener;
                final MemberListTab _method = method;

                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Shuffling first randomizes order inside the near and far groups, since
                        // sortByLocation keeps relative order.
                        Collections.shuffle(_source.normalList);
                        sortByLocation(_source.normalList);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        _listener.onGetList(_source.normalList, _method);
                    }
                }.execute();
                break;
            }
            // PUBLISHER shuffles and then falls through to default, which delivers the list.
            case PUBLISHER:
                Collections.shuffle(source.normalList);
            default:
                listener.onGetList(source.normalList, method);
                break;
        }
    }

    /**
     * Stable partition: users whose province and city both match the session user come first in
     * their current order, then everyone else. A null session city is compared as an empty string.
     */
    private void sortByLocation(List<UserModel> list) {
        String province = UserSession.getInstance().user.getProvince();
        String city = UserSession.getInstance().user.getCity() != null ? UserSession.getInstance().user.getCity() : "";

        List<UserModel> nearBy = new ArrayList<>();
        List<UserModel> farAway = new ArrayList<>();

        for (UserModel user : list) {
            if (user.getProvince().equals(province) && user.getCity().equals(city)) {
                nearBy.add(user);
            } else {
                farAway.add(user);
            }
        }

        list.clear();
        list.addAll(nearBy);
        list.addAll(farAway);
    }

    /**
     * Orders by getLastLoggedInTime in reverse case-insensitive string order, e.g. "b" before "a";
     * strings equal ignoring case fall back to case-sensitive ascending order. A pair with a null
     * user compares as equal.
     */
    class LoginTimeComparator implements Comparator<UserModel> {
        @Override
        public int compare(UserModel u1, UserModel u2) {
            if (u1 != null && u2 != null) {
                String s1 = u1.getLastLoggedInTime();
                String s2 = u2.getLastLoggedInTime();

                int c = String.CASE_INSENSITIVE_ORDER.compare(s2, s1);


                if (c == 0)
                    return s1.compareTo(s2);
                return c;
            }
            return 0;
        }
    }

    /**
     * Same ordering as LoginTimeComparator, applied to lastAlbumCreatedAt.
     */
    class AlbumComparator implements Comparator<UserModel> {
        @Override
        public int compare(UserModel u1, UserModel u2) {
            String s1 = u1.lastAlbumCreatedAt();
            String s2 = u2.lastAlbumCreatedAt();

            int c = String.CASE_INSENSITIVE_ORDER.compare(s2, s1);

            if (c == 0)
                return s1.compareTo(s2);
            return c;
        }
    }

    /**
     * onGetList receives the ordered users together with the tab they were requested for, so one
     * listener can serve several tabs.
     */
    public interface RecommendListListener {
        void onFailure();
        void onGetList(List<UserModel> result, MemberListTab method);
    }
}
