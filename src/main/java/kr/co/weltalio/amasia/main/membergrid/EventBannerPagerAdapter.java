/*
 * Pages event banners for the member grid, with each page showing one event image from the
 * fragment's mainInfo events list, loaded through Picasso. The page view itself is the key handed
 * back to the ViewPager. All images share one click listener, which reads the page position from
 * the view tag.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MainEventModel;

class EventBannerPagerAdapter extends PagerAdapter {

	final MemberGridFragment fragment;
	final LayoutInflater inflater;
	final View.OnClickListener clickListener;

	EventBannerPagerAdapter(MemberGridFragment fragment, LayoutInflater inflater, View.OnClickListener clickListener) {
		this.fragment = fragment;
		this.inflater = inflater;
		this.clickListener = clickListener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		container.removeView((View)view);
	}

	@Override
	public int getCount() {
		// The count is read from the fragment's list on every call, so the list must be filled
		// before the pager is set up, and notifyDataSetChanged is needed after it changes.
		return fragment.mainInfo.getEvents().size();
	}

	@Override
	@NonNull
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// Inflated with a null parent and added to the container by hand below.
		final View view = inflater.inflate(R.layout.item_mainbanner, null);
		final ImageView eventImageView = (ImageView) view.findViewById(R.id.imageview);

		final MainEventModel event = fragment.mainInfo.getEvents().get(position);

		final RequestCreator request = Picasso.get().load(event.getImageUrl());
		request.fit();
		request.centerCrop();
		request.into(eventImageView);

		// The tag carries the position, so the third banner gets 2 and the shared listener can
		// tell which event was tapped.
		eventImageView.setTag(position);
		eventImageView.setOnClickListener(clickListener);
		container.addView(view);

		// The view is its own key, so isViewFromObject compares by identity and destroyItem
		// removes this same view.
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
