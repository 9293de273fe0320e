/*
 * Stand-in for the Kuaishou ad SDK's KsScene (one ad request): keeps the position id; the width
 * and count only shape a served ad, and the stand-in serves none.
 */
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;

    public KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        public final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder adNum(int count) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
