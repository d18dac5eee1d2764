/*
 * Handles the startup answer for SplashActivity. A failed call or unsuccessful body shows a
 * network dialog whose button exits the process, and maintenance shows its text with an exit
 * button. A forced update that activity.isVersionNewer accepts shows an uncancellable upgrade
 * dialog. Otherwise six JSON strings are parsed into UserSession purchase and ID lists before
 * handleEvent and checkLogin run.
 */
package kr.co.weltalio.amasia.account;

import android.util.Log;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PurchasePinModel;
import kr.co.weltalio.amasia.model.PurchaseStarModel;
import kr.co.weltalio.amasia.model.StartupModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.JsonArrayUtil;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

class StartupResponseCallback extends AMCallback<AMResponse<StartupModel>> {
    final SplashActivity activity;

    StartupResponseCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // Receives null when onResponse sees an unsuccessful body and the caught exception when
        // parsing fails; t is not read either way. Cancelling activity.timer drops any tasks still
        // scheduled on it.
        activity.hideLoadingDialog();
        activity.timer.cancel();
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(activity, activity.getResources().getString(R.string.not_connect_network));
        dialog.setRightListener(new StartupExitClickListener(this));
        dialog.show();
    }

    @Override
    public void onResponse(Response<AMResponse<StartupModel>> response) {
        // An unsuccessful body goes to onFailure(null), which gives the same dialog a network
        // error does.
        if (response.body().success) {
            activity.infoText.setText("Get Startup info -------------------- OK!!");

            // Stored before any branch, so the maintenance and force-update paths also leave the
            // new startup model in the session.
            UserSession.getInstance().startup = response.body().data;

            // Maintenance is checked first, so it takes precedence over a forced update; only the
            // exit listener is attached here.
            if (UserSession.getInstance().startup.isMaintenence()) {
                BasicDialog dialog = BasicDialogFactory.createMessageDialog(activity, UserSession.getInstance().startup.getMaintenenceInfo());
                dialog.setRightListener(new SplashExitClickListener(this));
                dialog.show();
            }
            else if(UserSession.getInstance().startup.isForceUpdate()
                    && activity.isVersionNewer(UserSession.getInstance().startup.getCurrentVersion())) {
                activity.timer.cancel();
                activity.hideLoadingDialog();
                BasicDialog dialog = BasicDialogFactory.createCustomOkDialog(activity, activity.getResources().getString(R.string.need_upgrade), activity.getResources().getString(R.string.need_upgrade_btn));
                dialog.setRightListener(new UpgradeClickListener(this));
                // setCancelable(false) keeps the back key from dismissing the dialog, leaving
                // UpgradeClickListener on the right button as its action.
                dialog.setCancelable(false);
                dialog.show();
            }
            else {
                UserSession.getInstance().locale = UserSession.getInstance().startup.getPaymentKey();
                UserSession.getInstance().setKoreanValue(UserSession.getInstance().startup.getDayPin());
                UserSession.getInstance().setEnglishValue(UserSession.getInstance().startup.getDayPinGlobal());
                UserSession.getInstance().setKoreanValue(UserSession.getInstance().startup.getNewDayPin());
                try {
                    // Each of the six strings must hold a JSON object; a malformed one throws, and
                    // the catch below turns that into onFailure and the exit dialog.
                    JSONObject pin = new JSONObject(UserSession.getInstance().startup.getPinInfo());
                    Log.d("PIN", pin.toString());
                    JSONObject star = new JSONObject(UserSession.getInstance().startup.getStarInfo());
                    Log.d("STAR", star.toString());
                    JSONObject style = new JSONObject(UserSession.getInstance().startup.getStyleInfo());
                    Log.d("STYLE", style.toString());
                    JSONObject restrictWords = new JSONObject(UserSession.getInstance().startup.getRestrictWords());
                    Log.d("RESTRICT_WORDS", restrictWords.toString());
                    JSONObject restrictIds = new JSONObject(UserSession.getInstance().startup.getRestrictIds());
                    Log.d("RESTRICT_IDS", restrictIds.toString());
                    JSONObject masterIds = new JSONObject(UserSession.getInstance().startup.getMasterIds());
                    Log.d("MASTER_IDS", masterIds.toString());

                    // The list is cleared and refilled; add(i, ...) into the emptied list appends,
                    // so items keep their JSON order. Each item needs id, name and numeric price,
                    // pin and bonus, or getString or getInt throws.
                    UserSession.getInstance().pinPurchases.clear();
                    JSONArray array = pin.getJSONArray("pinInfo_v1");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        PurchasePinModel purchase = new PurchasePinModel();
                        purchase.setId(item.getString("id"));
                        purchase.setName(item.getString("name"));
                        purchase.setPrice(item.getInt("price"));
                        purchase.setPin(item.getInt("pin"));
                        purchase.setBonus(item.getInt("bonus"));
                        UserSession.getInstance().pinPurchases.add(i, purchase);
                    }

                    // Same pattern for stars, whose items carry name, star, price and bonus but no
                    // id.
                    UserSession.getInstance().starPurchases.clear();
                    array = star.getJSONArray("starInfo");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        PurchaseStarModel purchase = new PurchaseStarModel();
                        purchase.setName(item.getString("name"));
                        purchase.setStar(item.getInt("star"));
                        purchase.setPrice(item.getInt("price"));
                        purchase.setBonus(item.getInt("bonus"));
                        UserSession.getInstance().starPurchases.add(i, purchase);
                    }

                    // clear() empties the old list object, which any other holder of it sees,
                    // before the field points at a new list built from restrictWords; the next two
                    // blocks do the same from restrictIds into mutedUserIds and masterIds into
                    // recentIds.
                    UserSession.getInstance().blockedUserIds.clear();
                    array = restrictWords.getJSONArray("restrictWords");
                    UserSession.getInstance().blockedUserIds = JsonArrayUtil.toStringList(array);

                    UserSession.getInstance().mutedUserIds.clear();
                    array = restrictIds.getJSONArray("restrictIds");
                    UserSession.getInstance().mutedUserIds = JsonArrayUtil.toStringList(array);

                    UserSession.getInstance().recentIds.clear();
                    array = masterIds.getJSONArray("masterIds");
                    UserSession.getInstance().recentIds = JsonArrayUtil.toStringList(array);

                    // Runs only when every parse above succeeded; if a later parse throws, lists
                    // replaced before it keep their new contents.
                    activity.handleEvent(style);
                    activity.checkLogin();

                } catch(Exception ex) {
                    // Reached for any exception, including ones thrown inside handleEvent or
                    // checkLogin, after infoText already shows OK.
                    ex.printStackTrace();
                    onFailure(ex);
                }
            }
        }
        else {
            onFailure(null);
        }
    }
}
