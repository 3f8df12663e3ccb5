/*
 * Each token is one shared instance, and the channels compare tokens by reference, as poll does
 * with POLL_FAILED. Only these exact objects are recognised.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;

/**
 * Tokens the channels return instead of values: an empty conflated slot, the outcome of an offer
 * or a poll, and the token a node gives when it accepts a resume.
 */
public final class ChannelMarkers {
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");

    private ChannelMarkers() {
    }
}
