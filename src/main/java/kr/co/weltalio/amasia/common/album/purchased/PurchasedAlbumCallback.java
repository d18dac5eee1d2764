/*
 * Handles the album list reply. It stores the server time on both the adapter and the activity. On
 * an empty reply it shows the empty view and sets purchasedAlbums to a new empty list. Otherwise
 * it registers the albums in GlobalUserPool and hands the adapter a copy ordered to match its
 * current sort.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PurchasedAlbumCallback extends AMCallback<AMResponse<List<PurchasedAlbumModel>>> {
	final PurchasedAlbumActivity activity;
	
	PurchasedAlbumCallback(PurchasedAlbumActivity activity, AMActivity amActivity) {
		super(amActivity);
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Throwable t) {
	}
	
	@Override
	public void onResponse(Response<AMResponse<List<PurchasedAlbumModel>>> response) {
		// The server time is set before setItems notifies the adapter, so rebound rows check
		// expiry against the new value.
		this.activity.adapter.setServerTime(response.body().getServerTimeMiils());
		this.activity.serverTime = response.body().getServerTimeMiils();
		// On an empty reply the adapter is left as it is; setItems would ignore an empty list
		// anyway.
		if (((List) response.body().data).size() == 0) {
			this.activity.emptyView.setVisibility(View.VISIBLE);
			this.activity.purchasedAlbums = new ArrayList<>();
		} else {
			this.activity.emptyView.setVisibility(View.GONE);
			GlobalUserPool.getInstance().putAll((Collection) response.body().data);
			
			this.activity.emptyView.setVisibility(View.GONE);
			// The adapter gets a copy in the order it shows; the activity keeps the server's newest
			// first order, which applySort expects.
			List<PurchasedAlbumModel> shown = new ArrayList<>((List) response.body().data);
			if (!this.activity.adapter.isNewestFirst()) {
				Collections.reverse(shown);
			}
			this.activity.adapter.setItems(shown);
			this.activity.purchasedAlbums = (List) response.body().data;
		}
	}
}
