/*
 * Looks up RecommendedAlbumActivity's views in the source view and assigns them to the activity's
 * fields. It wires the Korean, others and refresh buttons to their debounced click listeners and
 * loads the on and off button drawables into btnOn and btnOff.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class RecommendedAlbumActivity_ViewBinding implements Unbinder {
  private RecommendedAlbumActivity target;

  private View koreanBtnView;
  private View othersBtnView;
  private View refreshBtnView;

  @UiThread
  public RecommendedAlbumActivity_ViewBinding(RecommendedAlbumActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if an id is missing from the layout. The description
    // strings name the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.korean_btn, "field 'koreanBtn' and method 'setKorean'");
    target.koreanBtn = Utils.castView(view, R.id.korean_btn, "field 'koreanBtn'", Button.class);
    // The raw views are stored in this binding alongside the listeners attached to them.
    koreanBtnView = view;
    view.setOnClickListener(new KoreanBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.others_btn, "field 'othersBtn' and method 'setOthers'");
    target.othersBtn = Utils.castView(view, R.id.others_btn, "field 'othersBtn'", Button.class);
    othersBtnView = view;
    view.setOnClickListener(new OthersBtnClickListener(this, target));
    // refresh_btn has no field on the activity; only its click is bound, to refresh.
    view = Utils.findRequiredView(source, R.id.refresh_btn, "method 'refresh'");
    refreshBtnView = view;
    view.setOnClickListener(new RefreshBtnClickListener(this, target));

    // The drawables are resolved from the source view's context.
    Context context = source.getContext();
    target.btnOn = ContextCompat.getDrawable(context, R.drawable.recommended_album_btn_on);
    target.btnOff = ContextCompat.getDrawable(context, R.drawable.recommended_album_btn);
  }

  @Override public void unbind() {

  }
}
