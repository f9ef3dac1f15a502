/*
 * Requests audio focus for music playback as soon as it is built, then turns later focus changes
 * into play or pause calls on a listener. The listener is set after construction, so changes that
 * arrive before then are dropped. release gives up the focus and drops the listener, after which
 * no calls reach the player.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.media.AudioManager;

import com.zenverex.max.ui.activity.MoviePlayActivity;

/** Holds the audio focus for the player; pauses it while another app has the focus. */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private FocusListener listener;

    public AudioFocusManager(MoviePlayActivity activity) {
        audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void setListener(FocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (listener == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            listener.play();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            listener.pause();
        }
    }

    public void release() {
        audioManager.abandonAudioFocus(this);
        listener = null;
    }

    public interface FocusListener {
        void pause();

        void play();
    }
}
