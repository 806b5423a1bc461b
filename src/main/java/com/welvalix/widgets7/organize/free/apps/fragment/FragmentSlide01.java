/*
 * Shows one page of app links in which twelve text views each open a market page when tapped.
 * onCreateView inflates the layout, stores each text view in a field and registers the fragment
 * itself as their click listener. onClick then matches the tapped view against those fields by
 * reference and calls open with the matching AppsValues constant. open wraps the address in an
 * ACTION_VIEW intent and hands it, with the host activity and the tapped view, to
 * AnimateComponents.animateOpenAndFinish.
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

public class FragmentSlide01 extends Fragment implements View.OnClickListener{

	private TextView mTextAlbert;
	private TextView mTextMassager;
	private TextView mTextMassageBodySpots;
	private TextView mTextDressTheLadies;
	private TextView mTextMakeYourHome;
	private TextView mTextArtOfTattoo;
	private TextView mTextThermo;
	private TextView mTextFashionLadies;
	private TextView mTextSense3Media;
	private TextView mTextTrollFaces;
	private TextView mTextSmilingWidgets;
	private TextView mTextFlyingWidgets;
	
	/**
	 * The framework re-creates fragments through a public no-argument constructor, so this one
	 * must stay public and take no arguments.
	 */
	public FragmentSlide01(){
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself. Attaching it here as well would give the view a parent before the manager tries
		// to add it.
		View v = inflater.inflate(R.layout.fragment_slide_01,
				container, false);		
		
		// Each id must exist in this layout. A missing id leaves its field null, and the matching
		// setOnClickListener call below then throws.
		mTextAlbert = (TextView) v.findViewById(R.id.tv_albert);		
		mTextMassager = (TextView) v.findViewById(R.id.tv_vibrator);		
		mTextMassageBodySpots = (TextView) v.findViewById(R.id.tv_massage_body_spots);
		mTextDressTheLadies = (TextView) v.findViewById(R.id.tv_dress_the_ladie);		
		mTextMakeYourHome = (TextView) v.findViewById(R.id.tv_make_your_home);
		mTextArtOfTattoo = (TextView) v.findViewById(R.id.tv_art_of_tatto);
		mTextThermo = (TextView) v.findViewById(R.id.tv_thermo);
		mTextFashionLadies = (TextView) v.findViewById(R.id.tv_fashion_ladies);
		mTextSense3Media = (TextView) v.findViewById(R.id.tv_sense_3_media);
		mTextTrollFaces = (TextView) v.findViewById(R.id.tv_troll_faces);
		mTextSmilingWidgets = (TextView) v.findViewById(R.id.tv_smiling_widgets);
		mTextFlyingWidgets = (TextView) v.findViewById(R.id.tv_flying_widgets);
		
		mTextAlbert.setOnClickListener(this);
		mTextMassager.setOnClickListener(this);
		mTextMassageBodySpots.setOnClickListener(this);
		mTextDressTheLadies.setOnClickListener(this);
		mTextMakeYourHome.setOnClickListener(this);
		mTextArtOfTattoo.setOnClickListener(this);
		mTextThermo.setOnClickListener(this);
		mTextFashionLadies.setOnClickListener(this);
		mTextSense3Media.setOnClickListener(this);
		mTextTrollFaces.setOnClickListener(this);
		mTextSmilingWidgets.setOnClickListener(this);
		mTextFlyingWidgets.setOnClickListener(this);
		
		return v;
	}
	
	/**
	 * The tapped view is passed on unchanged, so the helper receives it along with the intent and
	 * the activity from getActivity().
	 */
	private void open(View v, String url){	

		Uri uri = Uri.parse(url);
		Intent i = new Intent(android.content.Intent.ACTION_VIEW, uri);
		AnimateComponents.animateOpenAndFinish(getActivity(), i, v);	
	}
	
	@Override
	public void onClick(View v) {
		
		// Comparison is by reference, so only these exact field views match, and a tap on any
		// other view falls through every branch and does nothing. For example, a tap on the
		// tv_thermo view equals mTextThermo and opens APP_THERMO.
		if(v == mTextAlbert){
			open(mTextAlbert, AppsValues.APP_ALBERT);
		}
		else if(v == mTextMassager){
			open(mTextMassager, AppsValues.APP_MASSAGER);
		}
		else if(v == mTextMassageBodySpots){
			open(mTextMassageBodySpots, AppsValues.APP_MASSAGE_BODY_SPOTS);
		}
		else if(v == mTextDressTheLadies){
			open(mTextDressTheLadies, AppsValues.APP_DRESS_THE_LADIES);
		}
		else if(v == mTextMakeYourHome){
			open(mTextMakeYourHome, AppsValues.APP_MAKE_YOUR_HOME);
		}
		else if(v == mTextArtOfTattoo){
			open(mTextArtOfTattoo, AppsValues.APP_ART_OF_TATTOO);
		}
		else if(v == mTextThermo){
			open(mTextThermo, AppsValues.APP_THERMO);
		}
		else if(v == mTextFashionLadies){
			open(mTextFashionLadies, AppsValues.APP_FASHION_LADIES);
		}
		else if(v == mTextSense3Media){
			open(mTextSense3Media, AppsValues.APP_SENSE3_MEDIA);
		}
		else if(v == mTextTrollFaces){
			open(mTextTrollFaces, AppsValues.APP_TROLL_FACES);
		}
		else if(v == mTextSmilingWidgets){
			open(mTextSmilingWidgets, AppsValues.APP_SMILING_WIDGETS);
		}
		else if(v == mTextFlyingWidgets){
			open(mTextFlyingWidgets, AppsValues.APP_FLYING_WIDGETS);
		}
	}
}
