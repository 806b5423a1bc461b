/*
 * Builds a fixed animation script as an ordered array of Frame objects. Each frame pairs a
 * drawable with an Action flag, and one frame also carries a sound resource.
 */
package com.welvalix.widgets7.organize.free.frames;

import com.welvalix.widgets7.organize.free.R;
import com.welvalix.widgets7.organize.free.anim.Action;
import com.welvalix.widgets7.organize.free.objects.Frame;

public class FramesTalking {

	/**
	 * Public and mutable, so readers index the array directly and the entry order below is part of
	 * its contract.
	 */
	public Frame[] frames;

	public FramesTalking() {
		// Index 1 pairs the first talking picture with the sound and index 2 carries START.
		// Pictures 5 to 10 then play forward and back down to 4, and the last entry returns to the
		// opening picture with JUMP.
		frames = new Frame[] { new Frame(R.drawable.my_frame_01, Action.NO_FLAG), // 0
				new Frame(R.drawable.my_talking_4, R.raw.assistant_tonee_ads, Action.SOUND), // 1
				new Frame(R.drawable.my_talking_4, Action.START), // 2
				new Frame(R.drawable.my_talking_5, Action.NO_FLAG), // 3
				new Frame(R.drawable.my_talking_6, Action.NO_FLAG), // 4
				new Frame(R.drawable.my_talking_7, Action.NO_FLAG), // 5
				new Frame(R.drawable.my_talking_8, Action.NO_FLAG), // 6
				new Frame(R.drawable.my_talking_9, Action.NO_FLAG), // 7
				new Frame(R.drawable.my_talking_10, Action.NO_FLAG), // 8
				new Frame(R.drawable.my_talking_9, Action.NO_FLAG), // 9
				new Frame(R.drawable.my_talking_8, Action.NO_FLAG), // 10
				new Frame(R.drawable.my_talking_7, Action.NO_FLAG), // 11
				new Frame(R.drawable.my_talking_6, Action.NO_FLAG), // 12
				new Frame(R.drawable.my_talking_5, Action.NO_FLAG), // 13
				new Frame(R.drawable.my_talking_4, Action.NO_FLAG), // 14
				new Frame(R.drawable.my_frame_01, Action.JUMP)
		};

	}
}
