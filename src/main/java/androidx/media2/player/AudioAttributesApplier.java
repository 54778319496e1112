/*
 * Applies a new set of audio attributes to the wrapped player as a queued media-player task.
 * process() builds player-level attributes from the compat object's content type, flags and usage.
 * Only when they differ from the current ones does it store them, message each audio renderer and
 * notify the audio listeners. It then clears the focus manager's attributes, picks a player
 * command from playWhenReady and the playback state, and reapplies playWhenReady with that
 * command. Last, when a nonzero audio session id is recorded, it posts a task to the player
 * handler that hands the id to the audio sink.
 */
package androidx.media2.player;

import android.os.Handler;

import androidx.media.AudioAttributesCompat;
import androidx.media2.exoplayer.external.C;
import androidx.media2.exoplayer.external.Player;
import androidx.media2.exoplayer.external.PlayerMessage;
import androidx.media2.exoplayer.external.Renderer;
import androidx.media2.exoplayer.external.SimpleExoPlayer;

import audio.AudioAttributes;
import audio.AudioFocusManager;
import audio.AudioListener;
import audio.AudioSink;
import util.Assertions;
import util.Util;

public class AudioAttributesApplier extends ExoPlayerMediaPlayer2Impl.Task {
    /**
     * Source attributes, read only once in process() to build the player-level attributes.
     */
    public final AudioAttributesCompat mAudioAttributes;
    public final ExoPlayerMediaPlayer2Impl mMediaPlayer;

    public AudioAttributesApplier(ExoPlayerMediaPlayer2Impl mediaPlayer, int taskCode, boolean waitForCompletion,
            AudioAttributesCompat audioAttributesCompat) {
        // The qualified superclass call is required because Task is an inner class of
        // ExoPlayerMediaPlayer2Impl; taskCode and waitForCompletion pass straight through.
        mediaPlayer.super(taskCode, waitForCompletion);
        this.mMediaPlayer = mediaPlayer;
        this.mAudioAttributes = audioAttributesCompat;
    }

    @Override
    public void process() {
        ExoPlayerWrapper playerWrapper = this.mMediaPlayer.mPlayer;
        int playerCommand = AudioFocusManager.PLAYER_COMMAND_PLAY_WHEN_READY;
        // Raised before the comparison below, so the flag is set even when the new attributes
        // equal the current ones.
        playerWrapper.mHasAudioAttributes = true;
        SimpleExoPlayer exoPlayer = playerWrapper.mPlayer;
        AudioAttributes attributes = new AudioAttributes(mAudioAttributes.getContentType(),
                mAudioAttributes.mImpl.getFlags(), mAudioAttributes.getUsage(), null);
        exoPlayer.verifyApplicationThread();
        // Equal attributes skip the renderer messages and listener callbacks entirely, but the
        // focus handling and session id step below still run.
        if (!Util.areEqual(exoPlayer.audioAttributes, attributes)) {
            exoPlayer.audioAttributes = attributes;
            for (Renderer renderer : exoPlayer.renderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
                    PlayerMessage message = exoPlayer.player.createMessage(renderer);
                    message.setType(C.MSG_SET_AUDIO_ATTRIBUTES);
                    // The payload must be set before the message is sent; send() sends it.
                    Assertions.checkState(!message.isSent);
                    message.payload = attributes;
                    message.send();
                }
            }
            for (AudioListener listener : exoPlayer.audioListeners) {
                listener.onAudioAttributesChanged(attributes);
            }
        }
        AudioFocusManager focusManager = exoPlayer.audioFocusManager;
        boolean playWhenReady = exoPlayer.getPlayWhenReady();
        int playbackState = exoPlayer.getPlaybackState();
        // Clears the focus manager's attributes and picks the resulting player command.
        focusCommand: {
            if (!Util.areEqual(focusManager.audioAttributes, null)) {
                focusManager.audioAttributes = null;
                focusManager.focusGain = 0;
                Assertions.checkArgument(true,
                        "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.");
                // Buffering or ready with playWhenReady requests focus at once and leaves the
                // block, skipping the state checks below.
                if (playWhenReady && (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY)) {
                    playerCommand = focusManager.requestAudioFocus();
                    break focusCommand;
                }
            }
            // Idle with playWhenReady keeps the default PLAY_WHEN_READY command; idle without it,
            // or any other state without it, yields DO_NOT_PLAY.
            if (playbackState == Player.STATE_IDLE) {
                if (!playWhenReady) {
                    playerCommand = AudioFocusManager.PLAYER_COMMAND_DO_NOT_PLAY;
                }
            } else if (playWhenReady) {
                playerCommand = focusManager.requestAudioFocus();
            } else {
                playerCommand = AudioFocusManager.PLAYER_COMMAND_DO_NOT_PLAY;
            }
        }
        // The current playWhenReady flag is passed back unchanged, so only the chosen command
        // differs from before.
        exoPlayer.updatePlayWhenReady(exoPlayer.getPlayWhenReady(), playerCommand);
        int audioSessionId = playerWrapper.mAudioSessionId;
        // Zero means no session id is recorded, so nothing is posted to the handler.
        if (audioSessionId != 0) {
            Handler handler = playerWrapper.mPlayerHandler;
            AudioSink audioSink = playerWrapper.mAudioSink;
            handler.post(new AudioSessionIdSetter(audioSink, audioSessionId));
        }
    }
}
