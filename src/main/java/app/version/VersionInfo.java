/*
 * An immutable pair of name and version. The constructor is private, so outside code builds one
 * only through create, which stores both strings as given, null included.
 */
package app.version;

/**
 * A library name with its version, one entry of the client info string.
 */
public final class VersionInfo {
    private final String name;
    private final String version;

    private VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static VersionInfo create(String name, String version) {
        return new VersionInfo(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
