/*
 * Shared base for profile-screen presenters. Each subclass builds its profile view in bind and
 * updates it in refresh, then calls addToContainer to place that view in the activity's container
 * at full width and content height. enableViews makes a group of views visible and gives every one
 * of them the same click listener.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;

public abstract class BaseProfilePresenter {
    private ProfileActivity activity;

    public BaseProfilePresenter(ProfileActivity activity) {
        this.activity = activity;
    }

    protected void enableViews(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }

    public abstract void bind();

    public void addToContainer(View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        activity.containerView.addView(view);
    }

    protected void logDebug(String debugMsg) {
        Log.d(getClass().getName(), debugMsg);
    }

    public abstract void refresh();
}
