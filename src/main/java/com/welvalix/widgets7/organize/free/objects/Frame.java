/*
 * One step of a frame animation, made of a drawable resource id, an optional sound resource id and
 * an Action flag attached to that step.
 */
package com.welvalix.widgets7.organize.free.objects;

import com.welvalix.widgets7.organize.free.anim.Action;

public class Frame {
	private int mPictureId;
	private int mAudioId;
	private Action mAction;

	/**
	 * Leaves mAudioId at the int default of 0, so frames built without sound report 0 from
	 * getAudioId.
	 */
	public Frame(int pictureId, Action action) {
		this.mPictureId = pictureId;
		this.mAction = action;
	}

	public Frame(int pictureId, int audioId, Action action) {
		this.mPictureId = pictureId;
		this.mAudioId = audioId;
		this.mAction = action;
	}

	public int getPictureId() {
		return mPictureId;
	}

	public void setPictureId(int mPictureId) {
		this.mPictureId = mPictureId;
	}

	public Action getAction() {
		return mAction;
	}

	public void setAction(Action mAction) {
		this.mAction = mAction;
	}

	public int getAudioId() {
		return mAudioId;
	}

	public void setAudioId(int mAudioId) {
		this.mAudioId = mAudioId;
	}
}
