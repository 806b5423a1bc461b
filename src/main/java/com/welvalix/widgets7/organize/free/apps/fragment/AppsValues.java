/*
 * Holds the market detail-page addresses that the slide fragments in this package turn into view
 * intents, one constant per listed app. Each value is a fixed string whose id query parameter
 * names the target package. FragmentSlide01, FragmentSlide02 and FragmentSlide03 pass these values
 * through Uri.parse into an ACTION_VIEW intent when the matching text view is tapped. Nothing here
 * holds state or runs code, so editing a value changes only where that tap leads.
 */
package com.welvalix.widgets7.organize.free.apps.fragment;

/**
 * Only static final String constants live here. Because they are compile-time constants, Java
 * inlines their values into the classes that use them, so those classes must be rebuilt if a value
 * changes.
 */
public class AppsValues {
	
	/**
	 * Entries in this first group share one package prefix in their id parameter. Every value uses
	 * the same scheme, host and details path, so only the id differs between entries.
	 */
	public static final String APP_FUTURE_CARS = "http://market.android.com/details?id=com.welvalix.futurecars";
	public static final String APP_ORGANIZER = "http://market.android.com/details?id=com.welvalix.notes.plus";
	public static final String APP_7_LITTLE_WIDGETS = "http://market.android.com/details?id=com.welvalix.blackwidgets.plus";
	public static final String APP_7_ORGANIZER = "http://market.android.com/details?id=com.welvalix.widgets7.organize.plus";
	public static final String APP_MESSAGES_WIDGET = "http://market.android.com/details?id=com.welvalix.messages.plus.widget";
	public static final String APP_BRAIN_GAME = "http://market.android.com/details?id=com.welvalix.brain";
	public static final String APP_FRUITS_METER = "http://market.android.com/details?id=com.welvalix.fruits.plus";
	public static final String APP_OMG_FUNNY_PICTURES = "http://market.android.com/details?id=com.welvalix.funny";
	public static final String APP_ANIMALS = "http://market.android.com/details?id=com.welvalix.ani.lite.activity";
	public static final String APP_MAKE_YOUR_HOME = "http://market.android.com/details?id=com.welvalix.home";
	public static final String APP_MASSAGE_BODY_SPOTS = "http://market.android.com/details?id=com.welvalix.bodydots";
	public static final String APP_THERMO = "http://market.android.com/details?id=com.welvalix.thermo2.activity";
	public static final String APP_ART_OF_TATTOO = "http://market.android.com/details?id=com.welvalix.tattoo";
	public static final String APP_FASHION_LADIES = "http://market.android.com/details?id=com.welvalix.fashion";
	public static final String APP_APPS_SHELF = "http://market.android.com/details?id=com.welvalix.wardrobe.apps";
	public static final String APP_SMILING_WIDGETS = "http://market.android.com/details?id=com.welvalix.smiley.plus";
	
	/**
	 * Entries in this second group use a different package prefix but the same address form. A
	 * fragment opens one of them only when the constant is named in one of its onClick branches.
	 */
	public static final String APP_TUNING_CARS = "http://market.android.com/details?id=org.tonee.tuningcars";	
	public static final String APP_ALBERT = "http://market.android.com/details?id=org.tonee.albert";
	public static final String APP_SENSE3_MEDIA = "http://market.android.com/details?id=org.tonee.sense3.media.free";
	public static final String APP_MASSAGER = "http://market.android.com/details?id=org.tonee.massager";
	public static final String APP_DRESS_THE_LADIES = "http://market.android.com/details?id=org.tonee.lady";
	public static final String APP_CANCEL_SMS = "http://market.android.com/details?id=org.tonee.undosms";
	public static final String APP_TROLL_FACES = "http://market.android.com/details?id=org.tonee.fuu";
	public static final String APP_ISLANDS = "http://market.android.com/details?id=org.tonee.earth.apps";
	public static final String APP_BOTTLE_WIDGETS = "http://market.android.com/details?id=org.tonee.bottle.soc2";
	public static final String APP_HOW_TO_BRUSH = "http://market.android.com/details?id=org.tonee.teeth";
	public static final String APP_FAST_CALL = "http://market.android.com/details?id=org.tonee.contact.widget";
	public static final String APP_MONSTER_WIDGETS = "http://market.android.com/details?id=org.tonee.monster.widgets";
	public static final String APP_FLUFFY_WIDGETS = "http://market.android.com/details?id=org.tonee.fluffy.widgets.free";
	public static final String APP_POPUP_JOKES = "http://market.android.com/details?id=org.tonee.jokes";
	public static final String APP_MATH_BOARD = "http://market.android.com/details?id=org.tonee.mathboard";
	public static final String APP_AWESOME_CLOCKS = "http://market.android.com/details?id=org.tonee.clock";
	public static final String APP_FLYING_WIDGETS = "http://market.android.com/details?id=org.tonee.fly.widgets";
}
