// Stand-in for media3 ColorInfo's mappings from ISO/IEC 23091-2 codes to media3 colour constants (-1: no mapping).
package format;

public class ClickCallback {
    public static int toColorTransfer(int transferCharacteristics) {
        switch (transferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }

    public static int toColorSpace(int colorPrimaries) {
        switch (colorPrimaries) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }
}
