// Stand-in for UMP's ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }

    /**
     * Unlike UMP, which offers isTagForUnderAgeOfConsent, this stub cannot read it back.
     */
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
