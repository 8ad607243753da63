package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager: the engine's handle that music is made with.
 */
public class MusicManager {
}
