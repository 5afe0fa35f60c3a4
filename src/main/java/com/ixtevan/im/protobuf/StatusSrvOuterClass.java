/*
 * Defines four protobuf-lite message types for a status service: StatusInfoReq carries one user id
 * string, StatusInfoRst carries a list of Session records, SessionRst carries a numeric code and a
 * text message, and Session holds nine per-connection fields. Each type keeps one frozen
 * DEFAULT_INSTANCE. Its static parse methods and newBuilder start from that instance, and the
 * library reaches per-type behavior through dynamicMethod, which creates instances, merges, reads
 * a stream and lazily creates one shared parser. Messages change only through their nested
 * Builder, whose public setters call copyOnWrite and then a private setter on the wrapped
 * instance. Encoding skips fields that hold zero, an empty string or an empty list, and
 * getSerializedSize must count exactly what writeTo emits.
 */
package com.ixtevan.im.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Groups the message classes as static nested types; it holds no state of its own and the private
 * constructor keeps it from being instantiated.
 */
public final class StatusSrvOuterClass {
    private StatusSrvOuterClass() {
    }

    /**
     * None of these messages declares extensions, so the method body is empty and the registry
     * passed in is left as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Read-only view shared by SessionRst and its Builder, so code can read the code and msg
     * fields from either without knowing which one it holds.
     */
    public interface SessionRstOrBuilder extends MessageLiteOrBuilder {
        int getCode();

        String getMsg();

        /**
         * In both implementations the result is the UTF-8 encoding of the text that getMsg
         * returns, built anew on each call.
         */
        ByteString getMsgBytes();
    }

    /**
     * Read-only view over the repeated Session list, implemented by StatusInfoRst and its Builder.
     */
    public interface StatusInfoRstOrBuilder extends MessageLiteOrBuilder {
        /**
         * Both implementations pass the index straight to a list get, so it must lie between 0 and
         * getResultCount() minus one or an IndexOutOfBoundsException is thrown.
         */
        Session getResult(int index);

        int getResultCount();

        List<Session> getResultList();
    }

    /**
     * Read-only view of the request's single user id field, implemented by StatusInfoReq and its
     * Builder.
     */
    public interface StatusInfoReqOrBuilder extends MessageLiteOrBuilder {
        String getUserId();

        ByteString getUserIdBytes();
    }

    /**
     * Response carrying zero or more Session entries under field number 1. An empty list encodes
     * to zero bytes, and parsing zero bytes gives back an empty list.
     */
    public static final class StatusInfoRst extends GeneratedMessageLite<StatusInfoRst, StatusInfoRst.Builder> implements StatusInfoRstOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        /**
         * Shared all-default instance. The parse methods and newBuilder start from it, and the
         * static block below freezes it so its list can't be changed through any reference.
         */
        private static final StatusInfoRst DEFAULT_INSTANCE = new StatusInfoRst();
        /**
         * Created on the first GET_PARSER request. It is volatile so that a thread seeing a
         * non-null value also sees a fully built parser.
         */
        private static volatile Parser<StatusInfoRst> PARSER;
        /**
         * Starts as the library's shared empty immutable list. The first write swaps in a mutable
         * copy (see ensureResultIsMutable), so one instance never edits a list another instance
         * still holds.
         */
        private Internal.ProtobufList<Session> result_ = emptyProtobufList();

