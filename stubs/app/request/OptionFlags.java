// Stand-in for Glide's BaseRequestOptions flag test (isSet): whether an option's bit is set in the flags.
package app.request;

public class OptionFlags {
    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }
}
