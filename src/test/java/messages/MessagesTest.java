/*
 * Builds protobuf bytes field by field with CodedOutputStream, parses them as RecordMessage or
 * SingleStringMessage, and compares both the values and the rewritten bytes. Malformed input must
 * raise InvalidProtocolBufferException.
 */
package messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** Protobuf bytes of every field, written by hand, read back and written again unchanged. */
public class MessagesTest {

    /** Writes fields given as (number, value) pairs; String, Long, Integer or nested byte[]. */
    private static byte[] bytes(Object... fields) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream o = CodedOutputStream.newInstance(out);
        // Arguments come in pairs, and an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException. The Java type picks the encoding: 5 is written as int32
        // and 5L as int64.
        for (int i = 0; i < fields.length; i += 2) {
            int n = (Integer) fields[i];
            Object v = fields[i + 1];
            if (v instanceof String) o.writeString(n, (String) v);
            else if (v instanceof Long) o.writeInt64(n, (Long) v);
            else if (v instanceof Integer) o.writeInt32(n, (Integer) v);
            else o.writeByteArray(n, (byte[]) v);
        }
        // CodedOutputStream buffers its writes, so without flush the array could be short or
        // empty.
        o.flush();
        return out.toByteArray();
    }

    @Test
    public void everyFieldReadBackAndWrittenAgain() throws IOException {
        // é takes two UTF-8 bytes, so the second item checks a non-ASCII string.
        byte[] a = bytes(1, "a"), b = bytes(1, "b\u00e9");
        byte[] data = bytes(1, "Title", 2, "Hello", 3, 1600000000123L, 4, "x@y.z", 5, 42000L,
                6, 5000000000L, 7, "Ann", 8, "call", 9, "sms", 10, "t", 11, "en_US", 12, 7,
                13, a, 13, b);
        RecordMessage record = RecordMessage.parseFrom(data);
        assertEquals("Title", record.getTitle());
        assertEquals("Hello", record.getMessage());
        assertEquals(1600000000123L, record.getTimestamp());
        assertEquals("x@y.z", record.getEmail());
        assertEquals(42000L, record.getDuration());
        // 5,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647), so this checks that the size
        // keeps its full 64 bits.
        assertEquals(5000000000L, record.getSize());
        // Byte-identical output holds only because the fields above are written in ascending
        // number order, with both field 13 items in place.
        assertArrayEquals(data, record.toByteArray());
        assertArrayEquals(b, SingleStringMessage.parser().parseFrom(b).toByteArray());

        // an unknown field is skipped
        byte[] withUnknown = bytes(1, "Title", 20, 9, 13, a);
        assertArrayEquals(bytes(1, "Title", 13, a), RecordMessage.parseFrom(withUnknown).toByteArray());
    }

    @Test
    public void badBytesRaise() {
        byte[] truncated = {10, 5, 'a'};
        byte[] badUtf8 = {10, 1, (byte) 0xff};
        byte[] badItem = {106, 3, 10, 1, (byte) 0xff};
        // Each array must fail as InvalidProtocolBufferException rather than any other exception,
        // and the truncated bytes must also fail for SingleStringMessage's parser.
        assertThrows(InvalidProtocolBufferException.class, () -> RecordMessage.parseFrom(truncated));
        assertThrows(InvalidProtocolBufferException.class, () -> RecordMessage.parseFrom(badUtf8));
        assertThrows(InvalidProtocolBufferException.class, () -> RecordMessage.parseFrom(badItem));
        assertThrows(InvalidProtocolBufferException.class, () -> SingleStringMessage.parser().parseFrom(truncated));
    }
}
