/*
 * Wraps a single string as field 1 of a protobuf-lite message, which RecordMessage uses as the
 * element type of its item list. dynamicMethod answers the runtime's requests: it parses tag 10
 * into value and skips any other field. writeTo and getSerializedSize emit that field only when
 * the string is non-empty. One immutable default instance backs parsing, builders and the lazily
 * created parser.
 */
package messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SingleStringMessage extends
        GeneratedMessageLite<SingleStringMessage, SingleStringMessage.Builder> implements SingleStringMessageOrBuilder {

    /**
     * Immutable prototype with an empty value; new instances, builders and the parser all derive
     * from it.
     */
    private static final SingleStringMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SingleStringMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private String value = "";

    private SingleStringMessage() {
    }

    /**
     * Returns the shared parser obtained through GET_PARSER; RecordMessage passes it to
     * readMessage for each item.
     */
    public static Parser<SingleStringMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.Visitor visitor;
        SingleStringMessage other;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SingleStringMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There is no list or nested message here, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (SingleStringMessage) arg1;
                // A merging visitor keeps the current value when the other's is empty and
                // otherwise takes the other's.
                value = visitor.visitString(!value.isEmpty(), value, !other.value.isEmpty(), other.value);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tag 10 is field 1 (the string); tag 0 marks the end of input
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                value = input.readStringRequireUtf8();
                            } else {
                                // Unknown fields are dropped. A false return, as for an end-group
                                // tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The error is wrapped in an unchecked exception because dynamicMethod
                        // declares no checked ones, and the partial message travels with it.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                // Falls through: merging returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Same double-checked locking as in RecordMessage; the volatile field makes the
                // first parser built visible to all threads.
                if (PARSER == null) {
                    synchronized (SingleStringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (!value.isEmpty()) output.writeString(1, value);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        // An empty value costs zero bytes. Otherwise the size covers the tag, the length prefix
        // and the UTF-8 bytes; for example, "ab" gives 1 + 1 + 2 = 4.
        size = value.isEmpty() ? 0 : com.google.protobuf.CodedOutputStream.computeStringSize(1, value);
        memoizedSerializedSize = size;
        return size;
    }

    private static volatile Parser<SingleStringMessage> PARSER;

    /**
     * Created through NEW_BUILDER, starting from DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SingleStringMessage, Builder>
            implements SingleStringMessageOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
