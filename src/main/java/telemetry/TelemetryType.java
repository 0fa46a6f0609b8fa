/*
 * Declares the client telemetry and client notification telemetry API features, built with
 * identical numeric arguments and the true flag, and gathers both in values.
 */
package telemetry;

import features.ApiFeature;

public abstract class TelemetryType {

    public final static ApiFeature clientTelemetry = new ApiFeature(1L, -1, "CLIENT_TELEMETRY", true);
    public final static ApiFeature clientNotificationTelemetry = new ApiFeature(1L, -1, "CLIENT_NOTIFICATION_TELEMETRY", true);

    public static final ApiFeature[] values = new ApiFeature[]{
        clientTelemetry,
        clientNotificationTelemetry
    };
}
