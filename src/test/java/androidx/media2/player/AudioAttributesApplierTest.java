/*
 * Robolectric tests for AudioAttributesApplier, run against a hand-built player with two
 * renderers, a focus manager, a listener list and an audio sink, all wrapped by ExoPlayerWrapper
 * on the main looper. They check where the attributes end up, how held focus is released, and how
 * a refused focus request suppresses playback. They also check that the session id reaches the
 * sink only after the main looper runs.
 */
package androidx.media2.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.media.AudioAttributesCompat;
import androidx.media2.exoplayer.external.Renderer;
import androidx.media2.exoplayer.external.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audio.AudioAttributes;
import audio.AudioFocusManager;
import audio.AudioSink;

@RunWith(RobolectricTestRunner.class)
public class AudioAttributesApplierTest {
    /**
     * The audio renderer should get the attributes message; the video one must stay untouched.
     */
    private final Renderer audio = new Renderer(1), video = new Renderer(2);
    private final List<AudioAttributes> heard = new ArrayList<>();
    private final AudioSink sink = new AudioSink();
    private AudioManager audioManager;
    private AudioFocusManager focus;
    private SimpleExoPlayer player;
    private ExoPlayerWrapper wrapper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focus = new AudioFocusManager(context);
        player = new SimpleExoPlayer(new Renderer[] {audio, video}, focus);
        player.audioListeners.add(heard::add);
        wrapper = new ExoPlayerWrapper(player, new Handler(Looper.getMainLooper()), sink);
    }

    /**
     * Each call builds a new applier, so the only state carried between calls is what lives in the
     * player, the focus manager and the wrapper.
     */
    private void apply(int contentType, int flags, int usage) {
        new AudioAttributesApplier(new ExoPlayerMediaPlayer2Impl(wrapper), 16, false,
                new AudioAttributesCompat(contentType, flags, usage)).process();
    }

    @Test
    public void appliesAttributesAndReleasesHandledFocus() {
        focus.focusGain = AudioManager.AUDIOFOCUS_GAIN;
        assertEquals(1, focus.requestAudioFocus());
        focus.audioAttributes = new AudioAttributes(2, 0, 1, null);
        player.playWhenReady = true;
        player.playbackState = 3;
        wrapper.mAudioSessionId = 7;

        apply(2, 1, 1);

        AudioAttributes expected = new AudioAttributes(2, 1, 1, null);
        assertTrue(wrapper.mHasAudioAttributes);
        assertEquals(expected, player.audioAttributes);
        // The audio renderer's message under key 3 carries the new attributes.
        assertEquals(expected, audio.messages.get(3));
        assertTrue(video.messages.isEmpty());
        assertEquals(List.of(expected), heard);
        // Focus was held, so applying the attributes abandons it and clears the manager's stored
        // attributes and gain.
        assertNull(focus.audioAttributes);
        assertEquals(0, focus.focusGain);
        assertNotNull(shadowOf(audioManager).getLastAbandonedAudioFocusListener());
        assertTrue(player.playWhenReady);
        assertFalse(player.playbackSuppressed);
        // The session id is checked only after idling the main looper, where the wrapper's handler
        // runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, sink.audioSessionId);
    }

    @Test
    public void sameAttributesAndFocusCommandRules() {
        apply(2, 1, 1);
        audio.messages.clear();
        heard.clear();
        // Focus refused while buffering: it stops playing when ready.
        focus.focusGain = AudioManager.AUDIOFOCUS_GAIN;
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        player.playWhenReady = true;
        player.playbackState = 2;
        apply(2, 1, 1);
        // The same attributes a second time send no renderer message and notify no listener.
        assertTrue(audio.messages.isEmpty());
        assertTrue(heard.isEmpty());
        assertFalse(player.playWhenReady);
        assertTrue(player.playbackSuppressed);
        // Idle: no focus is asked for, so the refusal does not stop playing.
        player.playWhenReady = true;
        player.playbackState = 1;
        apply(2, 1, 1);
        assertTrue(player.playWhenReady);
        assertFalse(player.playbackSuppressed);
        shadowOf(Looper.getMainLooper()).idle();
        // The sink's id stays 0 because this test never set wrapper.mAudioSessionId.
        assertEquals(0, sink.audioSessionId);
    }
}
