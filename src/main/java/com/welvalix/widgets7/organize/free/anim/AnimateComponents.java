/*
 * Plays an animation resource on a view, with fade as the default. The *Finish forms end the
 * activity once the animation reports its end. All of the finishing forms go through
 * animateLaunchAndFinish, passing a null intent where only finishing is wanted.
 */
package com.welvalix.widgets7.organize.free.anim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvalix.widgets7.organize.free.R;

/**
 * Starts view animations. The *Finish forms act when the animation has ended.
 */
public class AnimateComponents {

	public static void animate(Context context, View view) {
		// R.anim.fade is the animation used whenever the caller names none.
		animate(context, view, R.anim.fade);
	}

	public static void animate(Context context, View view, int anim) {
		view.startAnimation(AnimationUtils.loadAnimation(context, anim));
	}

	public static void animateAndFinish(Activity activity, View view) {
		animateAndFinish(activity, view, R.anim.fade);
	}

	public static void animateAndFinish(Activity activity, View view, int anim) {
		// The null intent means the end callback only finishes the activity and opens nothing.
		animateLaunchAndFinish(activity, null, view, anim);
	}

	public static void animateOpenAndFinish(Activity activity, Intent intent, View view) {
		animateLaunchAndFinish(activity, intent, view, R.anim.fade);
	}

	/**
	 * At the animation's end the intent, when there is one, is started and the activity finishes.
	 */
	public static void animateLaunchAndFinish(final Activity activity, final Intent intent,
			View view, int anim) {
		Animation animation = AnimationUtils.loadAnimation(activity, anim);
		// The listener is what ties finishing to the animation's end, so the user sees the whole
		// animation before the screen goes.
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (intent != null) {
					activity.startActivity(intent);
				}
				// finish comes after startActivity, so the next screen is already opening as this
				// one leaves.
				activity.finish();
			}
		});
		view.startAnimation(animation);
	}
}
