// Stand-in for WebEngageConfig of the WebEngage Android SDK (com.webengage:android-sdk), which no
// registry here serves.
package com.webengage.sdk.android;

public final class WebEngageConfig {
    private final String webEngageKey;
    private final boolean debugMode;

    private WebEngageConfig(String webEngageKey, boolean debugMode) {
        this.webEngageKey = webEngageKey;
        this.debugMode = debugMode;
    }

    @Override
    public String toString() {
        return "WebEngageConfig{key=" + webEngageKey + ", debug=" + debugMode + "}";
    }

    public static class Builder {
        private String webEngageKey;
        private boolean debugMode;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Keeps only the key and the debug flag; the SDK's builder offers many more settings than
         * this stub has.
         */
        public WebEngageConfig build() {
            return new WebEngageConfig(webEngageKey, debugMode);
        }
    }
}
