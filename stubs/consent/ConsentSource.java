// Stand-in for the Measurement SDK's consent-source enum: where a consent setting came from, with its one-character code.
package consent;

public enum ConsentSource {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
