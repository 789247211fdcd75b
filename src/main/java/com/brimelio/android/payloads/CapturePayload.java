/*
 * Builds and reads a payload of type capture whose name is stored under the "event" key. The
 * nested builder collects the name and hands it, with the base fields, to the constructor.
 */
package com.brimelio.android.payloads;

import com.brimelio.android.internal.Utils;

import java.util.Date;
import java.util.Map;

/**
 * <p>Payload of a captured event, identified by its event name.
 */
public class CapturePayload extends BasePayload {

  CapturePayload(
      String userId, Date sentAt, Map extras, String anonymousId, String event) {
    super(Type.capture, event, userId, sentAt, extras, anonymousId);
  }

  /**
   * Reads the name back through the base d lookup, under the same "event" key the constructor
   * stored it in.
   */
  public String k() {
    return d("event");
  }

  @Override
  public String toString() {
    return "CapturePayload{event=\"" + k() + "\"}";
  }

  public static class a_2 extends BasePayload.a_2 {

    private String event;

    public a_2 h(String event) {
      this.event = Utils.b(event, "event");
      return this;
    }

    @Override
    protected CapturePayload f(
        String userId, Date timestamp, Map properties, String anonymousId) {
      // Passes event through Utils.b again at build time, so a builder whose h was never called is
      // still checked.
      Utils.b(event, "event");
      return new CapturePayload(userId, timestamp, properties, anonymousId, event);
    }

    @Override
    a_2 g() {
      return this;
    }
  }
}
