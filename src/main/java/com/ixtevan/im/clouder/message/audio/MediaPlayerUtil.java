/*
 * Plays one audio URL at a time through a single MediaPlayer owned by a lazily created singleton.
 * playAudio releases any previous player and builds a new one on the voice-call stream. It then
 * prepares the player asynchronously and starts it only once preparation finishes. Errors,
 * completion, a rejected URL, an I/O failure and stop() each tell the registered
 * MediaPlayerUtilInterface through onStop. Registering a new listener first calls onStop on the
 * old one, so an earlier caller learns it has lost playback.
 */
package com.ixtevan.im.clouder.message.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixtevan.zenbenix.utils.StringUtils;

import java.io.IOException;

public class MediaPlayerUtil {

    static MediaPlayerUtil intance;

    MediaPlayer mediaPlayer;

    private MediaPlayerUtil() {

    }

    String playingUrl;

    MediaPlayerUtilInterface playerUtilInterface;


    static public MediaPlayerUtil instance() {
        if (intance == null) {
            synchronized (MediaPlayerUtil.class) {
                intance = new MediaPlayerUtil();
            }
        }
        return intance;
    }


    public void setPlayerUtilInterface(MediaPlayerUtilInterface playerUtilInterface) {
        // The outgoing listener is told to stop before being replaced, letting its UI reset.
        if (this.playerUtilInterface != null) {
            this.playerUtilInterface.onStop();
        }
        this.playerUtilInterface = playerUtilInterface;
    }

    public void playAudio(Context context, final String url) {
        // A null or non-URL string starts nothing and only triggers onStop.
        if (url != null && StringUtils.isUrl(url)) {
            if (mediaPlayer != null) {
                try {
                    // isPlaying throws IllegalStateException on an already released player, for
                    // example after completion or stop(); catching it lets the release below still
                    // run.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // The stream type is set before the data source and preparation, as MediaPlayer
            // requires it before prepare.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            try {
                mediaPlayer.setDataSource(context, Uri.parse(url));
                // prepareAsync returns at once; playback begins later in onPrepared, not here.
                mediaPlayer.prepareAsync();
                if (mediaPlayer != null) {
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            if (playerUtilInterface != null) {
                                playerUtilInterface.onStop();
                            }
                            mediaPlayer.release();
                            // Returning false lets MediaPlayer go on to call the completion
                            // listener after this error.
                            return false;
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                            if (playerUtilInterface != null) {
                                playerUtilInterface.onStop();
                            }

                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                            // playingUrl is set only once playback has really started and keeps
                            // its value after stop or completion.
                            playingUrl = url;

                        }
                    });

                } else if (playerUtilInterface != null) {
                    playerUtilInterface.onStop();
                }
            } catch (IOException e) {
                // A data source that cannot be opened is reported to the listener as a stop.
                e.printStackTrace();
                if (playerUtilInterface != null) {
                    playerUtilInterface.onStop();
                }
            }
        } else if (playerUtilInterface != null) {
            playerUtilInterface.onStop();
        }
    }


    public void stop() {
        try {
            // The field keeps pointing at the released player, so the next playAudio reaches the
            // catch around isPlaying before replacing it.
            if (mediaPlayer != null) {
               mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (playerUtilInterface != null) {
            playerUtilInterface.onStop();
        }
    }


    /**
     * onStop is the single signal for playback ending, failing, being stopped or the listener
     * being replaced.
     */
    public interface MediaPlayerUtilInterface {
        void onStop();
    }
}