        static {
            // Freezing the default instance makes its list immutable, so any add through it forces
            // a copy first instead of changing the state that every parse and builder starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private, so instances come only from newBuilder, the parse methods or dynamicMethod's
         * NEW_MUTABLE_INSTANCE case.
         */
        private StatusInfoRst() {
        }

        public static StatusInfoRst getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StatusInfoRst> parser() {
            // Returns the single parser that dynamicMethod's GET_PARSER case creates lazily, so
            // every call after the first sees the same object.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Parses the whole buffer as one message. Fields with an unknown tag are skipped rather
         * than rejected, and malformed bytes end in an InvalidProtocolBufferException.
         */
        public static StatusInfoRst parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusInfoRst parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusInfoRst parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusInfoRst parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message. Use parseDelimitedFrom when several
         * messages follow one another on the same stream.
         */
        public static StatusInfoRst parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusInfoRst parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. This lets messages
         * written one after another with length prefixes be read back one at a time.
         */
        public static StatusInfoRst parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusInfoRst parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusInfoRst parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusInfoRst parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts as an editable copy of the empty default instance.
         */
        public static StatusInfoRst.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static StatusInfoRst.Builder newBuilder(StatusInfoRst prototype) {
            // Merging into an empty builder copies every entry of prototype's result list, in
            // order, into the new builder's list.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public List<Session> getResultList() {
            // Returns the backing list itself rather than a copy. On a built or parsed message it
            // has been frozen by MAKE_IMMUTABLE, so edits through this reference throw instead of
            // changing the message.
            return result_;
        }

        /**
         * Same list object as getResultList, typed for read-only access to each entry.
         */
        public List<? extends SessionOrBuilder> getResultOrBuilderList() {
            return result_;
        }

        @Override
        public int getResultCount() {
            return result_.size();
        }

        @Override
        public Session getResult(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getResultCount() minus
            // one.
            return result_.get(index);
        }

        public SessionOrBuilder getResultOrBuilder(
                int index) {
            return result_.get(index);
        }

        /**
         * Copies the list before any in-place change when the current one is frozen, such as the
         * shared empty list or a list made immutable by MAKE_IMMUTABLE. Without this step, add,
         * set and remove would throw on such lists.
         */
        private void ensureResultIsMutable() {
            if (!result_.isModifiable()) {
                result_ =
                        GeneratedMessageLite.mutableCopy(result_);
            }
        }

        /**
         * Replaces an existing entry, so the index must already exist. Null is rejected before the
         * list is copied, so a failed call leaves the list as it was.
         */
        private void setResult(
                int index, Session value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureResultIsMutable();
            result_.set(index, value);
        }

        /**
         * Builds the given builder at once, so later changes to that builder don't reach the
         * stored entry. A null builder fails on the build call.
         */
        private void setResult(
                int index, Session.Builder builderForValue) {
            ensureResultIsMutable();
            result_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end of the list. Null is rejected because a list entry can't be encoded
         * without a value.
         */
        private void addResult(Session value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureResultIsMutable();
            result_.add(value);
        }

        /**
         * Inserts at index and shifts later entries up by one. The index may equal the current
         * size, which appends.
         */
        private void addResult(
                int index, Session value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureResultIsMutable();
            result_.add(index, value);
        }

        /**
         * Builds the builder immediately and appends the result, so the stored entry is a snapshot
         * of the builder at this moment.
         */
        private void addResult(
                Session.Builder builderForValue) {
            ensureResultIsMutable();
            result_.add(builderForValue.build());
        }

        private void addResult(
                int index, Session.Builder builderForValue) {
            ensureResultIsMutable();
            result_.add(index, builderForValue.build());
        }

        /**
         * Makes the list writable and then appends each element of values in iteration order after
         * the current entries.
         */
        private void addAllResult(
                Iterable<? extends Session> values) {
            ensureResultIsMutable();
            AbstractMessageLite.addAll(values, result_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so any other holder of the
         * old list doesn't see it change.
         */
        private void clearResult() {
            result_ = emptyProtobufList();
        }

        /**
         * Removes the entry at index and shifts later entries down by one. An index out of range
         * throws.
         */
        private void removeResult(int index) {
            ensureResultIsMutable();
            result_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes each entry as its own length-delimited field 1, in list order, which is how a
            // repeated message field is encoded. An empty list writes nothing.
            for (int i = 0; i < result_.size(); i++) {
                output.writeMessage(1, result_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize starts at -1, meaning not yet computed. Once it is computed,
            // later calls return it instead of walking the list again.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < result_.size(); i++) {
                // Each entry costs one tag byte for field 1, a varint giving the entry's size, and
                // the entry's own bytes. For example, an entry of 20 bytes adds 1 + 1 + 20 = 22.
                size += CodedOutputStream
                        .computeMessageSize(1, result_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Each case does the per-type work the library asks for, and any method value not
            // listed falls to the UnsupportedOperationException at the end.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StatusInfoRst();
                }
                case IS_INITIALIZED: {
                    // A non-null result tells the library the message counts as initialized. No
                    // field here is required, so this case never returns null.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a finished message can't be changed through
                    // getResultList. Later builder edits go through ensureResultIsMutable, which
                    // copies it first.
                    result_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    StatusInfoRst other = (StatusInfoRst) arg1;
                    // visitList combines the two lists. For a merge, the entries of other are
                    // appended after this message's own entries: 2 entries here and 3 in other
                    // give 5, with the 2 first.
                    result_ = visitor.visitList(result_, other.result_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tag after tag until readTag returns 0 at the end of input, or
                    // skipField reports an end-group tag.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are dropped rather than kept, so they won't
                                    // appear when this message is written out again.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10.
                                // Each occurrence adds one parsed Session, so entries accumulate
                                // in the order they appear on the wire.
                                case 10: {
                                    // A fresh instance starts with the frozen empty list, so it
                                    // must be copied before the first add.
                                    if (!result_.isModifiable()) {
                                        result_ = GeneratedMessageLite.mutableCopy(result_);
                                    }
                                    result_.add(
                                            input.readMessage(Session.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled message to the error and rethrows it
                            // unchecked, because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Wraps plain I/O failures as InvalidProtocolBufferException carrying
                            // the partial message, so both kinds of failure leave the loop as the
                            // same wrapped exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Once the stream loop above ends, control falls through into this case, so a
                // finished stream merge returns the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. The unlocked check skips the lock once a parser
                    // exists, and the second check inside the lock stops two racing threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized (StatusInfoRst.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<StatusInfoRst>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Editable front for StatusInfoRst. It wraps an instance inherited from the library
         * builder, and every change method calls copyOnWrite first, so messages already built from
         * this builder are left untouched.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<StatusInfoRst, Builder> implements StatusInfoRstOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<Session> getResultList() {
                // Wrapped as unmodifiable so callers can't edit the builder's list directly and
                // bypass copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getResultList());
            }

            @Override
            public int getResultCount() {
                return instance.getResultCount();
            }

            @Override
            public Session getResult(int index) {
                return instance.getResult(index);
            }

            /**
             * Returns this builder so calls can be chained. The index must already exist in the
             * list.
             */
            public Builder setResult(
                    int index, Session value) {
                copyOnWrite();
                instance.setResult(index, value);
                return this;
            }

            public Builder setResult(
                    int index, Session.Builder builderForValue) {
                copyOnWrite();
                instance.setResult(index, builderForValue);
                return this;
            }

            /**
             * Appends one entry after copyOnWrite. A null value throws NullPointerException from
             * the instance method.
             */
            public Builder addResult(Session value) {
                copyOnWrite();
                instance.addResult(value);
                return this;
            }

            public Builder addResult(
                    int index, Session value) {
                copyOnWrite();
                instance.addResult(index, value);
                return this;
            }

            public Builder addResult(
                    Session.Builder builderForValue) {
                copyOnWrite();
                instance.addResult(builderForValue);
                return this;
            }

            public Builder addResult(
                    int index, Session.Builder builderForValue) {
                copyOnWrite();
                instance.addResult(index, builderForValue);
                return this;
            }

            /**
             * Appends every element of values after the current entries. An empty iterable leaves
             * the list unchanged.
             */
            public Builder addAllResult(
                    Iterable<? extends Session> values) {
                copyOnWrite();
                instance.addAllResult(values);
                return this;
            }

            /**
             * Leaves an empty list, so the next build encodes to zero bytes for this field.
             */
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            /**
             * Removes one entry. An out-of-range index throws after copyOnWrite has already run.
             */
            public Builder removeResult(int index) {
                copyOnWrite();
                instance.removeResult(index);
                return this;
            }
        }
    }

    /**
     * Result with a numeric code in field 1 and a text message in field 2. The defaults are 0 and
     * the empty string, and neither field is written while it holds its default.
     */
    public static final class SessionRst extends GeneratedMessageLite<SessionRst, SessionRst.Builder> implements SessionRstOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int MSG_FIELD_NUMBER = 2;
        private static final SessionRst DEFAULT_INSTANCE = new SessionRst();
        private static volatile Parser<SessionRst> PARSER;
        /**
         * Encoded as int32. A negative value takes ten bytes on the wire.
         */
        private int code_;
        /**
         * Never null: every setter rejects null, and clearMsg restores the empty default.
         */
        private String msg_ = "";

        static {
            // Freezes the shared default. There are no lists here, so MAKE_IMMUTABLE has nothing
            // to do, but the call keeps the same setup as the other types.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private SessionRst() {
        }

        public static SessionRst getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SessionRst> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SessionRst parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SessionRst parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SessionRst parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SessionRst parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SessionRst parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SessionRst parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SessionRst parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SessionRst parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SessionRst parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SessionRst parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SessionRst.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SessionRst.Builder newBuilder(SessionRst prototype) {
            // Fields that hold 0 or the empty string in prototype are not copied. Here that
            // changes nothing, because the builder already starts at those values.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public int getCode() {
            return code_;
        }

        /**
         * Any int is accepted, including 0, which is then left out when the message is encoded.
         */
        private void setCode(int value) {

            code_ = value;
        }

        private void clearCode() {

            code_ = 0;
        }

        @Override
        public String getMsg() {
            return msg_;
        }

        @Override
        public ByteString getMsgBytes() {
            // Encodes msg_ again on each call, so each call returns a new ByteString.
            return ByteString.copyFromUtf8(msg_);
        }

        private void setMsg(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msg_ = value;
        }

        private void clearMsg() {

            // Resets to the default instance's value, which is the empty string.
            msg_ = getDefaultInstance().getMsg();
        }

        /**
         * Rejects bytes that aren't valid UTF-8 before decoding, so msg_ always holds text that
         * writeTo can re-encode without change.
         */
        private void setMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            msg_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only non-default fields are written. A message with code 0 and an empty msg encodes
            // to zero bytes, and parsing those bytes gives back the same defaults.
            if (code_ != 0) {
                output.writeInt32(1, code_);
            }
            if (!msg_.isEmpty()) {
                output.writeString(2, getMsg());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Worked sizes: code 150 takes one tag byte plus a two-byte varint, 3 bytes in all.
            // Code -1 takes 1 + 10 = 11, because negative int32 values are sign-extended to 64
            // bits.
            if (code_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, code_);
            }
            // A string costs a tag byte, a length varint and its UTF-8 bytes. For example, msg
            // "ok" adds 1 + 1 + 2 = 4.
            if (!msg_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getMsg());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SessionRst();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The fields are an int and a String, and neither can be changed in place, so
                    // there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SessionRst other = (SessionRst) arg1;
                    // For a merge, a non-zero code in other replaces ours and a zero one leaves
                    // ours as it is. Ours 5 with other 0 stays 5; ours 5 with other 7 becomes 7.
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    // The same rule applies to msg: an empty other.msg_ never clears a non-empty
                    // one.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint, (1 << 3) | 0.
                                case 8: {

                                    // A later occurrence of the same field overwrites an earlier
                                    // one, so the last value on the wire wins.
                                    code_ = input.readInt32();
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                                // readStringRequireUtf8 throws on invalid UTF-8 instead of
                                // substituting characters.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through once the stream loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked locking as the other types, locking on this class.
                    if (PARSER == null) {
                        synchronized (SessionRst.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SessionRst>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Editable front for SessionRst. Each change method calls copyOnWrite before touching the
         * wrapped instance and returns this builder for chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<SessionRst, Builder> implements SessionRstOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getCode() {
                return instance.getCode();
            }

            /**
             * Writes into the instance after copyOnWrite, so messages already built from this
             * builder keep their old code.
             */
            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            @Override
            public String getMsg() {
                return instance.getMsg();
            }

            @Override
            public ByteString getMsgBytes() {
                return instance.getMsgBytes();
            }

            /**
             * A null value throws NullPointerException from the instance setter, after copyOnWrite
             * has already run.
             */
            public Builder setMsg(String value) {
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                instance.clearMsg();
                return this;
            }

            /**
             * Same as setMsg, but takes raw bytes, which must be valid UTF-8.
             */
            public Builder setMsgBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgBytes(value);
                return this;
            }
        }
    }

    /**
     * Request holding one user id string in field 1. An empty id encodes to zero bytes.
     */
    public static final class StatusInfoReq extends GeneratedMessageLite<StatusInfoReq, StatusInfoReq.Builder> implements StatusInfoReqOrBuilder {
        public static final int USER_ID_FIELD_NUMBER = 1;
        private static final StatusInfoReq DEFAULT_INSTANCE = new StatusInfoReq();
        private static volatile Parser<StatusInfoReq> PARSER;
        /**
         * Never null. Setters reject null and clearUserId restores the empty default.
         */
        private String userId_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private StatusInfoReq() {
        }

        public static StatusInfoReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StatusInfoReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static StatusInfoReq parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusInfoReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusInfoReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StatusInfoReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusInfoReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusInfoReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusInfoReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusInfoReq parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusInfoReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusInfoReq.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static StatusInfoReq.Builder newBuilder(StatusInfoReq prototype) {
            // Copies a non-empty user id from prototype. An empty one is skipped, which matches
            // the builder's starting value.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public String getUserId() {
            return userId_;
        }

        @Override
        public ByteString getUserIdBytes() {
            // Encodes the id afresh on every call.
            return ByteString.copyFromUtf8(userId_);
        }

        private void setUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // An empty string is accepted but then omitted from the encoding, the same as never
            // setting it.
            userId_ = value;
        }

        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before decoding, so userId_ always holds text that can
            // be written back unchanged.
            checkByteStringIsUtf8(value);

            userId_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty userId_ is skipped, so an empty request and one whose id was cleared encode
            // identically.
            if (!userId_.isEmpty()) {
                output.writeString(1, getUserId());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // A user id of 10 ASCII characters costs 1 tag byte + 1 length byte + 10 = 12 bytes.
            if (!userId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getUserId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StatusInfoReq();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    StatusInfoReq other = (StatusInfoReq) arg1;
                    // For a merge, a non-empty id in other replaces ours, and an empty one leaves
                    // ours in place.
                    userId_ = visitor.visitString(!userId_.isEmpty(), userId_,
                            !other.userId_.isEmpty(), other.userId_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, length-delimited. A repeated occurrence
                                // replaces the earlier id.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    userId_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through when the stream loop finishes.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on this class, as in the other message types.
                    if (PARSER == null) {
                        synchronized (StatusInfoReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<StatusInfoReq>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Editable front for StatusInfoReq. The setters call copyOnWrite first, then forward to
         * the private setters on the wrapped instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<StatusInfoReq, Builder> implements StatusInfoReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            @Override
            public ByteString getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            /**
             * Null throws NullPointerException from the instance setter.
             */
            public Builder setUserId(String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * Takes raw bytes, which must be valid UTF-8, and stores them decoded as a String.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }
        }
    }

    /**
     * Read view for Session, shared by the message and its builder. The client type is offered
     * both as its raw number and as an IMBaseDefine.ClientType constant.
     */
    public interface SessionOrBuilder extends MessageLiteOrBuilder {
        String getAccessHost();

        ByteString getAccessHostBytes();

        String getDispatcherHost();

        ByteString getDispatcherHostBytes();

        String getUserId();

        ByteString getUserIdBytes();

        String getSuuid();

        ByteString getSuuidBytes();

        /**
         * Returns the stored number even when it matches no ClientType constant.
         */
        int getClientTypeValue();

        /**
         * Maps the stored number to a constant, giving UNRECOGNIZED when no constant has that
         * number.
         */
        IMBaseDefine.ClientType getClientType();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getRemoteHost();

        ByteString getRemoteHostBytes();

        int getInitTime();

        int getLastHB();
    }

    /**
     * Record of nine fields numbered 1 to 9: six strings, one enum held as its raw int, and the
     * two ints initTime and lastHB. Any field at its default is left out of the encoding.
     */
    public static final class Session extends GeneratedMessageLite<Session, Session.Builder> implements SessionOrBuilder {
        public static final int ACCESS_HOST_FIELD_NUMBER = 1;
        public static final int DISPATCHER_HOST_FIELD_NUMBER = 2;
        public static final int USER_ID_FIELD_NUMBER = 3;
        public static final int SUUID_FIELD_NUMBER = 4;
        public static final int CLIENT_TYPE_FIELD_NUMBER = 5;
        public static final int DEVICE_ID_FIELD_NUMBER = 6;
        public static final int REMOTE_HOST_FIELD_NUMBER = 7;
        public static final int INIT_TIME_FIELD_NUMBER = 8;
        public static final int LAST_HB_FIELD_NUMBER = 9;
        private static final Session DEFAULT_INSTANCE = new Session();
        private static volatile Parser<Session> PARSER;
        private String accessHost_ = "";
        private String dispatcherHost_ = "";
        private String userId_ = "";
        private String suuid_ = "";
        /**
         * Stored as the raw wire number rather than as the enum, so a value with no matching
         * constant survives a parse and a re-encode.
         */
        private int clientType_;
        private String deviceId_ = "";
        private String remoteHost_ = "";
        /**
         * initTime_ and lastHB_ are int32 fields. Zero counts as unset and is never written.
         */
        private int initTime_;
        private int lastHB_;

        static {
            // Freezes the shared default instance that parsing and newBuilder start from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Session() {
        }

        public static Session getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Session> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Session parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Session parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Session parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Session parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Session parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Session parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Session parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Session parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Session.Builder newBuilder(Session prototype) {
            // Copies each non-empty string and each non-zero int of prototype into the fresh
            // builder. Fields at their defaults are skipped, which changes nothing because the
            // builder starts at the defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public String getAccessHost() {
            return accessHost_;
        }

        @Override
        public ByteString getAccessHostBytes() {
            // Encodes accessHost_ anew on each call.
            return ByteString.copyFromUtf8(accessHost_);
        }

        /**
         * Null is rejected. An empty string is accepted but then omitted from the encoding,
         * exactly as if it had never been set.
         */
        private void setAccessHost(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            accessHost_ = value;
        }

        private void clearAccessHost() {

            // Resets to the default instance's value, the empty string.
            accessHost_ = getDefaultInstance().getAccessHost();
        }

        private void setAccessHostBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before decoding, so the stored text can be written back
            // unchanged.
            checkByteStringIsUtf8(value);

            accessHost_ = value.toStringUtf8();
        }

        @Override
        public String getDispatcherHost() {
            return dispatcherHost_;
        }

        @Override
        public ByteString getDispatcherHostBytes() {
            return ByteString.copyFromUtf8(dispatcherHost_);
        }

        /**
         * Same rules as setAccessHost: null throws, and an empty string means the field is unset.
         */
        private void setDispatcherHost(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dispatcherHost_ = value;
        }

        private void clearDispatcherHost() {

            dispatcherHost_ = getDefaultInstance().getDispatcherHost();
        }

        private void setDispatcherHostBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that aren't valid UTF-8 before they are stored.
            checkByteStringIsUtf8(value);

            dispatcherHost_ = value.toStringUtf8();
        }

        @Override
        public String getUserId() {
            return userId_;
        }

        @Override
        public ByteString getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        /**
         * Null throws NullPointerException, and an empty id leaves field 3 out of the encoding.
         */
        private void setUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userId_ = value;
        }

        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other byte setters.
            checkByteStringIsUtf8(value);

            userId_ = value.toStringUtf8();
        }

        @Override
        public String getSuuid() {
            return suuid_;
        }

        @Override
        public ByteString getSuuidBytes() {
            return ByteString.copyFromUtf8(suuid_);
        }

        /**
         * Null throws. An empty value means field 4 won't be written.
         */
        private void setSuuid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            suuid_ = value;
        }

        private void clearSuuid() {

            suuid_ = getDefaultInstance().getSuuid();
        }

        private void setSuuidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before the bytes are decoded into suuid_.
            checkByteStringIsUtf8(value);

            suuid_ = value.toStringUtf8();
        }

        @Override
        public int getClientTypeValue() {
            return clientType_;
        }

        /**
         * No range check: any int is stored, and getClientType maps numbers that have no constant
         * to UNRECOGNIZED.
         */
        private void setClientTypeValue(int value) {
            clientType_ = value;
        }

        @Override
        public IMBaseDefine.ClientType getClientType() {
            // forNumber returns null for an unknown number, and that null becomes UNRECOGNIZED, so
            // this getter never returns null.
            IMBaseDefine.ClientType result = IMBaseDefine.ClientType.forNumber(clientType_);
            return result == null ? IMBaseDefine.ClientType.UNRECOGNIZED : result;
        }

        private void setClientType(IMBaseDefine.ClientType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only the constant's number is kept, which is also the value written for field 5.
            clientType_ = value.getNumber();
        }

        private void clearClientType() {

            // Zero counts as unset in the merge case of dynamicMethod.
            clientType_ = 0;
        }

        @Override
        public String getDeviceId() {
            return deviceId_;
        }

        @Override
        public ByteString getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }

        /**
         * Null throws. An empty string leaves field 6 out of the encoding.
         */
        private void setDeviceId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceId_ = value;
        }

        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void setDeviceIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before deviceId_ is replaced.
            checkByteStringIsUtf8(value);

            deviceId_ = value.toStringUtf8();
        }

        @Override
        public String getRemoteHost() {
            return remoteHost_;
        }

        @Override
        public ByteString getRemoteHostBytes() {
            return ByteString.copyFromUtf8(remoteHost_);
        }

        /**
         * Null throws, and an empty string leaves field 7 unset.
         */
        private void setRemoteHost(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            remoteHost_ = value;
        }

        private void clearRemoteHost() {

            remoteHost_ = getDefaultInstance().getRemoteHost();
        }

        private void setRemoteHostBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before remoteHost_ is replaced.
            checkByteStringIsUtf8(value);

            remoteHost_ = value.toStringUtf8();
        }

        @Override
        public int getInitTime() {
            return initTime_;
        }

        /**
         * Any int is accepted. Zero is indistinguishable from unset once the message is encoded.
         */
        private void setInitTime(int value) {

            initTime_ = value;
        }

        private void clearInitTime() {

            initTime_ = 0;
        }

        @Override
        public int getLastHB() {
            return lastHB_;
        }

        /**
         * Any int is accepted. A value of zero leaves field 9 out of the encoding.
         */
        private void setLastHB(int value) {

            lastHB_ = value;
        }

        private void clearLastHB() {

            lastHB_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field number. getSerializedSize must test the same
            // conditions, or the length prefix written before a Session nested in StatusInfoRst
            // won't match the bytes that follow it.
            if (!accessHost_.isEmpty()) {
                output.writeString(1, getAccessHost());
            }
            if (!dispatcherHost_.isEmpty()) {
                output.writeString(2, getDispatcherHost());
            }
            if (!userId_.isEmpty()) {
                output.writeString(3, getUserId());
            }
            if (!suuid_.isEmpty()) {
                output.writeString(4, getSuuid());
            }
            // The enum is skipped when it equals CLIENT_TYPE_UNKNOWN's number, not when it equals
            // 0.
            if (clientType_ != IMBaseDefine.ClientType.CLIENT_TYPE_UNKNOWN.getNumber()) {
                // writeEnum encodes the raw number as a varint, so numbers with no constant are
                // written unchanged.
                output.writeEnum(5, clientType_);
            }
            if (!deviceId_.isEmpty()) {
                output.writeString(6, getDeviceId());
            }
            if (!remoteHost_.isEmpty()) {
                output.writeString(7, getRemoteHost());
            }
            // Zero is skipped. Any other value, including a negative one, is written as int32.
            if (initTime_ != 0) {
                output.writeInt32(8, initTime_);
            }
            if (lastHB_ != 0) {
                output.writeInt32(9, lastHB_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each string costs a tag byte, a length varint and its UTF-8 bytes. For example, an
            // access host of 15 ASCII characters adds 1 + 1 + 15 = 17.
            if (!accessHost_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getAccessHost());
            }
            if (!dispatcherHost_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getDispatcherHost());
            }
            if (!userId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getUserId());
            }
            if (!suuid_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getSuuid());
            }
            // Must use the same skip test as writeTo for field 5, or the counted size and the
            // written bytes drift apart.
            if (clientType_ != IMBaseDefine.ClientType.CLIENT_TYPE_UNKNOWN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(5, clientType_);
            }
            if (!deviceId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getDeviceId());
            }
            if (!remoteHost_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getRemoteHost());
            }
            // For example, initTime 300 costs one tag byte plus a two-byte varint, 3 bytes, and
            // any value from 1 to 127 costs 2.
            if (initTime_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, initTime_);
            }
            if (lastHB_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, lastHB_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Session();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Session other = (Session) arg1;
                    // For a merge, each string in other replaces ours only when it is non-empty,
                    // so merging can set fields but never clear them.
                    accessHost_ = visitor.visitString(!accessHost_.isEmpty(), accessHost_,
                            !other.accessHost_.isEmpty(), other.accessHost_);
                    dispatcherHost_ = visitor.visitString(!dispatcherHost_.isEmpty(), dispatcherHost_,
                            !other.dispatcherHost_.isEmpty(), other.dispatcherHost_);
                    userId_ = visitor.visitString(!userId_.isEmpty(), userId_,
                            !other.userId_.isEmpty(), other.userId_);
                    suuid_ = visitor.visitString(!suuid_.isEmpty(), suuid_,
                            !other.suuid_.isEmpty(), other.suuid_);
                    // For a merge, a non-zero clientType_ in other replaces ours, and 0 leaves
                    // ours as it is.
                    clientType_ = visitor.visitInt(clientType_ != 0, clientType_,
                            other.clientType_ != 0, other.clientType_);
                    deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
                            !other.deviceId_.isEmpty(), other.deviceId_);
                    remoteHost_ = visitor.visitString(!remoteHost_.isEmpty(), remoteHost_,
                            !other.remoteHost_.isEmpty(), other.remoteHost_);
                    // Same rule for both ints: ours 10 with other 0 stays 10; ours 10 with other
                    // 20 becomes 20.
                    initTime_ = visitor.visitInt(initTime_ != 0, initTime_,
                            other.initTime_ != 0, other.initTime_);
                    lastHB_ = visitor.visitInt(lastHB_ != 0, lastHB_,
                            other.lastHB_ != 0, other.lastHB_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tags follow (field << 3) | wire type. Strings use type 2, giving
                                // 10, 18, 26, 34, 50 and 58 for fields 1 to 4, 6 and 7. Varints
                                // use type 0, giving 40, 64 and 72 for fields 5, 8 and 9.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    accessHost_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    dispatcherHost_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    userId_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    suuid_ = s;
                                    break;
                                }
                                // readEnum returns the raw number without checking it against
                                // ClientType, so unknown values are kept as they are.
                                case 40: {
                                    int rawValue = input.readEnum();

                                    clientType_ = rawValue;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    deviceId_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    remoteHost_ = s;
                                    break;
                                }
                                case 64: {

                                    // The last occurrence on the wire wins if field 8 appears more
                                    // than once.
                                    initTime_ = input.readInt32();
                                    break;
                                }
                                case 72: {

                                    lastHB_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through when the stream loop above ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on Session.class, so at most one parser is created
                    // even under concurrent first calls.
                    if (PARSER == null) {
                        synchronized (Session.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Session>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Editable front for Session. Every setter and clear method runs copyOnWrite before
         * changing the wrapped instance, and returns this builder so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<Session, Builder> implements SessionOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getAccessHost() {
                return instance.getAccessHost();
            }

            @Override
            public ByteString getAccessHostBytes() {
                return instance.getAccessHostBytes();
            }

            /**
             * Null throws NullPointerException from the instance setter, after the copy has been
             * made.
             */
            public Builder setAccessHost(String value) {
                copyOnWrite();
                instance.setAccessHost(value);
                return this;
            }

            public Builder clearAccessHost() {
                copyOnWrite();
                instance.clearAccessHost();
                return this;
            }

            /**
             * Takes raw bytes, which must be valid UTF-8, and stores their decoded text.
             */
            public Builder setAccessHostBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAccessHostBytes(value);
                return this;
            }

            @Override
            public String getDispatcherHost() {
                return instance.getDispatcherHost();
            }

            @Override
            public ByteString getDispatcherHostBytes() {
                return instance.getDispatcherHostBytes();
            }

            /**
             * Null throws. An empty string leaves field 2 unset in the next build.
             */
            public Builder setDispatcherHost(String value) {
                copyOnWrite();
                instance.setDispatcherHost(value);
                return this;
            }

            public Builder clearDispatcherHost() {
                copyOnWrite();
                instance.clearDispatcherHost();
                return this;
            }

            public Builder setDispatcherHostBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDispatcherHostBytes(value);
                return this;
            }

            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            @Override
            public ByteString getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            /**
             * Null throws. An empty id leaves field 3 unset.
             */
            public Builder setUserId(String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            @Override
            public String getSuuid() {
                return instance.getSuuid();
            }

            @Override
            public ByteString getSuuidBytes() {
                return instance.getSuuidBytes();
            }

            /**
             * Null throws. An empty value leaves field 4 unset.
             */
            public Builder setSuuid(String value) {
                copyOnWrite();
                instance.setSuuid(value);
                return this;
            }

            public Builder clearSuuid() {
                copyOnWrite();
                instance.clearSuuid();
                return this;
            }

            public Builder setSuuidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSuuidBytes(value);
                return this;
            }

            @Override
            public int getClientTypeValue() {
                return instance.getClientTypeValue();
            }

            /**
             * Sets the raw number with no check. This is the only builder path that can store a
             * value with no ClientType constant.
             */
            public Builder setClientTypeValue(int value) {
                copyOnWrite();
                instance.setClientTypeValue(value);
                return this;
            }

            @Override
            public IMBaseDefine.ClientType getClientType() {
                return instance.getClientType();
            }

            /**
             * Takes a constant and stores its number. Null throws NullPointerException.
             */
            public Builder setClientType(IMBaseDefine.ClientType value) {
                copyOnWrite();
                instance.setClientType(value);
                return this;
            }

            /**
             * Sets the stored number back to 0.
             */
            public Builder clearClientType() {
                copyOnWrite();
                instance.clearClientType();
                return this;
            }

            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }

            @Override
            public ByteString getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }

