package com.quatalin.hce.internal.card;

/**
 * Unchecked failure that CardDetails' accessors turn into a null result.
 */
public class CardParseException extends RuntimeException {
}
