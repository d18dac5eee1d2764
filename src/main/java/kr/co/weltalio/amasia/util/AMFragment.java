/*
 * Base fragment that gives subclasses logging tagged with the class name, progress helpers that
 * forward to the hosting AMActivity, empty show and hide hooks, and ButterKnife view binding once
 * the activity is created.
 */
package kr.co.weltalio.amasia.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import butterknife.ButterKnife;

public class AMFragment extends Fragment {

    public void logDebug(String message){
        // Tags with the runtime subclass name, so each subclass's output can be filtered
        // separately.
        Log.d(getClass().getName(), message);
    }

    protected void logError(String message){
        Log.e(getClass().getName(), message);
    }

    public void showProgress(){
        if(getActivity() instanceof AMActivity){
            ((AMActivity) getActivity()).dismissLoading();
        }
    }

    public void hideProgress(){
        // Does nothing when the fragment is detached or hosted by another activity type, since
        // instanceof is false for null as well.
        if(getActivity() instanceof AMActivity){
            ((AMActivity) getActivity()).dismissLoading();
        }
    }

    public void clearProgress(){
        if(getActivity() instanceof AMActivity){
            ((AMActivity) getActivity()).showLoadingDialog();
        }
    }

    /**
     * Empty hooks for subclasses to override; nothing in this class calls them.
     */
    public void onFragmentShow(){}

    public void onFragmentHide(){}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding here runs after onCreateView, so getView() already returns the inflated layout
        // the annotated fields are bound to.
        ButterKnife.bind(this, getView());
        logDebug("onCreate Fragment");
    }
}
