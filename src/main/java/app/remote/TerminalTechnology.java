package app.remote;

/**
 * How the terminal reads the card.
 */
public enum TerminalTechnology {
    CONTACTLESS_EMV,
    CONTACTLESS_MAGSTRIPE
}
