package app.version;

// Returns null when the Kotlin runtime is not on the classpath.
public abstract class KotlinVersionLookup {
    public static String getKotlinVersion() {
        String kotlinVersion = null;
        try {
            // Only NoClassDefFoundError is caught. Any other error still propagates.
            kotlinVersion = kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
        }
        return kotlinVersion;
    }
}
