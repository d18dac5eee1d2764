/*
 * Shows the user's pin balance, a last-week history list with an earned tab and a used tab, and
 * entry points to authentication, gift cards and pin exchange. onResume re-reads the balance and
 * asks the server for bank and exchange info; bankExchange holds that result for later clicks. All
 * clicks meet in OnClickeBtn, which switches on the view id. The gift-card path picks phone
 * certification or selfie certification by the user's country. A camera capture keeps its file
 * path in pendingImagePath, saves it across recreation, and uploads the file when the result comes
 * back.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.session.UserSession;
import butterknife.BindView;
import butterknife.OnClick;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.ExchangeApplicationActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.ManagePinAUTActivity;
import kr.co.weltalio.amasia.model.BankExchangeModel;
import kr.co.weltalio.amasia.model.BankModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class PinManagementActivity extends AMActivity {

  @BindView(R.id.manage_pin_count)
  TextView pinCount;

  @BindView(R.id.manage_pin_list_textview)
  TextView listTextInfo;

  @BindView(R.id.manage_pin_listview)
  ListView listView;

  @BindView(R.id.manage_pin_save_line)
  View saveBtnLine;

  @BindView(R.id.manage_pin_save_btn)
  Button saveBtn;

  @BindView(R.id.manage_pin_use_line)
  View useBtnLine;

  @BindView(R.id.manage_pin_use_btn)
  Button useBtn;

  /**
   * The adapter keeps this same list object, so history must be changed in place and then shown
   * with refreshList; assigning a new list would leave the adapter showing the old one.
   */
  ArrayList<PinHistoryItem> historyItems;

  /**
   * 0 is the earned tab and 1 is the used tab; refreshList picks its header text from this value.
   */
  int selectedTab = 0;

  private PinHistoryAdapter historyAdapter;

  /**
   * Stays null until the bank-info request fills it; showExchangeStatus and the authentication
   * click both handle null.
   */
  BankExchangeModel bankExchange;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the camera file path so a photo result that arrives after the activity is recreated
    // can still be uploaded.
    if (savedInstanceState != null) {
      pendingImagePath = savedInstanceState.getString("pendingImagePath", "");
    }
    setContentView(R.layout.activity_my_info_manage_pin);
    setActionBarTitleRes(R.string.manage_pin_title);

    historyItems = new ArrayList<>();
    listTextInfo.setText(getString(R.string.manage_pin_list_info1));

    historyAdapter = new PinHistoryAdapter(this, historyItems);
    listView.setAdapter(historyAdapter);

    // Read once here; OnClickeBtn uses it for gift-card routing, so a click before onCreate
    // finishes is not expected.
    userLocale = UserSession.getInstance().user.getLocale();
    // 한국,일본, 대만 기프트카드
    if(userLocale.isKorea()
            || userLocale.isJapan()
            || userLocale.isTaiwan()) {
      // Gift cards are offered only to Korea, Japan and Taiwan users; every other country has the
      // entry hidden.
      findViewById(R.id.manage_pin_giftcard_layout).setVisibility(View.VISIBLE);
    } else {
      findViewById(R.id.manage_pin_giftcard_layout).setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Re-read on every resume, so the balance is current after returning from the exchange or
    // authentication screens.
    pinCount.setText(UserSession.getInstance().user.getFormattedPin() + "P");

    requestBankInfo();
  }

  @OnClick({R.id.manage_pin_save_btn, R.id.manage_pin_use_btn, R.id.manage_pin_top_btn,
      R.id.manage_pin_authentication_layout, R.id.manage_pin_giftcard_layout,
      R.id.manage_pin_exchange_layout})
  void OnClickeBtn(View view) {
    // The two tab cases swap text and underline colors, set selectedTab, then request that tab's
    // history.
    switch (view.getId()) {
      case R.id.manage_pin_use_btn:
        saveBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
        useBtn.setTextColor(ContextCompat.getColor(this, R.color.maincolor));

        saveBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
        useBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));

        selectedTab = 1;
        requestExpensePayments();
        break;
      case R.id.manage_pin_save_btn:
        saveBtn.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
        useBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));

        saveBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
        useBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));

        selectedTab = 0;
        requestPayments();
        break;
      case R.id.manage_pin_top_btn:
        listView.smoothScrollToPosition(0);
        break;
      case R.id.manage_pin_authentication_layout:
        logDebug("aut");
        Intent intent = new Intent(this, ManagePinAUTActivity.class);
        // Passes a null extra when bank info has not arrived yet, so the next screen must accept a
        // missing bank.
        intent.putExtra("INTENT_BANK_INFO", bankExchange == null ? null : bankExchange.getBank());
        startActivity(intent);
        break;
      case R.id.manage_pin_giftcard_layout:
        logDebug("giftcard");
        // 가입 후 15일이 지나야 사용 가능
        UserModel user = UserSession.getInstance().user;
        // The user must be at least 15 days past signup; the dialog shows the date from
        // getStringByPayPermDate(15).
        if(!user.isValidSinceSignupByDays(15)) {
          showDialog(String.format(getString(R.string.pin_management_dialog_15days),
                  user.getStringByPayPermDate(15)));
        } else {
          // 대한민국 국민은 번호인증
          if(userLocale.isKorea()) {
            requestCertifiedInfo();
          } else if(userLocale.isJapan() || userLocale.isTaiwan()) {
            // 대한민국 국민이 아닌 경우는 셀피 인증을 받아야 한다.
            requestSelfieCertifiedInfo();
          } else {
            Log.e(PinManagementActivity.class.getName(), "Unknown locale, " + userLocale.getName());
          }
        }
        break;
      case R.id.manage_pin_exchange_layout:
        logDebug("exchange");
        showExchangeStatus();
        break;
    }
  }


  /**
   * Set in onCreate from the session user and never changed afterwards.
   */
  private Country userLocale = null;

  /** 대한민국 번호 인증 */
  private void requestCertifiedInfo() {
    RetrofitService.getApi()
            .getCertifiedInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
            .enqueue(new CertificationCallback(this));
  }

  /** 셀피 인증 정보 얻기 */
  private void requestSelfieCertifiedInfo() {
    RetrofitService.getApi()
            .getSelfieCertifiedInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
            .enqueue(new SelfieCertificationCallback(this));
  }

  /**
   * 사진 등록
   */
  private void uploadImage(String path) {
    FileUploader uploader = new FileUploader();
    // The result goes to PinTokenCallback. "other" is the upload category passed to FileUploader.
    uploader.uploadImage(path, "other", new PinTokenCallback(this));
  }

  private void showDialog(String s) {
    // Made non-cancelable, so the only way to leave the dialog is its right button.
    BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, s);
    dialog.setRightListener(new CloseClickListener(this));
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Sends userId and the uploaded image location as a JSON body, and SelfieSubmitCallback handles
   * the reply.
   */
  final void uploadSelfieImage(String imagePath) {
    JsonParams params = new JsonParams();
    params.put("userId", UserSession.getInstance().user.getUserId());
    params.put("imageUrl", imagePath);

    RetrofitService.getApiWithActivity(this)
            .addSelfieImage(UserSession.getInstance().getToken(), params.toRequestBody())
            .enqueue(new SelfieSubmitCallback(this, this));
  }

  final void refreshList() {
    // 핀을 사용했는지 획득했는지
    if (selectedTab == 0) {
      listTextInfo.setText(getString(R.string.manage_pin_list_info1));
    } else if (selectedTab == 1) {
      listTextInfo.setText(getString(R.string.manage_pin_list_info2));
    }
    // set list visibility
    listView.setVisibility(historyItems.size() == 0 ? View.GONE : View.VISIBLE);
    historyAdapter.notifyDataSetChanged();
  }

  class PinHistoryAdapter extends BaseAdapter {
    private ArrayList<PinHistoryItem> items;
    private LayoutInflater inflater;

    public PinHistoryAdapter(Context context, ArrayList<PinHistoryItem> items) {
      this.inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.items = items;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int position) {
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Rows have no stable ids, so the position is used as the id.
      return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
      PinHistoryViewHolder holder = null;
      View v = view;
      // View-holder reuse: a fresh row is inflated and tagged with its holder once, and recycled
      // rows get their holder back from the tag.
      if (v == null) {
        holder = new PinHistoryViewHolder();
        v = inflater.inflate(R.layout.item_manage_pin_list, viewGroup, false);
        holder.bindViews(v);
        v.setTag(holder);
      } else {
        holder = (PinHistoryViewHolder) v.getTag();
      }
      holder.dateView.setText(items.get(position).date);
      holder.topicView.setText(items.get(position).topic);
      holder.pinView.setText(items.get(position).pin);
      return v;
    }
  }

  class PinHistoryViewHolder {
    private TextView dateView;
    private TextView topicView;
    private TextView pinView;

    public void bindViews(View view) {
      dateView = (TextView) view.findViewById(R.id.manage_pin_listview_item_date);
      topicView = (TextView) view.findViewById(R.id.manage_pin_listview_item_topic);
      pinView = (TextView) view.findViewById(R.id.manage_pin_listview_item_pin);
    }
  }

  /**
   * 거래 내역 리퀘스트
   */

  final void requestExpensePayments() {
    String userId = UserSession.getInstance().user.getUserId();
    RetrofitService.getApiWithActivity(this)
            .getLastWeekExpensePayments(UserSession.getInstance().getToken(), userId)
            .enqueue(new PaymentHistoryCallback(this, this));
  }

  final void requestPayments() {
    String userId = UserSession.getInstance().user.getUserId();
    // 획득 , 양도내역을 가져옴
    RetrofitService.getApiWithActivity(this)
            .getLastWeekPayments(UserSession.getInstance().getToken(), userId)
            .enqueue(new PaymentListCallback(this, this));
  }

  private void showExchangeStatus() {
    String message = "";
    // Exchange needs a bank record that an admin has set to ACCEPT; a missing record or any other
    // status only shows a toast.
    if(bankExchange == null || bankExchange.getBank() == null ||
            bankExchange.getBank().getStatus() != BankModel.Status.ACCEPT) {
      // 어드민 승인 안됨.
      Toast.makeText(this, getString(R.string.manage_pin_no_auth), Toast.LENGTH_SHORT).show();
    } else {
      // 어드민 승인 됨. 기존 핀교환 신청여부를 알아본다.
      if(bankExchange.hasExchange()) {
        // 기 핀교환이 신청되었다면 내용을 뿌려준다.
        String pin = NumberFormat.getNumberInstance(Locale.US).format(bankExchange.getExchange().getPin());
        // Users outside Korea see the amount divided by the startup currency rate; for example,
        // 12000 with a rate of 10 shows as "1,200".
        if(!UserSession.getInstance().user.getLocale().isKorea()) {
          // 코리아가 아닌경우 현재 통화량으로 나누어 보여준다.
          int currency = UserSession.getInstance().startup.getCurrency();
          pin = NumberFormat.getNumberInstance(Locale.US)
                  .format(bankExchange.getExchange().getPin() / currency);
        }
        String createdAt = bankExchange.getExchange().getCreatedAt();
        String exchangeType = bankExchange.getExchange().getType(this);
        String bankName = bankExchange.getBank().getBankName();
        String name = bankExchange.getBank().getName();
        String bankNumber = bankExchange.getBank().getBankNumber();

        // The argument order must match the placeholders in manage_pin_exchange_waiting.
        message = String.format(getString(R.string.manage_pin_exchange_waiting),
                pin, createdAt, exchangeType, bankName, name, bankNumber);

        BasicDialogFactory.createMessageDialog(this, message).show();
      } else {
        // start exchange application
        // 기 핀교환이 없다면 교환신청 액티비티로 넘어간다.
        Intent intent = new Intent(this, ExchangeApplicationActivity.class);
        intent.putExtra("INTENT_BANK_INFO", bankExchange.getBank());
        startActivity(intent);
      }
    }
  }

  private void requestBankInfo() {
    String userId = UserSession.getInstance().user.getUserId();

    // The result is handled by BankExchangeCallback; until it arrives, bankExchange keeps its
    // previous value.
    RetrofitService.getApiWithActivity(this)
            .getBankInfo(UserSession.getInstance().getToken(), userId)
            .enqueue(new BankExchangeCallback(this));
  }

  // 카메라 앱 열기
  final void launchCamera() {

    Intent callCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // The file name is the current milliseconds with the first five digits dropped; for example,
    // "1234567890123" becomes "67890123".
    String cameraFileName = String.valueOf(System.currentTimeMillis()).substring(5);
    String storage = getExternalCacheDir().getPath() + "/";
    File photoFile = new File(storage, cameraFileName);

    // The authority must equal a FileProvider declared as the package name plus ".provider", or
    // getUriForFile throws.
    Uri outputUri = FileProvider.getUriForFile(this,
            getApplicationContext().getPackageName() + ".provider",
            photoFile);
    callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

    // Set before the camera starts, because onActivityResult has only this field to find the
    // photo.
    pendingImagePath = storage + cameraFileName;
    startActivityForResult(callCameraIntent, 1001);
  }

  private String pendingImagePath = "";

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so the path survives when the camera app's run causes this activity to be recreated.
    outState.putString("pendingImagePath", pendingImagePath);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed capture uploads nothing, and pendingImagePath keeps the old value.
    if(resultCode == Activity.RESULT_OK) {
      if(requestCode == 1001) {
        uploadImage(pendingImagePath);
      }
    }
  }

  /**
   * One history row, stored as strings that are already formatted for display.
   */
  class PinHistoryItem {
    String date;
    String topic;
    String pin;

    public PinHistoryItem(String date, String topic, String pin) {
      this.date = date;
      this.topic = topic;
      this.pin = pin;
    }
  }
}
