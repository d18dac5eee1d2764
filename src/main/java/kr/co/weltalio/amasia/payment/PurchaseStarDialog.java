/*
 * Bottom-anchored dialog that shows the user's star balance and lists the star packages from
 * UserSession.starPurchases in up to eight rows. onCreate binds the views and fills one row per
 * package. When a row is tapped, starBtnClick stores that package's bonus, total stars and price
 * in fields, then opens a titled OK/Cancel confirmation. The confirmation's right button is wired
 * to a PurchaseConfirmListener that was built with this dialog when the dialog was constructed.
 */
package kr.co.weltalio.amasia.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class PurchaseStarDialog extends Dialog {

    /**
     * Shows the current star balance. ButterKnife.bind assigns it in onCreate, before it is read.
     */
    TextView userStarView;


    /**
     * Holds the eight package rows in star_layout1 to star_layout8 order. Row i displays
     * starPurchases entry i, so the two lists' indexes must line up.
     */
    List<LinearLayout> purchaseStarLayous;

   /**
    * starBtnClick sets these two fields: totalStar is the base stars plus the bonus, and price is
    * the package price shown in pins. For example, 1000 stars with a 100 bonus at 5000 pins gives
    * totalStar 1100 and price 5000.
    */
   int totalStar = 0;
   int price = 0;
   /**
    * Bonus of the last chosen package, used to compute totalStar. In onCreate a local TextView
    * with the same name hides this field.
    */
   private int bonus = 0;
    /**
     * The constructor's context, used to load the string resources in starBtnClick.
     */
    Context context;

    public interface PurchaseStarListener {
        void onPurchased(int starAmount);
        void onClosed();
    }

    PurchaseStarListener purchaseListener;

    public void setPurchaseListener(PurchaseStarListener listener) {
        this.purchaseListener = listener;
    }

    /**
     * The constructor drops the title bar and makes the window background transparent.
     * requestWindowFeature has to run before any content is set, and content is set later, in
     * onCreate.
     */
    public PurchaseStarDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.context = context;
    }

    void onClickCloseBtn() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_star);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Anchors the dialog to the bottom edge and clears the dim flag, so the screen behind is
        // not darkened.
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);

        // Binding must come before the lines below, because they use userStarView and
        // purchaseStarLayous.
        ButterKnife.bind(this);
        userStarView.setText(NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().user.getStar()));
        // Each package makes its row visible and fills the row's child views found by the tags
        // star, bonus and price. More than eight packages would index past the end of the row
        // list.
        for(int i = 0; i < UserSession.getInstance().starPurchases.size(); i++)
        {
            purchaseStarLayous.get(i).setVisibility(View.VISIBLE);

            TextView star = (TextView) purchaseStarLayous.get(i).findViewWithTag("star");
            TextView bonus = (TextView) purchaseStarLayous.get(i).findViewWithTag("bonus");
            TextView price = (TextView) purchaseStarLayous.get(i).findViewWithTag("price");

            star.setText(NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().starPurchases.get(i).getStar()));
            price.setText("" + NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().starPurchases.get(i).getPrice()) + "Pin");

            // A zero bonus hides the badge but keeps its space, because it uses INVISIBLE rather
            // than GONE. Otherwise the badge shows a value such as +1,000.
            if(UserSession.getInstance().starPurchases.get(i).getBonus() == 0)
                bonus.setVisibility(View.INVISIBLE);
            else
                bonus.setText("+" + NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().starPurchases.get(i).getBonus()));
        }
    }

    /**
     * The tapped row's id selects the package: star_layout1 is entry 0, up to star_layout8 as
     * entry 7. An id matching no case leaves the previous choice, or the initial zeros, in the
     * fields, and the confirmation still opens.
     */
    void starBtnClick(View starBtn) {
        switch (starBtn.getId()) {
            case R.id.star_layout1: {
                bonus = UserSession.getInstance().starPurchases.get(0).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(0).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(0).getPrice();
                break;
            }
            case R.id.star_layout2: {
                bonus = UserSession.getInstance().starPurchases.get(1).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(1).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(1).getPrice();
                break;
            }
            case R.id.star_layout3: {
                bonus = UserSession.getInstance().starPurchases.get(2).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(2).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(2).getPrice();
                break;
            }
            case R.id.star_layout4: {
                bonus = UserSession.getInstance().starPurchases.get(3).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(3).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(3).getPrice();
                break;
            }
            case R.id.star_layout5: {
                bonus = UserSession.getInstance().starPurchases.get(4).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(4).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(4).getPrice();
                break;
            }
            case R.id.star_layout6: {
                bonus = UserSession.getInstance().starPurchases.get(5).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(5).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(5).getPrice();
                break;
            }
            case R.id.star_layout7: {
                bonus = UserSession.getInstance().starPurchases.get(6).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(6).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(6).getPrice();
                break;
            }
            case R.id.star_layout8: {
                bonus = UserSession.getInstance().starPurchases.get(7).getBonus();
                totalStar = UserSession.getInstance().starPurchases.get(7).getStar() + bonus;
                price = UserSession.getInstance().starPurchases.get(7).getPrice();
                break;
            }
        }

        // The title shows the current formatted star balance. The body shows the total stars and
        // the price with US grouping, for example 1,100 and 5,000.
        BasicDialog dialog = BasicDialogFactory.createTitledOkCancelDialog(getContext(),
                String.format(context.getString(R.string.star_dialog_title), UserSession.getInstance().user.getFormattedStar()),
                String.format(context.getString(R.string.star_dialog_info),
                        NumberFormat.getNumberInstance(Locale.US).format(totalStar),
                        NumberFormat.getNumberInstance(Locale.US).format(price)));
        // Only the right button gets a listener here, and confirming goes through the shared
        // confirmClickListener.
        dialog.setRightListener(confirmClickListener);
        dialog.show();
    }

    /**
     * Created once, when the dialog is constructed, and holds a reference to this dialog.
     */
    View.OnClickListener confirmClickListener = new PurchaseConfirmListener(this);
}
