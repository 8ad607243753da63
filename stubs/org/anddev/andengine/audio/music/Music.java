package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: a track that keeps its playing state only; nothing sounds.
 */
public class Music {
	private boolean mPlaying;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
	}
}
