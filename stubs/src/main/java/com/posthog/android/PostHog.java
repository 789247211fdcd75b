// Stand-in for com.posthog.android.PostHog of the PostHog Android SDK 1.x (not served here).
// It sends nothing: captured events are kept in memory (capturedEvents) with the identity they
// were captured under, so the app and its tests can see what would have been sent.
package com.posthog.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PostHog {
    /** One captured event: name, properties and the distinct id at capture time. */
    public static final class CapturedEvent {
        public final String event;
        public final Properties properties;
        public final String distinctId;

        CapturedEvent(String event, Properties properties, String distinctId) {
            this.event = event;
            this.properties = properties;
            this.distinctId = distinctId;
        }
    }

    private final String apiKey;
    private final String host;
    private final int flushQueueSize;
    private final List<CapturedEvent> queue = new ArrayList<>();
    private final List<CapturedEvent> captured = new ArrayList<>();
    private String anonymousId = UUID.randomUUID().toString();
    private String distinctId;

    PostHog(String apiKey, String host, int flushQueueSize) {
        this.apiKey = apiKey;
        this.host = host;
        this.flushQueueSize = flushQueueSize;
    }

    public synchronized void capture(String event, Properties properties) {
        queue.add(new CapturedEvent(event, properties == null ? new Properties() : properties,
                distinctId != null ? distinctId : anonymousId));
        if (queue.size() >= flushQueueSize) {
            flush();
        }
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    /** Forgets the identified user and starts a new anonymous id. */
    public synchronized void reset() {
        distinctId = null;
        anonymousId = UUID.randomUUID().toString();
    }

    /**
     * Unlike the SDK, which sends queued events to the host, flush only moves them into the list
     * that capturedEvents copies. An event therefore shows there only after a flush, or once
     * flushQueueSize events are queued.
     */
    public synchronized void flush() {
        captured.addAll(queue);
        queue.clear();
    }

    public synchronized String getAnonymousId() {
        return anonymousId;
    }

    public synchronized List<CapturedEvent> capturedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(captured));
    }

    public static class Builder {
        private final String apiKey;
        private final String host;
        private int flushQueueSize = 20;

        public Builder(Context context, String apiKey, String host) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.apiKey = apiKey;
            this.host = host;
        }

        public Builder flushQueueSize(int flushQueueSize) {
            if (flushQueueSize <= 0) throw new IllegalArgumentException("flushQueueSize must be greater than zero.");
            this.flushQueueSize = flushQueueSize;
            return this;
        }

        public PostHog build() {
            return new PostHog(apiKey, host, flushQueueSize);
        }
    }
}
