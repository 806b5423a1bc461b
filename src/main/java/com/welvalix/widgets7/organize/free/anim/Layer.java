/*
 * Callers give startAnimation the frames and the intent to open at the end. Each call of run shows
 * one frame, acts on that frame's Action and posts itself again, so the frames, the index and the
 * player live in this object between calls. Every run goes through one Handler on the main looper,
 * so the image and the MediaPlayer are only touched on the main thread. stopAnimation removes any
 * pending run and releases the player, and the JUMP branch calls it itself before leaving.
 */
package com.welvalix.widgets7.organize.free.anim;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.welvalix.widgets7.organize.free.objects.Frame;

/**
 * Plays frames one after another on the main thread. At the JUMP frame it goes back to the START
 * frame while the sound still plays; once the sound is over it starts the intent and finishes the
 * activity.
 */
public class Layer implements Runnable {

	/**
	 * postDelayed takes milliseconds, so the frames play at ten per second.
	 */
	private static final int FRAME_DURATION = 100;

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private MediaPlayer mPlayer;

	private Activity mActivity;
	private ImageView mImage;
	private Frame[] mFrames;
	private Intent mIntent;

	/**
	 * Index of the frame that the next run shows.
	 */
	private int mIndex;
	/**
	 * Index of the last START frame seen, where a JUMP returns; it stays 0 until a START frame is
	 * met.
	 */
	private int mStartIndex;

	public void startAnimation(Activity activity, ImageView image, Frame[] frames, Intent intent) {
		this.mActivity = activity;
		this.mImage = image;
		this.mFrames = frames;
		this.mIntent = intent;
		this.mIndex = 0;
		this.mStartIndex = 0;
		// The first frame shows on the next turn of the main looper, with no delay.
		this.mHandler.post(this);
	}

	/**
	 * Stops the frames and the sound.
	 */
	public void stopAnimation() {
		// Removing the callbacks drops the already posted next frame, so no further run happens
		// after this.
		this.mHandler.removeCallbacks(this);
		if (this.mPlayer != null) {
			this.mPlayer.release();
			this.mPlayer = null;
		}
	}

	@Override
	public void run() {
		Frame frame = this.mFrames[this.mIndex];
		this.mImage.setImageResource(frame.getPictureId());

		switch (frame.getAction()) {
		case SOUND:
			// MediaPlayer.create gives null when the sound cannot be prepared; the frames then go
			// on silently and the next JUMP ends the sequence at once.
			this.mPlayer = MediaPlayer.create(this.mActivity, frame.getAudioId());
			if (this.mPlayer != null) {
				this.mPlayer.start();
			}
			break;
		case START:
			this.mStartIndex = this.mIndex;
			break;
		case JUMP:
			// A sound that is over, or that never started, ends the loop. With a 2000 ms sound at
			// ten frames a second, about twenty frame steps pass before this turns false.
			if (this.mPlayer != null && this.mPlayer.isPlaying()) {
				// The index is set rather than increased, so the START frame shows next and marks
				// itself again. Example: frames 0 SOUND, 1 START, 2, 3 JUMP play 0,1,2,3,1,2,3,...
				// for as long as the sound lasts.
				this.mIndex = this.mStartIndex;
				this.mHandler.postDelayed(this, FRAME_DURATION);
			} else {
				// The player is released and pending runs are removed first, so no frame runs
				// against the finishing activity.
				stopAnimation();
				this.mActivity.startActivity(this.mIntent);
				this.mActivity.finish();
			}
			// The return skips the common step below, so a JUMP frame never moves on to the frame
			// after it.
			return;
		default:
			break;
		}

		// Every other frame moves one step on; a JUMP frame is the only place where the sequence
		// ends.
		this.mIndex++;
		this.mHandler.postDelayed(this, FRAME_DURATION);
	}
}
