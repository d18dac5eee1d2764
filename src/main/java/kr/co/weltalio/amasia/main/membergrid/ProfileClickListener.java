/*
 * Opens the profile screen for the recommended user held in the fragment's mainInfo, passing that
 * user's id under the "INTENT_PROFILE_ACTIVITY" extra.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;

class ProfileClickListener implements View.OnClickListener {

	final MemberGridFragment fragment;

	ProfileClickListener(MemberGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
		intent.putExtra("INTENT_PROFILE_ACTIVITY", fragment.mainInfo.getRecommendUser().getUserId());
		fragment.startActivity(intent);
	}

}
