// Stand-in for media3 ExtractorInput: the bytes an extractor reads.
package extract;

public interface CloseClickListener {
    void readFully(byte[] target, int offset, int length);

    void skipFully(int length);
}
