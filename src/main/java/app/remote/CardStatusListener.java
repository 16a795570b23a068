package app.remote;

import com.quatalin.hce.internal.card.CardDetails;

/**
 * Gives cards a way to learn their status.
 */
public interface CardStatusListener {

    boolean bind(CardDetails details);

    void reset();
}
