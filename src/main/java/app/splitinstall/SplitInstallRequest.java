/*
 * Carries the module names and locales gathered by its Builder. build hands the builder to the
 * package-private constructor, which copies both lists.
 */
package app.splitinstall;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SplitInstallRequest {
    private final List languages;
    private final List moduleNames;

    SplitInstallRequest(Builder builder) {
        // Because the lists are copied, later calls on the same Builder do not change a request
        // that was already built. Duplicates and insertion order are kept.
        this.moduleNames = new ArrayList(builder.moduleNames);
        this.languages = new ArrayList(builder.languages);
    }

    public static Builder newBuilder() {
        return new Builder(null);
    }

    @Override
    public String toString() {
        return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", this.moduleNames, this.languages);
    }

    public static class Builder {
        private final List languages;
        private final List moduleNames;

        Builder(byte[] bArr) {
            this.moduleNames = new ArrayList();
            this.languages = new ArrayList();
        }

        /**
         * Returns the same Builder, so calls can be chained.
         */
        public Builder addLanguage(Locale language) {
            this.languages.add(language);
            return this;
        }

        public Builder addModule(String moduleName) {
            this.moduleNames.add(moduleName);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(this);
        }
    }
}
