// Stand-in for the media3 player's editable state behind CommandTarget.buffer.
package text;

public interface TextBuffer {
    void setActive(boolean active);

    void clear();

    void setScale(float scale);

    void removeRange(int fromIndex, int toIndex);

    void replace(int fromIndex, int toIndex, byte[] data);
}
