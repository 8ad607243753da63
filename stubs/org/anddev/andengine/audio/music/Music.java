package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: a track that keeps its playing state only; nothing sounds. As
 * with a stopped MediaPlayer, a stopped track doesn't play again.
 */
public class Music {
	private boolean mPlaying;
	private boolean mStopped;

	public void play() {
		this.mPlaying = !this.mStopped;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mStopped = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	/**
	 * This is ignored here, whereas AndEngine's sets its MediaPlayer looping.
	 */
	public void setLooping(final boolean pLooping) {
	}
}
