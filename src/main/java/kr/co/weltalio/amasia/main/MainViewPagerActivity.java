package kr.co.weltalio.amasia.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * 사용법(TabLayout과 ViewPager를 동시에 이용하는 액티비티 생성법)
 * <p>
 * 1. setupTabs(View[] tabViews, Fragment[] fragments)로 뷰와 프래그먼트 추가 (순서 중요)
 * 2. addPageChangeListener(OnPageChangeListener listener)로 페이지 변화 리스너 등록
 * 3. setTabHeight(int height)로 탭 레이아웃 높이 설정
 */

public class MainViewPagerActivity extends AMActivity {

  private ViewPager viewPager;
  private TabLayout tabLayout;
  private FragmentTabAdapter pagerAdapter;

  /**
   * Subclasses must call this before using the tab layout or view pager. Both are null until then.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main_viewpager);

    pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

    viewPager = (ViewPager) findViewById(R.id.ib_viewpager_activity_viewpager);

    tabLayout = (TabLayout) findViewById(R.id.ib_viewpager_activity_tablayout);
  }

  // custom ViewPager Adapter
  private class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * addTab appends to both lists together, so an index means the same tab in each.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
      super(fm);
    }

    public void addTab(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt instance. FragmentPagerAdapter calls this only when it holds no
      // fragment for that position.
      return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position); // Tab의 타이틀 지정
    }
  }

  // 페이지 변경 리스너 등록
  public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
    viewPager.addOnPageChangeListener(listener);
  }

  // Tab에 보여줄 item뷰와 fragment를 설정
  public void setupTabs(View[] titleViews, Fragment[] fragments) throws Exception {
    // 파라미터로 전달된 View[] titleViews 배열과 Fragment[] fragments 배열의 길이가 다를 시 Exception 발생
    if (titleViews.length != fragments.length) {
      throw new Exception("titleViews count must be same with fragments count");
    }

    // Fragment[] fragments의 개별 원소(fragment)를 빈 타이틀("")과 함께 어댑터에 추가
    for (int i = 0; i < fragments.length; i++) {
      // Titles are empty because each tab shows a custom view instead.
      pagerAdapter.addTab(fragments[i], ""); // 타이틀이 없음에 주의
    }

    viewPager.setAdapter(pagerAdapter); // TabAdapter를 현재 ViewPager 객체에 적용
    // With four pages, any limit of 3 or more keeps every page's fragment alive.
    viewPager.setOffscreenPageLimit(4); // 항상 로드하고 있어야 하는 페이지를 지정 ( <-> off screen ) ( default : 1 )

    // setupWithViewPager rebuilds the tabs from the adapter. Custom views must therefore be set
    // after it, and the tab count equals the fragment count.
    tabLayout.setupWithViewPager(viewPager); // TabLayout 객체에 ViewPager 연결

    // TabLayout 각각의 탭에 전달된 View들을 하나씩 적용함 (크기 등 포함)
    for (int i = 0; i < titleViews.length; i++) {
      // -1 is MATCH_PARENT for both width and height.
      TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
      tabLayout.getTabAt(i).setCustomView(titleViews[i]); // View를 적용하기 위해 i번째 TabLayout 메서드를 사용
      tabLayout.getTabAt(i).getCustomView().setLayoutParams(params);
    }
  }

  // Tab 높이 설정
  public void setTabHeight(int height) {
    // Changes the existing params in place without requesting layout. It takes effect at the next
    // layout pass, which in onCreate is the first one.
    ViewGroup.LayoutParams lp = tabLayout.getLayoutParams();
    lp.height = height;
  }

  // TabLayout의 Layout 받아오기
  public TabLayout getTabLayout() {
    return tabLayout;
  }
}
