/*
 * Robolectric tests for TrackEventForwarder in two roles. As a notifier, it passes the player and
 * its own track list to onTracksChanged. As a critical section around an Uploader, it records
 * dropped counts per log source.
 */
package androidx.media2.player;

import static org.junit.Assert.*;

import androidx.media2.common.SessionPlayer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import metrics.LogEventDropped;
import persistence.SQLiteEventStore;
import scheduling.Uploader;
import synchronization.SynchronizationGuard;

@RunWith(RobolectricTestRunner.class)
public class TrackEventForwarderTest {

    @Test
    public void tellsCallbackTracksChanged() {
        MediaPlayer player = new MediaPlayer();
        List<String> tracks = List.of("audio", "text");
        Object[] told = new Object[2];
        MediaPlayer.SessionPlayerCallbackNotifier notifier =
                new TrackEventForwarder(new MediaPlayer.TracksChangedEvent(player), tracks);
        notifier.callCallback(new SessionPlayer.PlayerCallback() {
            @Override
            public void onTracksChanged(SessionPlayer p, List<?> t) {
                // The list passed in is the same instance, not a copy.
                told[0] = p;
                told[1] = t;
            }
        });
        assertSame(player, told[0]);
        assertSame(tracks, told[1]);
    }

    @Test
    public void recordsDroppedCountsPerLogSource() {
        SQLiteEventStore store = new SQLiteEventStore();
        // Log source mapped to its number of dropped events: CCT 3, FLG 2.
        SynchronizationGuard.CriticalSection<?> section =
                new TrackEventForwarder(new Uploader(store), Map.of("CCT", 3, "FLG", 2));
        // Each source's count is stored once under INVALID_PAYLOD, and the section returns null.
        assertNull(section.execute());
        assertEquals(Map.of(LogEventDropped.Reason.INVALID_PAYLOD, 3L), store.droppedCounts.get("CCT"));
        assertEquals(Map.of(LogEventDropped.Reason.INVALID_PAYLOD, 2L), store.droppedCounts.get("FLG"));
    }
}
