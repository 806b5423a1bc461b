/*
 * Shows pages from FragmentAdapter in a ViewPager, with three slide labels that mark the current
 * page. The page listener colors the selected page's label green and the other two white. Tapping
 * the close header animates it and finishes the screen. The screen is kept on while this window is
 * shown.
 */
package com.welvalix.widgets7.organize.free;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvalix.widgets7.organize.free.anim.AnimateComponents;
import com.welvalix.widgets7.organize.free.apps.fragment.FragmentAdapter;

public class AcMyAppsFragment extends FragmentActivity implements View.OnClickListener {

	// Components
	TextView mTextHeaderClose;
	TextView mTextSlide1;
	TextView mTextSlide2;
	TextView mTextSlide3;

	// Pager
	private FragmentAdapter mAdapter;
	private ViewPager mPager;

	/* On Create */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keep-screen-on flag applies only while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.fragment_pager);
		initComponents();

	}

	/* Init Components */

	private void initComponents() {
		this.mAdapter = new FragmentAdapter(getSupportFragmentManager());
		this.mPager = (ViewPager) findViewById(R.id.pager);
		this.mPager.setAdapter(this.mAdapter);
		mTextHeaderClose = (TextView) findViewById(R.id.tv_header_close);
		mTextSlide1 = (TextView) findViewById(R.id.tv_slide_1);
		mTextSlide2 = (TextView) findViewById(R.id.tv_slide_2);
		mTextSlide3 = (TextView) findViewById(R.id.tv_slide_3);

		// setup the listener
		mTextHeaderClose.setOnClickListener(this);
		// Attached after the adapter, so it reacts only to later page selections; the labels'
		// first colors come from the layout.
		mPager.setOnPageChangeListener(this.mPageListener);
	}

	/* Listener */

	@Override
	public void onClick(View v) {
		if (v == this.mTextHeaderClose) {
			AnimateComponents.animateAndFinish(AcMyAppsFragment.this,
					mTextHeaderClose);
		}

	}

	/* Page Listener */

	private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {

			// Positions 0 to 2 each turn one label green and the other two white. For example,
			// swiping to the second page gives position 1, so mTextSlide2 turns green. Any other
			// position leaves the colors as they were.
			if (position == 0) {
				mTextSlide1.setTextColor(getResources().getColor(
						R.color.Green));
				mTextSlide2.setTextColor(getResources()
						.getColor(R.color.White));
				mTextSlide3.setTextColor(getResources()
						.getColor(R.color.White));
			}

			if (position == 1) {
				mTextSlide1.setTextColor(getResources()
						.getColor(R.color.White));
				mTextSlide2.setTextColor(getResources().getColor(
						R.color.Green));
				mTextSlide3.setTextColor(getResources()
						.getColor(R.color.White));
			}

			if (position == 2) {
				mTextSlide1.setTextColor(getResources()
						.getColor(R.color.White));
				mTextSlide2.setTextColor(getResources()
						.getColor(R.color.White));
				mTextSlide3.setTextColor(getResources().getColor(
						R.color.Green));
			}
		}

	};

}
