package app.remote;

import java.util.EnumSet;

/**
 * The channels a terminal reads cards on, and the amount ranges it takes on each.
 */
public final class TerminalCapabilities {

    public enum Channel {CONTACTLESS}

    private final EnumSet<Channel> channels;
    private final EnumSet<TransactionRange> ranges;

    public TerminalCapabilities(EnumSet<Channel> channels, EnumSet<TransactionRange> ranges) {
        this.channels = channels;
        this.ranges = ranges;
    }

    public boolean supports(Channel channel) {
        return channels.contains(channel);
    }

    public boolean supportsRange(TransactionRange range, Channel channel) {
        return supports(channel) && ranges.contains(range);
    }
}
