// Stand-in for Branch's io.branch.referral.Defines (SDK not served here): the request paths and JSON keys the app's event requests use.
package io.branch.referral;

public class Defines {

    public enum Jsonkey {
        Name("name"),
        CustomData("custom_data"),
        EventData("event_data"),
        ContentItems("content_items"),
        Environment("environment");

        private final String key;

        Jsonkey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    public enum RequestPath {
        TrackStandardEvent("v2/event/standard"),
        TrackCustomEvent("v2/event/custom");

        private final String path;

        RequestPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        @Override
        public String toString() {
            return path;
        }
    }
}
