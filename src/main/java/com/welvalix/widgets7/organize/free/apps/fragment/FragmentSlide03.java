/*
 * Shows the last page of app links together with a check box that stores a don't-show flag. Eight
 * text views are wired as in the other slides: onClick maps the tapped view to an AppsValues
 * constant, and open sends an ACTION_VIEW intent through AnimateComponents.animateOpenAndFinish.
 * The check box writes its state under Extras.EXTRA_DONT_SHOW_MY_APPS through XMLSettings, and
 * onCreateView reads the same key to restore the box.
 */
package com.welvalix.widgets7.organize.free.apps.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welvalix.widgets7.organize.free.R;
import com.welvalix.widgets7.organize.free.anim.AnimateComponents;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.values.Extras;

public class FragmentSlide03 extends Fragment implements View.OnClickListener{

	private TextView mTextCancelSMS;
	private TextView mTextBrainGame;
	private TextView mTextFruitsMeter;
	private TextView mTextAwesomeClocks;
	private TextView mTextIslands;
	private TextView mText7LittleWidgets;
	private TextView mTextPopupJokes;
	private TextView mTextMathBoard;
	
	private CheckBox mCheckDontShow;
	
	/**
	 * Each change of the box writes the new state, true or false, under the same key, so the
	 * stored value follows the last toggle.
	 */
	private CompoundButton.OnCheckedChangeListener mCheckListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			if (isChecked) {
				XMLSettings.savePreferences(getActivity(), Extras.EXTRA_DONT_SHOW_MY_APPS, true);
			}
			else {
				XMLSettings.savePreferences(getActivity(), Extras.EXTRA_DONT_SHOW_MY_APPS, false);
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated unattached, because the fragment manager places the returned view into
		// container.
		View v = inflater.inflate(R.layout.fragment_slide_03,
				container, false);		
		
		mTextCancelSMS = (TextView) v.findViewById(R.id.tv_cancel_sms);
		mTextBrainGame = (TextView) v.findViewById(R.id.tv_brain_game);
		mTextFruitsMeter = (TextView) v.findViewById(R.id.tv_fruits_meter);
		mTextAwesomeClocks = (TextView) v.findViewById(R.id.tv_awesome_clock);
		
		mTextIslands = (TextView) v.findViewById(R.id.tv_island_launcher);
		mText7LittleWidgets = (TextView) v.findViewById(R.id.tv_7_little);
		mTextPopupJokes = (TextView) v.findViewById(R.id.tv_popup_jokes);
		mTextMathBoard = (TextView) v.findViewById(R.id.tv_math_board);
		
		// cb_dont_show must be a CheckBox in fragment_slide_03, or this cast throws a
		// ClassCastException.
		mCheckDontShow = (CheckBox) v.findViewById(R.id.cb_dont_show);		
		
		mTextCancelSMS.setOnClickListener(this);
		mTextBrainGame.setOnClickListener(this);
		mTextFruitsMeter.setOnClickListener(this);
		mTextAwesomeClocks.setOnClickListener(this);
		
		mTextIslands.setOnClickListener(this);
		mText7LittleWidgets.setOnClickListener(this);
		mTextPopupJokes.setOnClickListener(this);
		mTextMathBoard.setOnClickListener(this);		
		
		// The listener is attached before the restore below, so setChecked(true) fires it and
		// writes true back to the key it was just read from. When the flag is false, setChecked is
		// not called and nothing is written.
		mCheckDontShow.setOnCheckedChangeListener(mCheckListener);
		
		// A stored "don't show" flag re-checks the box; otherwise the box stays as the layout
		// defines it.
		boolean dontShow = XMLSettings.readPreferencesBool(getActivity(), Extras.EXTRA_DONT_SHOW_MY_APPS);
		if (dontShow) {
			mCheckDontShow.setChecked(true);
		}
		
		return v;
	}
	
	private void open(View v, String url){	

		Uri uri = Uri.parse(url);
		Intent i = new Intent(android.content.Intent.ACTION_VIEW, uri);
		AnimateComponents.animateOpenAndFinish(getActivity(), i, v);	
	}
	
	@Override
	public void onClick(View v) {
		
		// Only the eight link views are compared here. The check box never reaches this method
		// because only mCheckListener is registered on it. For example, a tap on tv_math_board
		// opens APP_MATH_BOARD.
		if(v == mTextCancelSMS){
			open(mTextCancelSMS, AppsValues.APP_CANCEL_SMS);
		}
		else if(v == mTextBrainGame){
			open(mTextBrainGame, AppsValues.APP_BRAIN_GAME);
		}
		else if(v == mTextFruitsMeter){
			open(mTextFruitsMeter, AppsValues.APP_FRUITS_METER);
		}
		else if(v == mTextAwesomeClocks){
			open(mTextAwesomeClocks, AppsValues.APP_AWESOME_CLOCKS);
		}
		else if(v == mTextIslands){
			open(mTextIslands, AppsValues.APP_ISLANDS);
		}
		else if(v == mText7LittleWidgets){
			open(mText7LittleWidgets, AppsValues.APP_7_LITTLE_WIDGETS);
		}
		else if(v == mTextPopupJokes){
			open(mTextPopupJokes, AppsValues.APP_POPUP_JOKES);
		}
		else if(v == mTextMathBoard){
			open(mTextMathBoard, AppsValues.APP_MATH_BOARD);
		}		
	}
}
