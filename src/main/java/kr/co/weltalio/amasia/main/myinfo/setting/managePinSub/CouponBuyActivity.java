/*
 * Lists gift coupons the user can buy with points, priced according to the user's grade. onCreate
 * works out a rate from the grade and the INTENT_HAS_BANK extra, shows the point balance, attaches
 * the adapter to the inumbers list and loads products for the user's country. The three ranking
 * buttons restyle the tab bar and reload with a new sort value. Server results go to
 * CouponBuyCallback or CouponBuyLoadCallback, and row taps go to CouponItemClickListener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.CoufunProductModel;
import kr.co.weltalio.amasia.model.InumberList;
import kr.co.weltalio.amasia.model.InumberModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Country;

import retrofit2.Call;
import retrofit2.Callback;

public class CouponBuyActivity extends AMActivity {
    /**
     * The sort values sent with the product request; OnClickeBtn picks one per button.
     */
    private String sortPriority = "priority";
    private String orderDesc = "DESC";
    private String orderAsc = "ASC";
    Button hotRankingBtn;
    Button heightRankingBtn;
    Button lowPriceRankingBtn;
    /**
     * Underlines under the ranking buttons: the selected one is drawn in maincolor and the others
     * in the line color.
     */
    View hotBtnLine;
    View heightBtnLine;
    View priceBtnLine;
    TextView pinTextView;
    ListView couponeListView;

    CouponListAdapter couponAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new CouponItemClickListener(this);
    private ArrayList<CoufunProductModel> products = new ArrayList();
    /**
     * The adapter keeps this same list object, so rows appear only when items are added to this
     * list in place, not when the field is reassigned.
     */
    ArrayList<InumberModel> inumbers = new ArrayList();
    int pageIndex = 0;
    int maxPrice = 0;
    /**
     * Set from the session user in onCreate before the first loadProducts, which dereferences it.
     */
    Country locale = null;
    boolean autoLoad = true;
    /**
     * A fraction added on top of each sell price and shown as a percent; it is set once in
     * onCreate.
     */
    double discountRate;

    class CouponListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<InumberModel> items;

        public CouponListAdapter(Context context, ArrayList<InumberModel> data) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            this.items = data;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they shift whenever the list changes.
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new CouponViewHolder();
                view = this.inflater.inflate(R.layout.item_coupone_buy_list_item, parent, false);
                holder.bindViews(view);
                view.setTag(holder);
            } else {
                holder = (CouponViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.image.loadImageByGender(((InumberModel) this.items.get(position)).getImageUrl(), null, null);
            holder.nameText.setText(((InumberModel) this.items.get(position)).getCouponName());
            // Price is the sell price plus the sell price times discountRate, and the int cast
            // below truncates it to a whole number. For example, sellPrice 10000 at rate 0.05
            // gives 10500, shown as "10,500" with US grouping, and the percent shown is (int)(0.05
            // * 100) = 5.
            double price = ((InumberModel) this.items.get(position)).getSellPrice() + (((InumberModel) this.items.get(position)).getSellPrice() * CouponBuyActivity.this.discountRate);
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            price = (double) ((int) price);
            String info = String.format(CouponBuyActivity.this.getString(R.string.pin_management_list_commm_info), new Object[]{nf.format(price), Integer.valueOf((int) (CouponBuyActivity.this.discountRate * 100.0d))});
            holder.priceText.setText(info);
            // The use term is formatted with US digit grouping, so 1000 shows as "1,000".
            holder.validDateText.setText(String.format(CouponBuyActivity.this.getString(R.string.pin_management_list_item_info1), new Object[]{NumberFormat.getNumberInstance(Locale.US).format(((InumberModel) this.items.get(position)).getUseTerm())}));
            return view;
        }
    }

    class CouponViewHolder {
        private GradeImageView image;
        private TextView nameText;
        private TextView priceText;
        private TextView validDateText;

        CouponViewHolder() {
        }

        public void bindViews(View view) {
            this.image = (GradeImageView) view.findViewById(R.id.coupon_list_item_image);
            this.nameText = (TextView) view.findViewById(R.id.coupon_list_item_coupon_name);
            this.priceText = (TextView) view.findViewById(R.id.coupon_list_item_price);
            this.validDateText = (TextView) view.findViewById(R.id.coupon_list_item_valid_date);
        }
    }

    /**
     * Starts from the grade's commission rate. Without bank info, GRADE2 and GRADE3 add 0.04,
     * GRADE1, GRADE4 and GRADE5 add 0.05, and any other grade adds nothing. For example, a
     * commission rate of 0.10 on GRADE4 without bank gives 0.15.
     */
    private double getGradeRate(boolean hasBank) {
        double discount = UserSession.getInstance().user.getGrade().getCommissionRate();
        // 은행 정보가 없으면 등급별로 비율 추가
        if (!hasBank) {
            switch (UserSession.getInstance().user.getGrade()) {
                case GRADE2:
                case GRADE3:
                    discount += 0.04d;
                    break;
                case GRADE1:
                case GRADE4:
                case GRADE5:
                    discount += 0.05d;
                    break;
            }
        }
        return discount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_buy);
        setActionBarTitleRes(R.string.pin_management_giftcon);
        // A missing extra counts as having no bank, so the grade's extra rate is added.
        this.discountRate = getGradeRate(getIntent().getBooleanExtra("INTENT_HAS_BANK", false));
        this.pinTextView.setText(UserSession.getInstance().user.getFormattedPin() + "P");
        this.couponAdapter = new CouponListAdapter(this, this.inumbers);
        this.couponeListView.setAdapter(this.couponAdapter);
        this.couponeListView.setOnItemClickListener(this.itemClickListener);
        this.locale = UserSession.getInstance().user.getLocale();
        // Korea gets 20000, and every other country gets 50000.
        this.maxPrice = this.locale.isKorea() ? 20000 : 50000;
        // The first load uses the "priority" sort, which matches the hot ranking tab.
        loadProducts(this.sortPriority);
    }

    private void loadProducts(String sort) {
        Call<AMResponse<InumberList>> call;
        Callback<AMResponse<InumberList>> callback;
        // Korea uses CouponBuyCallback, while Japan and Taiwan share CouponBuyLoadCallback. Any
        // other country sends no request.
        if (this.locale.isKorea()) {
            call = RetrofitService.getApiWithActivity(this).inumberProducts(UserSession.getInstance().getToken(), sort, UserSession.getInstance().user.getUserId());
            callback = new CouponBuyCallback(this, this);
        } else if (this.locale.isJapan()) {
            call = RetrofitService.getApiWithActivity(this).inumberJPProducts(UserSession.getInstance().getToken(), sort, UserSession.getInstance().user.getUserId());
            callback = new CouponBuyLoadCallback(this, this);
        } else if (this.locale.isTaiwan()) {
            call = RetrofitService.getApiWithActivity(this).inumberTWProducts(UserSession.getInstance().getToken(), sort, UserSession.getInstance().user.getUserId());
            callback = new CouponBuyLoadCallback(this, this);
        } else {
            return;
        }
        call.enqueue(callback);
    }

    /**
     * Each ranking button highlights its own text and underline, dims the other two, and reloads
     * with its sort value: height ranking sends "DESC", hot ranking "priority" and low price
     * "ASC". Any other view id returns without loading.
     */
    void OnClickeBtn(View v) {
        String order;
        switch (v.getId()) {
            case R.id.coupon_height_ranking_btn:
                this.hotRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                this.heightRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
                this.lowPriceRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                this.hotBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                this.heightBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
                this.priceBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                order = this.orderDesc;
                break;
            case R.id.coupon_hot_ranking_btn:
                this.hotRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
                this.heightRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                this.lowPriceRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                this.hotBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
                this.heightBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                this.priceBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                order = this.sortPriority;
                break;
                case R.id.coupon_low_price_ranking_btn:
                    this.hotRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                    this.heightRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                    this.lowPriceRankingBtn.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
                    this.hotBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                    this.heightBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                    this.priceBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
                    order = this.orderAsc;
                    break;
                default:
                    return;
        }
        // Reloading goes through loadProducts, so its per-country rules apply again, and an
        // unsupported country sends nothing.
        loadProducts(order);
    }
}
