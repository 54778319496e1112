/*
 * Pairs an owner with one data object to serve two unrelated callbacks. Built from a
 * tracks-changed event and a track list, it forwards onTracksChanged to a player callback; built
 * from an uploader and a map, it records each map entry as dropped log events. Both methods cast
 * both fields, so each works only on an instance made by its matching constructor.
 */
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer.SessionPlayerCallbackNotifier;

import java.util.List;
import java.util.Map;
import java.util.Set;

import metrics.LogEventDropped;
import scheduling.Uploader;
import synchronization.SynchronizationGuard;

public final class TrackEventForwarder implements SessionPlayerCallbackNotifier, SynchronizationGuard.CriticalSection {
    public final Object owner;
    public final Object data;

    public TrackEventForwarder(MediaPlayer.TracksChangedEvent owner, List data) {
        this.owner = owner;
        this.data = data;
    }

    public TrackEventForwarder(Uploader owner, Map data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void callCallback(SessionPlayer.PlayerCallback callback) {
        MediaPlayer.TracksChangedEvent tracksEvent = (MediaPlayer.TracksChangedEvent) this.owner;
        List tracks = (List) this.data;
        callback.onTracksChanged(tracksEvent.player, tracks);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.owner;
        Map droppedCounts = (Map) this.data;
        // Keys are log sources and values counts; e.g. an entry of source s with 3 records three
        // drops for s with reason INVALID_PAYLOD.
        for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
            uploader.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(),
                    LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
