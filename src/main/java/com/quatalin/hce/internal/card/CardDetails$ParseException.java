package com.quatalin.hce.internal.card;

/**
 * Unchecked failure that CardDetails' accessors turn into a null result.
 */
public class CardDetails$ParseException extends RuntimeException {
}
