package app.remote;

/**
 * The process's current HCE component, for the classes Android creates itself.
 */
public enum ComponentHolder {
    INST;

    public AppComponent component;
}
