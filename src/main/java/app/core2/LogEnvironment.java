/*
 * Logging environments, each paired with a fixed wire number returned by getNumber; the unknown
 * value is 0.
 */
package app.core2;

public enum LogEnvironment implements protocol.EnumNumber {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int number;

    LogEnvironment(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
