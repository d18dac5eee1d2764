/*
 * Handles a successful report reply by showing a confirmation toast and choosing the next step.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

class ReportResponseCallback extends AMCallback<AMResponse<JsonElement>> {
  final ReportActivity activity;

  ReportResponseCallback(ReportActivity activity, AMActivity amActivity) {
    // The activity goes to the base callback as well as being kept for the calls below.
    super(amActivity);
    this.activity = activity;
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    Toast.makeText(activity, activity.getString(R.string.member_list_report_ok), Toast.LENGTH_SHORT).show();

    // Blocking is attempted only if the checkbox is ticked and the existing chat socket is
    // connected; otherwise the screen just finishes.
    if (activity.blockCheckBox.isChecked() && ChatSocketManager.getExistingInstance().isConnected()) {
      activity.blockReportedUser();
    } else {
      activity.finish();
    }
  }

  @Override
  public void onFailure(Throwable t) {

  }
}
