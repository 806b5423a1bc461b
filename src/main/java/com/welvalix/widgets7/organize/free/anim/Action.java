/*
 * Flags read by the switch in Layer.run, one per Frame; a NO_FLAG frame only shows its picture.
 */
package com.welvalix.widgets7.organize.free.anim;

/**
 * What a frame does besides showing its picture: SOUND starts the frame's audio, START marks
 * where the talking loop begins, and JUMP goes back to it while the sound plays.
 */
public enum Action {
	NO_FLAG, SOUND, START, JUMP
}
