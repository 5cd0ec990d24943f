/*
 * Collects timing data in concurrent maps. start and stop pairs become TimingRecords, mark stores
 * single instants, and collectReport copies all of it, plus device info when available, into a new
 * PerfReport. Offsets are measured from originTime, which the first mark or start sets while it is
 * still zero. The recording methods do nothing until enabled is true, while collectReport always
 * runs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public final class PerfMonitor {

    /**
     * Pending start instants keyed by tag; an entry lives only until the matching stop.
     */
    public final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, TimingRecord> timings = new ConcurrentHashMap<>();
    /**
     * Offsets in milliseconds from originTime, keyed by tag; a repeated mark replaces the earlier
     * one.
     */
    public final ConcurrentHashMap<String, Long> marks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, PerfEvent> events = new ConcurrentHashMap<>();

    /**
     * Zero means unset; it is set once from SystemClock.elapsedRealtime and then shared by all
     * offsets.
     */
    public volatile long originTime = 0;
    public volatile DeviceInfo deviceInfo = null;
    public volatile Context appContext = null;

    public volatile boolean enabled = false;

    public PerfMonitor() {
        new Handler(Looper.getMainLooper());
    }

    public final void mark(String tag) {
        if (!enabled) return;

        long now = SystemClock.elapsedRealtime();

        // Auto-establish origin if not yet set
        if (originTime == 0) {
            // Whichever of mark or start runs first fixes the origin, so that first event has
            // offset 0.
            originTime = now;
        }

        long offset = now - originTime;
        marks.put(tag, offset);
    }

    public final void start(String tag) {
        if (!enabled) return;

        long now = SystemClock.elapsedRealtime();

        if (originTime == 0) {
            originTime = now;
        }

        // Calling start again before stop replaces the earlier start time, so only the last start
        // is measured.
        startTimes.put(tag, now);
    }

    public final void stop(String tag) {
        if (!enabled) return;

        Long start = startTimes.get(tag);
        // A stop with no matching start only logs a warning and records nothing.
        if (start == null) {
            Logger.INSTANCE.tag("PerfMonitor");
            ResultBox.logWarning();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        long durationMs = now - start;
        // Example: origin 1000, start 1500 and stop 1800 give a duration of 300 and a start offset
        // of 500.
        long startOffsetMs = start - originTime;

        TimingRecord timing = new TimingRecord(tag, durationMs, startOffsetMs);
        // A later start/stop pair with the same tag replaces this record.
        timings.put(tag, timing);

        startTimes.remove(tag);
    }

    public final PerfReport collectReport() {
        PerfReport report = new PerfReport();
        // Device info is collected lazily and only when appContext is set. A failure is logged and
        // leaves it null, so the next report tries again.
        if (deviceInfo == null && appContext != null) {
            if (deviceInfo == null) {
                try {
                    deviceInfo = DeviceInfo.collect(appContext);
                    Logger.INSTANCE.tag("PerfMonitor");
                    "Device metadata captured: ".concat(deviceInfo.describe());
                    ResultBox.logInfo();
                } catch (Exception e) {
                    Logger.INSTANCE.tag("PerfMonitor");
                    ResultBox.logError();
                }
            }
        }

        if (deviceInfo != null) {
            report.deviceInfo = deviceInfo;
        }

        for (TimingRecord timing : timings.values()) {
            report.timings.add(timing);
        }

        for (Map.Entry<String, Long> entry : marks.entrySet()) {
            report.marks.put(entry.getKey(), entry.getValue());
        }

        for (PerfEvent event : events.values()) {
            // The report keys events by event.name, not by their key in the events map.
            report.events.put(event.name, event);
        }

        return report;
    }

}
