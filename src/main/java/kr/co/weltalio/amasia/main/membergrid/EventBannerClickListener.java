/*
 * Opens the event detail screen for a tapped banner page and passes the matching event from the
 * fragment's loaded main info.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.main.membergrid.event.EventDetailActivity;
import kr.co.weltalio.amasia.model.MainEventModel;

class EventBannerClickListener implements View.OnClickListener {
    EventBannerClickListener(MemberGridFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored; the tag is used as the index into mainInfo's
        // events list.
        if (v.getTag() instanceof Integer) {
            int idx = (Integer) v.getTag();
            MainEventModel event = this.fragment.mainInfo.getEvents().get(idx);
            Intent intent = new Intent(this.fragment.getContext(), EventDetailActivity.class);
            intent.putExtra("event", event);
            this.fragment.startActivity(intent);
        }
    }

    final MemberGridFragment fragment;
}
