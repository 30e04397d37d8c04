// Stands in for the Google Mobile Ads SDK: request configuration and its builder.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
                                String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private int tagForChildDirectedTreatment;
        private final int tagForUnderAgeOfConsent;
        private final String maxAdContentRating;
        private final List<String> testDeviceIds;

        Builder(RequestConfiguration from) {
            tagForChildDirectedTreatment = from.tagForChildDirectedTreatment;
            tagForUnderAgeOfConsent = from.tagForUnderAgeOfConsent;
            maxAdContentRating = from.maxAdContentRating;
            testDeviceIds = from.testDeviceIds;
        }

        /**
         * Only this tag can be changed here, and the setter returns nothing. The SDK builder has
         * setters for every field, and they return the builder for chaining.
         */
        public void setTagForChildDirectedTreatment(int value) {
            tagForChildDirectedTreatment = value;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tagForChildDirectedTreatment, tagForUnderAgeOfConsent,
                    maxAdContentRating, testDeviceIds);
        }
    }
}
