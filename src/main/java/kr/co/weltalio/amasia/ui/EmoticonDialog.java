/*
 * Bottom-anchored emoticon picker: tab buttons choose an EmoticonGroup, and a ViewPager shows that
 * group's emoticons eight per page. selectedTab indexes both the tab button array and
 * EmoticonGroup.values(), so getPageCount, getEmoticon and updateTabs all reach the current group
 * through it. The pager adapter and the click and page listeners all receive this dialog, which
 * also holds the OnEmoticonSelectedListener given to its constructor.
 */
package kr.co.weltalio.amasia.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.model.EmoticonGroup;

public class EmoticonDialog extends Dialog {
  ViewPager viewPager;
  ImageButton[] emoticonTabs;

  ImageView[] dots;

  Drawable dotOff;
  Drawable dotOn;

  Context context;
  LayoutInflater inflater;

  int selectedTab;
  View.OnClickListener tabClickListener = new EmoticonTypeClickListener(this);
  View.OnClickListener clickListener = new EmoticonClickListener(this);
  private PagerAdapter pagerAdapter = new EmoticonPagerAdapter(this);
  OnEmoticonSelectedListener listener;

  final int getPageCount() {
    int count = EmoticonGroup.values()[selectedTab].getEmoticon().length;
    // Ceiling of count over eight: 16 emoticons make 2 pages, 17 make 3, and an empty group makes
    // 0.
    return count / 8 + ((count % 8 == 0) ? 0 : 1);
  }

  public EmoticonDialog(Context context, OnEmoticonSelectedListener listener) {
    super(context);
    // Requested in the constructor, before onCreate sets content, because the window accepts
    // feature requests only before that.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.context = context;
    this.listener = listener;
  }

  final Emoticon getEmoticon(int page, int position) {
    // Flattens page and slot into one index at eight per page, so page 2, slot 3 is emoticon 19;
    // position must be below 8 and the index must fall inside the group.
    return EmoticonGroup.values()[selectedTab].getEmoticon()[page * 8 + position];
  }

  final void updateTabs() {
    for (int i = 0; i < emoticonTabs.length; i++) {
      emoticonTabs[i].setBackgroundColor(ContextCompat.getColor(getContext(), i == selectedTab ? R.color.emoticon_tab_selected : R.color.bright_gray));
    }

    // The adapter is refreshed before the jump to page 0, so the page count already matches the
    // newly selected group.
    pagerAdapter.notifyDataSetChanged();
    viewPager.setCurrentItem(0, false);
  }

  void onClickCloseBtn() {
    dismiss();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_emoticon);

    final Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.BOTTOM;
    // Clears only the dim flag and keeps the other flags, so the content behind the dialog is not
    // darkened.
    params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(params);

    // Must run before any use of viewPager or emoticonTabs, which stay null until the binding
    // fills them.
    ButterKnife.bind(this);

    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    viewPager.setAdapter(pagerAdapter);
    // Computed while selectedTab still holds its default 0, so the limit covers the first group's
    // pages.
    viewPager.setOffscreenPageLimit(getPageCount());
    viewPager.addOnPageChangeListener(new EmoticonPageListener(this));
    viewPager.setCurrentItem(3);

    for (int i = 0; i < emoticonTabs.length; i++) {
      emoticonTabs[i].setOnClickListener(tabClickListener);
    }

    selectedTab = 0;
    // Colors tab 0 as selected and moves the pager back to page 0.
    updateTabs();
  }

  public interface OnEmoticonSelectedListener {
    void onEmoticonSelected(Emoticon emoticon);
  }
}
