/*
 * Shows a second page of app links, built the same way as the first: twelve text views, found by
 * id in the inflated layout, share this fragment as their click listener. onClick picks the
 * AppsValues constant for the tapped view by reference comparison. open then turns that constant
 * into an ACTION_VIEW intent and passes it, with the activity and the view, to
 * AnimateComponents.animateOpenAndFinish. The fields are reassigned on every onCreateView, so
 * onClick compares against the views of the current layout.
 */
package com.welvalix.widgets7.organize.free.apps.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvalix.widgets7.organize.free.R;
import com.welvalix.widgets7.organize.free.anim.AnimateComponents;

/**
 * No constructor is declared, so the framework re-creates this fragment through the compiler's
 * implicit public no-argument constructor.
 */
public class FragmentSlide02 extends Fragment implements View.OnClickListener{

	private TextView mTextAppsShelf;
	private TextView mTextOrganizer;
	private TextView mTextFutureCars;
	private TextView mTextTuningCars;
	private TextView mTextOMGFunnyPictures;
	private TextView mTextAnimals;
	private TextView mTextBottleWidgets;
	private TextView mTextHowToBrush;
	private TextView mTextMessagesWidget;
	private TextView mTextFastCall;
	private TextView mTextMonstersWidgets;
	private TextView mTextFluffyWidgets;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is returned unattached because the fragment manager adds it to container.
		View v = inflater.inflate(R.layout.fragment_slide_02,
				container, false);		

		// Ids are looked up only in the inflated view. Any id missing from fragment_slide_02
		// leaves a null field, and the listener registration below then fails with a
		// NullPointerException.
		mTextAppsShelf = (TextView) v.findViewById(R.id.tv_apps_shelf);
		mTextOrganizer = (TextView) v.findViewById(R.id.tv_organizer);
		
		mTextFutureCars = (TextView) v.findViewById(R.id.tv_future_cars);		
		mTextTuningCars = (TextView) v.findViewById(R.id.tv_tuning_cars);
		mTextOMGFunnyPictures = (TextView) v.findViewById(R.id.tv_omg_funny);
		mTextAnimals = (TextView) v.findViewById(R.id.tv_animals);
		mTextBottleWidgets = (TextView) v.findViewById(R.id.tv_bottle_widgets);
		mTextHowToBrush = (TextView) v.findViewById(R.id.tv_how_to_brush);		
		mTextMessagesWidget = (TextView) v.findViewById(R.id.tv_messages_widget);
		mTextFastCall = (TextView) v.findViewById(R.id.tv_fast_call);
		mTextMonstersWidgets = (TextView) v.findViewById(R.id.tv_monster_widgets);
		mTextFluffyWidgets = (TextView) v.findViewById(R.id.tv_fluffy_wdigets);

		mTextAppsShelf.setOnClickListener(this);
		mTextOrganizer.setOnClickListener(this);
		
		mTextFutureCars.setOnClickListener(this);
		mTextTuningCars.setOnClickListener(this);
		mTextOMGFunnyPictures.setOnClickListener(this);
		mTextAnimals.setOnClickListener(this);
		mTextBottleWidgets.setOnClickListener(this);
		mTextHowToBrush.setOnClickListener(this);
		mTextMessagesWidget.setOnClickListener(this);
		mTextFastCall.setOnClickListener(this);
		mTextMonstersWidgets.setOnClickListener(this);
		mTextFluffyWidgets.setOnClickListener(this);

		return v;
	}
	
	/**
	 * Follows the same steps as the other slides: parse the address, wrap it in ACTION_VIEW, then
	 * delegate to the helper together with the host activity from getActivity().
	 */
	private void open(View v, String url){	

		Uri uri = Uri.parse(url);
		Intent i = new Intent(android.content.Intent.ACTION_VIEW, uri);
		AnimateComponents.animateOpenAndFinish(getActivity(), i, v);	
	}
	
	@Override
	public void onClick(View v) {
		
		// Branch order does not matter because each field holds the view for a different id. For
		// example, a tap on tv_organizer matches mTextOrganizer and opens APP_ORGANIZER, while
		// views that match no branch are ignored.
		if(v == mTextAppsShelf){
			open(mTextAppsShelf, AppsValues.APP_APPS_SHELF);
		}
		else if(v == mTextOrganizer){
			open(mTextOrganizer, AppsValues.APP_ORGANIZER);
		}
		else if(v == mTextFutureCars){
			open(mTextFutureCars, AppsValues.APP_FUTURE_CARS);
		}
		else if(v == mTextTuningCars){
			open(mTextTuningCars, AppsValues.APP_TUNING_CARS);
		}
		else if(v == mTextOMGFunnyPictures){
			open(mTextOMGFunnyPictures, AppsValues.APP_OMG_FUNNY_PICTURES);
		}
		else if(v == mTextAnimals){
			open(mTextAnimals, AppsValues.APP_ANIMALS);
		}
		else if(v == mTextBottleWidgets){
			open(mTextBottleWidgets, AppsValues.APP_BOTTLE_WIDGETS);
		}
		else if(v == mTextHowToBrush){
			open(mTextHowToBrush, AppsValues.APP_HOW_TO_BRUSH);
		}
		else if(v == mTextMessagesWidget){
			open(mTextMessagesWidget, AppsValues.APP_MESSAGES_WIDGET);
		}
		else if(v == mTextFastCall){
			open(mTextFastCall, AppsValues.APP_FAST_CALL);
		}
		else if(v == mTextMonstersWidgets){
			open(mTextMonstersWidgets, AppsValues.APP_MONSTER_WIDGETS);
		}
		else if(v == mTextFluffyWidgets){
			open(mTextFluffyWidgets, AppsValues.APP_FLUFFY_WIDGETS);
		}
	}
}
