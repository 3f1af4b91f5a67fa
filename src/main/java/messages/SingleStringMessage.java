package messages;

import c.b.e.l;
import c.b.e.n;
import c.b.e.u;

import java.io.IOException;

/**
 * Message holding one string field, field number 1.
 */
public final class SingleStringMessage extends
        l<SingleStringMessage, SingleStringMessage.Builder> implements SingleStringMessageOrBuilder {

    private static final SingleStringMessage DEFAULT_INSTANCE;

    static {
        // The shared default instance is created once and made immutable; parse and builder paths
        // start from it.
        DEFAULT_INSTANCE = new SingleStringMessage();
        DEFAULT_INSTANCE.e();
    }

    /**
     * Empty string is the unset value, so an empty string is never treated as present when
     * merging.
     */
    private String value = "";

    private SingleStringMessage() {
    }

    public static u<SingleStringMessage> parser() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    protected final Object a(l.i method, Object arg0, Object arg1) {
        l.j visitor;
        SingleStringMessage other;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SingleStringMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                visitor = (l.j) arg0;
                other = (SingleStringMessage) arg1;
                // Merging keeps a non-empty value: the visitor gets presence flags that count only
                // non-empty strings as set.
                value = visitor.a(!value.isEmpty(), value, !other.value.isEmpty(), other.value);
                return this;
            case MERGE_FROM_STREAM:
                c.b.e.f_2 input = (c.b.e.f_2) arg0;
                c.b.e.h_2 registry = (c.b.e.h_2) arg1;
                boolean done = false;
                // Tag 10 is field 1 (the string); tag 0 marks the end of input
                while (!done) {
                    try {
                        int tag = input.q();
                        if (tag != 0) {
                            if (tag == 10) {
                                value = input.p();
                            } else {
                                // Unknown fields are skipped; a false return means the group
                                // ended, so reading stops.
                                if (!input.d(tag)) {
                                    done = true;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (n e) {
                        // Parse errors carry this partly filled message and are rethrown wrapped
                        // in RuntimeException.
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        n exception = new n(e.getMessage());
                        exception.a(this);
                        throw new RuntimeException(exception);
                    }
                }
                // Falls through: merging returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking; PARSER is volatile so other threads see it only once it
                // is fully built.
                if (PARSER == null) {
                    synchronized (SingleStringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new l.b_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile u<SingleStringMessage> PARSER;

    public static final class Builder extends l.a_2<SingleStringMessage, Builder>
            implements SingleStringMessageOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
