/*
 * Holds four values, a format version, a schema version, a modified time and a size. It stores
 * them as a 24-byte big-endian file of two ints followed by two longs. read and write use the same
 * field order, so changing one means changing the other. equals and hashCode cover all four
 * fields, so a record read back from disk compares equal to one built with the same values.
 */
package app.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ProfileMetadata {

    public final int formatVersion;
    public final int schemaVersion;
    public final long modifiedTime;
    public final long size;

    /**
     * Parameters are not in field order: j is modifiedTime, i formatVersion, i2 schemaVersion and
     * j2 size.
     */
    public ProfileMetadata(long j, int i, int i2, long j2) {
        this.formatVersion = i;
        this.schemaVersion = i2;
        this.modifiedTime = j;
        this.size = j2;
    }

    /**
     * A file shorter than 24 bytes fails with EOFException. On any error the stream is closed and
     * a close failure is added as suppressed.
     */
    public static ProfileMetadata read(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
        try {
            int formatVersion = dataInputStream.readInt();
            int schemaVersion = dataInputStream.readInt();
            // Arguments are evaluated left to right, so the first readLong becomes modifiedTime
            // and the second size, matching write.
            ProfileMetadata profileMetadata = new ProfileMetadata(dataInputStream.readLong(), formatVersion, schemaVersion, dataInputStream.readLong());
            dataInputStream.close();
            return profileMetadata;
        } catch (Throwable error) {
            try {
                dataInputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    public final void write(File file) throws IOException {
        // The result of delete is ignored; if the file cannot be opened, the FileOutputStream
        // constructor throws FileNotFoundException.
        file.delete();
        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
        try {
            dataOutputStream.writeInt(this.formatVersion);
            dataOutputStream.writeInt(this.schemaVersion);
            dataOutputStream.writeLong(this.modifiedTime);
            dataOutputStream.writeLong(this.size);
            dataOutputStream.close();
        } catch (Throwable error) {
            try {
                dataOutputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ProfileMetadata)) {
            ProfileMetadata profileMetadata = (ProfileMetadata) obj;
            if (this.schemaVersion == profileMetadata.schemaVersion && this.modifiedTime == profileMetadata.modifiedTime && this.formatVersion == profileMetadata.formatVersion && this.size == profileMetadata.size) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.schemaVersion), Long.valueOf(this.modifiedTime), Integer.valueOf(this.formatVersion), Long.valueOf(this.size));
    }
}
