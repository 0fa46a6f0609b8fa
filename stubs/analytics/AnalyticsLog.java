// Stand-in for the measurement SDK's logger (consent.ConsentLogger) under the name ChildHolder gives it.
package analytics;

import consent.ConsentLogger;

public class AnalyticsLog extends ConsentLogger {
}
