package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.style.ApStyleManager;

import kr.co.weltalio.amasia.R;

/**
 * Styles the offer wall SDK screen with the app's main color and a white title, sets a fixed title
 * text, and opens the wall. It then registers an OfferWallCloseListener, so closing the wall
 * triggers a refresh of the user's info.
 */
public class OfferWallLauncher {

    public static void showOfferWall(Context context) {
        ApStyleManager.setThemeColor(ContextCompat.getColor(context, R.color.maincolor));
        ApStyleManager.setOfferwallTitleBackgroundColor(ContextCompat.getColor(context, R.color.maincolor));
        ApStyleManager.setOfferwallTitleColor(ContextCompat.getColor(context, R.color.white));
        ApStyleManager.setOfferwallTitle("무료Pin충전소");
        IgawAdpopcorn.openOfferWall(context);

        // A new listener object is registered on every call, after the wall has been opened.
        IgawAdpopcorn.setEventListener(context, new OfferWallCloseListener(context));
    }
}
