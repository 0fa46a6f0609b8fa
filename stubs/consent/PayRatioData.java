// Stand-in for the Measurement SDK's consent-type enum (the storage and ad consents).
package consent;

public enum PayRatioData {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
