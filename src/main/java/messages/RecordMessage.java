/*
 * Holds one protobuf-lite record of twelve scalar fields and a repeated list of
 * SingleStringMessage items, and converts it to and from the wire format. parseFrom hands the
 * bytes to the library, which calls dynamicMethod with MERGE_FROM_STREAM to fill a new mutable
 * instance tag by tag. MAKE_IMMUTABLE freezes the item list. writeTo and getSerializedSize walk
 * the same fields in field-number order and skip any empty string or zero number, so default
 * values cost no bytes. VISIT copies or merges another instance field by field, and GET_PARSER
 * lazily builds one shared parser.
 */
package messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordMessage.Builder> implements RecordMessageOrBuilder {

    /**
     * Shared immutable prototype with empty strings, zeros and an empty list; parsing, builders
     * and the parser all start from it.
     */
    private static final RecordMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RecordMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Merged by OR when the visitor is MergeFromVisitor.INSTANCE; no field shown here sets or reads its bits.
     */
    private int bitField0;
    /**
     * Strings start empty and numbers start at zero. VISIT, writeTo and getSerializedSize treat
     * those values as absent, so a field set to empty or zero is never written.
     */
    private String title = "";
    private String message = "";
    private long timestampMillis;
    private String email = "";
    private long durationMillis;
    private long sizeBytes;
    private String author = "";
    private String category = "";
    private String source = "";
    private String tag = "";
    private String locale = "";
    private int count;
    /**
     * Starts as the library's shared empty list, which cannot be added to; parsing replaces it
     * with a mutable copy before the first add.
     */
    private Internal.ProtobufList<SingleStringMessage> items = GeneratedMessageLite.emptyProtobufList();

    private RecordMessage() {
    }

    /**
     * Parses a complete message from bytes, using DEFAULT_INSTANCE as the prototype; malformed
     * input surfaces as InvalidProtocolBufferException.
     */
    public static RecordMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The single entry point the lite runtime uses for creation, merging, parsing and parser
     * lookup. Each case returns what the runtime expects for that operation, and any other
     * operation throws.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.Visitor visitor;
        RecordMessage other;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing, because the strings and primitives are immutable
                // values already.
                items.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (RecordMessage) arg1;
                // Each call passes whether this side and the other side hold a non-default value.
                // A merging visitor therefore keeps this side's value when the other is empty or
                // zero and otherwise takes the other's. Lists go through visitList instead.
                title = visitor.visitString(!title.isEmpty(), title, !other.title.isEmpty(), other.title);
                message = visitor.visitString(!message.isEmpty(), message, !other.message.isEmpty(), other.message);
                timestampMillis = visitor.visitLong(timestampMillis != 0L, timestampMillis, other.timestampMillis != 0L, other.timestampMillis);
                email = visitor.visitString(!email.isEmpty(), email, !other.email.isEmpty(), other.email);
                durationMillis = visitor.visitLong(durationMillis != 0L, durationMillis, other.durationMillis != 0L, other.durationMillis);
                sizeBytes = visitor.visitLong(sizeBytes != 0L, sizeBytes, other.sizeBytes != 0L, other.sizeBytes);
                author = visitor.visitString(!author.isEmpty(), author, !other.author.isEmpty(), other.author);
                category = visitor.visitString(!category.isEmpty(), category, !other.category.isEmpty(), other.category);
                source = visitor.visitString(!source.isEmpty(), source, !other.source.isEmpty(), other.source);
                tag = visitor.visitString(!tag.isEmpty(), tag, !other.tag.isEmpty(), other.tag);
                locale = visitor.visitString(!locale.isEmpty(), locale, !other.locale.isEmpty(), other.locale);
                count = visitor.visitInt(count != 0, count, other.count != 0, other.count);
                items = visitor.visitList(items, other.items);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Each tag is (field number << 3) | wire type; tag 0 marks the end of input
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Worked tags: 10 = 1<<3|2 is field 1 as a length-delimited string, 24
                            // = 3<<3|0 is field 3 as a varint, and 106 = 13<<3|2 is field 13 as an
                            // embedded message.
                            case 10:
                                title = input.readStringRequireUtf8();
                                break;
                            case 18:
                                message = input.readStringRequireUtf8();
                                break;
                            case 24:
                                timestampMillis = input.readInt64();
                                break;
                            case 34:
                                email = input.readStringRequireUtf8();
                                break;
                            case 40:
                                durationMillis = input.readInt64();
                                break;
                            case 48:
                                sizeBytes = input.readInt64();
                                break;
                            case 58:
                                author = input.readStringRequireUtf8();
                                break;
                            case 66:
                                category = input.readStringRequireUtf8();
                                break;
                            case 74:
                                source = input.readStringRequireUtf8();
                                break;
                            case 82:
                                // The local int tag hides the field of the same name, so the field
                                // is reached through this.
                                this.tag = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.locale = input.readStringRequireUtf8();
                                break;
                            case 96:
                                count = input.readInt32();
                                break;
                            case 106:
                                // Repeated field 13: each occurrence appends one item, so three
                                // entries with tag 106 give a list of three.
                                if (!items.isModifiable()) {
                                    items = GeneratedMessageLite.mutableCopy(items);
                                }
                                items.add(input.readMessage(SingleStringMessage.parser(), registry));
                                break;
                            // Unknown field numbers are skipped. skipField returns false on an
                            // end-group tag, which also stops the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped in RuntimeException with the partly filled message attached.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException,
                        // so the wrapped cause has a single exception type.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class. PARSER is volatile, so once it is created,
                // later calls return it without taking the lock.
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM breaks out of the switch.
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes the fields in ascending field-number order and omits defaults exactly as
     * getSerializedSize does. Each item is written as its own field-13 entry.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (!title.isEmpty()) output.writeString(1, title);
        if (!message.isEmpty()) output.writeString(2, message);
        if (timestampMillis != 0L) output.writeInt64(3, timestampMillis);
        if (!email.isEmpty()) output.writeString(4, email);
        if (durationMillis != 0L) output.writeInt64(5, durationMillis);
        if (sizeBytes != 0L) output.writeInt64(6, sizeBytes);
        if (!author.isEmpty()) output.writeString(7, author);
        if (!category.isEmpty()) output.writeString(8, category);
        if (!source.isEmpty()) output.writeString(9, source);
        if (!tag.isEmpty()) output.writeString(10, tag);
        if (!locale.isEmpty()) output.writeString(11, locale);
        if (count != 0) output.writeInt32(12, count);
        for (SingleStringMessage item : items) output.writeMessage(13, item);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the size is computed, and any other value is
        // returned as is. The cache is never cleared here, so it relies on the fields staying
        // unchanged after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (!title.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(1, title);
        if (!message.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(2, message);
        if (timestampMillis != 0L) size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, timestampMillis);
        if (!email.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(4, email);
        if (durationMillis != 0L) size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, durationMillis);
        if (sizeBytes != 0L) size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, sizeBytes);
        if (!author.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(7, author);
        if (!category.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(8, category);
        if (!source.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(9, source);
        if (!tag.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(10, tag);
        if (!locale.isEmpty()) size += com.google.protobuf.CodedOutputStream.computeStringSize(11, locale);
        if (count != 0) size += com.google.protobuf.CodedOutputStream.computeInt32Size(12, count);
        // Each item adds its own tag, length prefix and body, so the list contributes one entry
        // per element.
        for (SingleStringMessage item : items) size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, item);
        memoizedSerializedSize = size;
        return size;
    }

    private static volatile Parser<RecordMessage> PARSER;

    /**
     * Each getter returns the stored value, which is empty or 0 when the field was absent from the
     * input.
     */
    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestampMillis;
    }

    public String getEmail() {
        return email;
    }

    public long getDuration() {
        return durationMillis;
    }

    public long getSize() {
        return sizeBytes;
    }

    /**
     * Obtained through NEW_BUILDER; the private constructor starts it from DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RecordMessage, Builder>
            implements RecordMessageOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
