package app.remote;

/**
 * Name, version and category of the host app.
 */
public final class AppInfo {

    public final String name;
    public final String version;
    public final String category;

    public AppInfo(String name, String version, String category) {
        this.name = name;
        this.version = version;
        this.category = category;
    }
}
