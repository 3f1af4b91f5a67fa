package messages;

import c.b.e.l;
import c.b.e.m;
import c.b.e.n;
import c.b.e.u;

import java.io.IOException;

/**
 * Record message with twelve scalar fields, numbered 1 to 12, plus a repeated SingleStringMessage
 * list as field 13.
 */
public final class RecordMessage extends l<RecordMessage, RecordMessage.Builder> implements RecordMessageOrBuilder {

    private static final RecordMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RecordMessage();
        DEFAULT_INSTANCE.e();
    }

    /**
     * Merged by OR when the visitor is l.h_2.a; no field shown here sets or reads its bits.
     */
    private int bitField0;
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
     * Starts as the shared empty list from l.d() and is replaced with a mutable copy before the
     * first add.
     */
    private m.a_2<SingleStringMessage> items = l.d();

    private RecordMessage() {
    }

    public static RecordMessage parseFrom(byte[] data) {
        return l.a(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object a(l.i method, Object arg0, Object arg1) {
        l.j visitor;
        RecordMessage other;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list so a built message cannot be changed through it.
                items.w();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                visitor = (l.j) arg0;
                other = (RecordMessage) arg1;
                title = visitor.a(!title.isEmpty(), title, !other.title.isEmpty(), other.title);
                message = visitor.a(!message.isEmpty(), message, !other.message.isEmpty(), other.message);
                // For numbers, zero counts as unset, so a zero in this message is replaced by the
                // other message's value.
                timestampMillis = visitor.a(timestampMillis != 0L, timestampMillis, other.timestampMillis != 0L, other.timestampMillis);
                email = visitor.a(!email.isEmpty(), email, !other.email.isEmpty(), other.email);
                durationMillis = visitor.a(durationMillis != 0L, durationMillis, other.durationMillis != 0L, other.durationMillis);
                sizeBytes = visitor.a(sizeBytes != 0L, sizeBytes, other.sizeBytes != 0L, other.sizeBytes);
                author = visitor.a(!author.isEmpty(), author, !other.author.isEmpty(), other.author);
                category = visitor.a(!category.isEmpty(), category, !other.category.isEmpty(), other.category);
                source = visitor.a(!source.isEmpty(), source, !other.source.isEmpty(), other.source);
                tag = visitor.a(!tag.isEmpty(), tag, !other.tag.isEmpty(), other.tag);
                locale = visitor.a(!locale.isEmpty(), locale, !other.locale.isEmpty(), other.locale);
                count = visitor.a(count != 0, count, other.count != 0, other.count);
                // Lists are combined as a whole by the visitor rather than by presence flags.
                items = visitor.a(items, other.items);
                if (visitor == l.h_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            case MERGE_FROM_STREAM:
                c.b.e.f_2 input = (c.b.e.f_2) arg0;
                c.b.e.h_2 registry = (c.b.e.h_2) arg1;
                boolean done = false;
                // Each tag is (field number << 3) | wire type; tag 0 marks the end of input
                while (!done) {
                    try {
                        int tag = input.q();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags are (field << 3) | wire type: for example 10 is field 1 with
                            // wire type 2 (length-delimited), and 24 is field 3 with wire type 0
                            // (varint).
                            case 10:
                                title = input.p();
                                break;
                            case 18:
                                message = input.p();
                                break;
                            case 24:
                                timestampMillis = input.h();
                                break;
                            case 34:
                                email = input.p();
                                break;
                            case 40:
                                durationMillis = input.h();
                                break;
                            case 48:
                                sizeBytes = input.h();
                                break;
                            case 58:
                                author = input.p();
                                break;
                            case 66:
                                category = input.p();
                                break;
                            case 74:
                                source = input.p();
                                break;
                            case 82:
                                // this. is needed because the local variable tag hides the field.
                                this.tag = input.p();
                                break;
                            case 90:
                                this.locale = input.p();
                                break;
                            // Tag 96 is field 12 as a varint, read as an int.
                            case 96:
                                count = input.d();
                                break;
                            case 106:
                                // Copies the list if it is the immutable shared or frozen one,
                                // because adding to that would fail.
                                if (!items.y()) {
                                    items = l.a(items);
                                }
                                items.add(input.a(SingleStringMessage.parser(), registry));
                                break;
                            default:
                                if (!input.d(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (n e) {
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        n exception = new n(e.getMessage());
                        exception.a(this);
                        throw new RuntimeException(exception);
                    }
                }
                // Breaks out to the final return of the default instance, the same result the
                // fall-through gives in SingleStringMessage.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RecordMessage.class) {
                        if (PARSER == null) {
                            PARSER = new l.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    private static volatile u<RecordMessage> PARSER;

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

    public static final class Builder extends l.a_2<RecordMessage, Builder>
            implements RecordMessageOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
