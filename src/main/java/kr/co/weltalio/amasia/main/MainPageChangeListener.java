/*
 * Keeps the main activity in step with the pager, reacting only to page selection.
 */
package kr.co.weltalio.amasia.main;

import android.support.v4.view.ViewPager;

import kr.co.weltalio.amasia.util.AMFragment;

 class MainPageChangeListener implements ViewPager.OnPageChangeListener{

      final MainActivity mainActivity;

      MainPageChangeListener(MainActivity activity){
          this.mainActivity = activity;
      }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // NoOp
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // NoOp
        }

        @Override
        public void onPageSelected(int position) {
            // Tab highlight, then refresh, then the show hook; every fragments entry must be an
            // AMFragment, or the cast below throws ClassCastException.
            mainActivity.selectTab(position);
            mainActivity.refreshFragment(position);
            ((AMFragment)mainActivity.fragments[position]).onFragmentShow();
        }
    }