            /**
             * Null throws. An empty string leaves field 6 unset.
             */
            public Builder setDeviceId(String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }

            public Builder setDeviceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            @Override
            public String getRemoteHost() {
                return instance.getRemoteHost();
            }

            @Override
            public ByteString getRemoteHostBytes() {
                return instance.getRemoteHostBytes();
            }

            /**
             * Null throws. An empty string leaves field 7 unset.
             */
            public Builder setRemoteHost(String value) {
                copyOnWrite();
                instance.setRemoteHost(value);
                return this;
            }

            public Builder clearRemoteHost() {
                copyOnWrite();
                instance.clearRemoteHost();
                return this;
            }

            public Builder setRemoteHostBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRemoteHostBytes(value);
                return this;
            }

            @Override
            public int getInitTime() {
                return instance.getInitTime();
            }

            /**
             * Any int is stored. Zero leaves field 8 out of the next encoding.
             */
            public Builder setInitTime(int value) {
                copyOnWrite();
                instance.setInitTime(value);
                return this;
            }

            public Builder clearInitTime() {
                copyOnWrite();
                instance.clearInitTime();
                return this;
            }

            @Override
            public int getLastHB() {
                return instance.getLastHB();
            }

            /**
             * Any int is stored. Zero leaves field 9 out of the next encoding.
             */
            public Builder setLastHB(int value) {
                copyOnWrite();
                instance.setLastHB(value);
                return this;
            }

            /**
             * Sets lastHB back to 0, so field 9 is no longer written.
             */
            public Builder clearLastHB() {
                copyOnWrite();
                instance.clearLastHB();
                return this;
            }
        }
    }
}
