/*
 * Four protobuf-lite message types that are serialized and parsed by the protobuf runtime:
 * IMLoginReq, IMLoginRes, IMLogoutReq (which has no fields) and IMLogoutRsp. Each message keeps
 * its fields in private members with private setters, and in the shown code those setters are
 * called only from the message's nested Builder. Every Builder setter and clear calls copyOnWrite
 * before it changes anything. Output goes through writeTo, whose byte count is computed and cached
 * by getSerializedSize, and the two must skip the same default-valued fields. Input goes through
 * the static parseFrom overloads into dynamicMethod's MERGE_FROM_STREAM branch. Each type builds
 * and freezes one static DEFAULT_INSTANCE, which serves as the prototype for builders, parsers and
 * field resets.
 */
package com.ixtevan.im.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Namespace holder for the four message types and their OrBuilder interfaces. The private
 * constructor below keeps it from being instantiated.
 */
public final class IMLogin {
    private IMLogin(){
    }
    /**
     * Adds nothing to the registry it is given, because none of the messages in this class
     * declares extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registery){

    }

    /**
     * Read-only view that both IMLoginReq and its Builder implement, so code that only reads
     * fields can accept either one. Strings come in two forms: a Java String, and the UTF-8 bytes
     * of that String.
     */
    public interface IMLoginReqOrBuilder extends MessageLiteOrBuilder{
         public String getUserId();

        public ByteString getUserIdBytes();

         public String getPasswd();

        public ByteString getPasswdBytes();

         /**
          * Raw wire number of the status, which may be a number the enum does not know. The typed
          * getOnlineStatus maps such a number to UNRECOGNIZED.
          */
         public int getOnlineStatusValue();

         public IMBaseDefine.UserStatType getOnlineStatus();

         public int getClientTypeValue();

         public IMBaseDefine.ClientType getClientType();

         public String getDeviceId();

        public ByteString getDeviceIdBytes();

         public String getClientVersion();

        public ByteString getClientVersionBytes();

         public String getToken();

        public ByteString getTokenBytes();
    }
    /**
     * Login request with five string fields and two enum fields, using field numbers 1 to 7.
     * Fields equal to their default ("" or the enum's unknown value) are left out of the encoded
     * bytes and come back as that default after parsing.
     */
    public static final class IMLoginReq extends GeneratedMessageLite<IMLoginReq,IMLoginReq.Builder> implements IMLoginReqOrBuilder{
        /**
         * Strings start as "" rather than null, so the isEmpty checks in writeTo,
         * getSerializedSize and VISIT can run without null guards. The two int fields start at 0.
         */
        private IMLoginReq(){
            this.userId_="";
            this.passwd_="";
            this.deviceId_="";
            this.clientVersion_="";
            this.token_="";
        }

        /**
         * Field number used as the key for userId in writeTo and getSerializedSize. On the wire it
         * appears inside tag 10 in MERGE_FROM_STREAM.
         */
        public static final int USER_ID_FIELD_NUMBER = 1;
        /**
         * Stays non-null for the life of the message. The constructor sets it to "", the setters
         * reject null, and parsing and merging only store Strings they received.
         */
        private String userId_;

        
        public  String getUserId() {
            return userId_;
        }

        
        public  ByteString
        getUserIdBytes() {
            // Encodes the String again on every call and caches nothing, so each call allocates a
            // new ByteString.
            return ByteString.copyFromUtf8(userId_);
        }

        
        private void setUserId(
                String value) {
            // Rejects null so that the non-null rule that writeTo relies on holds. A caller
            // passing null gets the exception from Builder.setUserId.
            if (value == null) {
        throw new NullPointerException();
    }

    userId_ = value;
        }

        
        private void clearUserId() {

            // Resets the field to the frozen default's value, which is "" because the default
            // instance is built by the same constructor.
            userId_ = getDefaultInstance().getUserId();
        }

        
        private void setUserIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 by throwing, so the decoded String below
            // always matches the bytes that were given.
            checkByteStringIsUtf8(value);

            userId_ = value.toStringUtf8();
        }

        
        /**
         * Field number 2. It appears as tag 18 in the parser because 2 << 3 | 2 = 18, where wire
         * type 2 means a length-delimited value.
         */
        public static final int PASSWD_FIELD_NUMBER = 2;
        private String passwd_;

        
        public  String getPasswd() {
            return passwd_;
        }

        
        public  ByteString
        getPasswdBytes() {
            return ByteString.copyFromUtf8(passwd_);
        }

        
        private void setPasswd(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }

    passwd_ = value;
        }

        
        private void clearPasswd() {

            passwd_ = getDefaultInstance().getPasswd();
        }

        
        private void setPasswdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            passwd_ = value.toStringUtf8();
        }

        
        /**
         * Field number 3, carried as a varint. On the wire it appears as tag 24 because 3 << 3 | 0
         * = 24.
         */
        public static final int ONLINE_STATUS_FIELD_NUMBER = 3;
        /**
         * Holds the raw enum number, not the enum constant, so a number this code does not
         * recognize still survives a parse and is written back out unchanged.
         */
        private int onlineStatus_;

        
        public  int getOnlineStatusValue() {
            return onlineStatus_;
        }

        
        public  IMBaseDefine.UserStatType getOnlineStatus() {
            // forNumber returns null for a number with no constant. The next line turns that null
            // into UNRECOGNIZED, so callers never get null back.
            IMBaseDefine.UserStatType result = IMBaseDefine.UserStatType.forNumber(onlineStatus_);
    return result == null ? IMBaseDefine.UserStatType.UNRECOGNIZED : result;
        }

        
        /**
         * Stores any int without checking it. For example, if 999 has no UserStatType constant,
         * getOnlineStatusValue returns 999 and getOnlineStatus returns UNRECOGNIZED.
         */
        private void setOnlineStatusValue(int value) {
            onlineStatus_ = value;
        }

        
        /**
         * Passing UNRECOGNIZED here would go through getNumber, which the protobuf runtime rejects
         * for that constant. Use setOnlineStatusValue to store an arbitrary number.
         */
        private void setOnlineStatus(IMBaseDefine.UserStatType value) {
            if (value == null) {
        throw new NullPointerException();
    }

    onlineStatus_ = value.getNumber();
        }

        
        private void clearOnlineStatus() {

            // Resets to 0. VISIT also treats 0 as "not set" when it merges this field.
            onlineStatus_ = 0;
        }

        
        /**
         * Field number 4, carried as a varint. On the wire it appears as tag 32 because 4 << 3 | 0
         * = 32.
         */
        public static final int CLIENT_TYPE_FIELD_NUMBER = 4;
        private int clientType_;

        
        public  int getClientTypeValue() {
            return clientType_;
        }

        
        /**
         * Same mapping as getOnlineStatus: a number with no ClientType constant comes back as
         * UNRECOGNIZED, while the raw value stays in clientType_.
         */
        public  IMBaseDefine.ClientType getClientType() {
            IMBaseDefine.ClientType result = IMBaseDefine.ClientType.forNumber(clientType_);
    return result == null ? IMBaseDefine.ClientType.UNRECOGNIZED : result;
        }

        
        private void setClientTypeValue(int value) {
            clientType_ = value;
        }

        
        private void setClientType(IMBaseDefine.ClientType value) {
            if (value == null) {
        throw new NullPointerException();
    }

    clientType_ = value.getNumber();
        }

        
        private void clearClientType() {

            clientType_ = 0;
        }

        
        /**
         * Field number 5. It appears as tag 42 because 5 << 3 | 2 = 42.
         */
        public static final int DEVICE_ID_FIELD_NUMBER = 5;
        private String deviceId_;

        
        
        public  String getDeviceId() {
            return deviceId_;
        }

        
        
        public  ByteString
        getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }

        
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

        
        private void setDeviceIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            deviceId_ = value.toStringUtf8();
        }

        
        /**
         * Field number 6. It appears as tag 50 because 6 << 3 | 2 = 50.
         */
        public static final int CLIENT_VERSION_FIELD_NUMBER = 6;
        private String clientVersion_;

        
        
        public  String getClientVersion() {
            return clientVersion_;
        }

        
        
        public  ByteString
        getClientVersionBytes() {
            return ByteString.copyFromUtf8(clientVersion_);
        }

        
        private void setClientVersion(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }

    clientVersion_ = value;
        }

        
        private void clearClientVersion() {

            clientVersion_ = getDefaultInstance().getClientVersion();
        }

        
        private void setClientVersionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            clientVersion_ = value.toStringUtf8();
        }

        
        /**
         * Field number 7. It appears as tag 58 because 7 << 3 | 2 = 58.
         */
        public static final int TOKEN_FIELD_NUMBER = 7;
        private String token_;

        
        
        public  String getToken() {
            return token_;
        }

        
        
        public  ByteString
        getTokenBytes() {
            return ByteString.copyFromUtf8(token_);
        }

        
        private void setToken(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }

    token_ = value;
        }

        
        private void clearToken() {

            token_ = getDefaultInstance().getToken();
        }

        
        private void setTokenBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            token_ = value.toStringUtf8();
        }

        /**
         * Writes the fields in ascending field-number order and omits each field that holds its
         * default. This method must skip exactly the fields that getSerializedSize skips, or the
         * byte count the runtime reserves will not match what is written.
         */
        public  void writeTo(CodedOutputStream output)
    throws IOException {
            // An empty string is not written at all, so a message whose fields all hold defaults
            // encodes to zero bytes.
            if (!userId_.isEmpty()) {
        output.writeString(1, getUserId());
    }
    if (!passwd_.isEmpty()) {
        output.writeString(2, getPasswd());
    }
    // The field is compared with the USER_STATUS_UNKNOWN number, and only values other than that
    // number are written.
    if (onlineStatus_ != IMBaseDefine.UserStatType.USER_STATUS_UNKNOWN.getNumber()) {
        output.writeEnum(3, onlineStatus_);
    }
    if (clientType_ != IMBaseDefine.ClientType.CLIENT_TYPE_UNKNOWN.getNumber()) {
        output.writeEnum(4, clientType_);
    }
    if (!deviceId_.isEmpty()) {
        output.writeString(5, getDeviceId());
    }
    if (!clientVersion_.isEmpty()) {
        output.writeString(6, getClientVersion());
    }
    if (!token_.isEmpty()) {
        output.writeString(7, getToken());
    }
        }

        
        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize. The cache is
         * safe only because a built message is not changed afterwards: Builder setters act on a
         * copy made by copyOnWrite.
         */
        public  int getSerializedSize() {
            // A cached value of -1 means the size has not been computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) {
        return size;
    }

    size = 0;
    if (!userId_.isEmpty()) {
        // Each string costs one tag byte, a varint length and the UTF-8 bytes. For example, userId
        // "abc" gives 1 + 1 + 3 = 5 bytes, and a 200-byte string needs two length bytes, giving 1
        // + 2 + 200 = 203.
        size += CodedOutputStream
      .computeStringSize(1, getUserId());
    }
    if (!passwd_.isEmpty()) {
        size += CodedOutputStream
      .computeStringSize(2, getPasswd());
    }
    if (onlineStatus_ != IMBaseDefine.UserStatType.USER_STATUS_UNKNOWN.getNumber()) {
        // For an enum, the cost is one tag byte plus the varint of the raw number. A raw value of
        // 2 costs 1 + 1 = 2 bytes, and 300 costs 1 + 2 = 3 bytes.
        size += CodedOutputStream
      .computeEnumSize(3, onlineStatus_);
    }
    if (clientType_ != IMBaseDefine.ClientType.CLIENT_TYPE_UNKNOWN.getNumber()) {
        size += CodedOutputStream
      .computeEnumSize(4, clientType_);
    }
    if (!deviceId_.isEmpty()) {
        size += CodedOutputStream
      .computeStringSize(5, getDeviceId());
    }
    if (!clientVersion_.isEmpty()) {
        size += CodedOutputStream
      .computeStringSize(6, getClientVersion());
    }
    if (!token_.isEmpty()) {
        size += CodedOutputStream
      .computeStringSize(7, getToken());
    }
    // Stores the result so later calls return at the first check. writeTo and the runtime's
    // toByteArray can both ask for the size.
    memoizedSerializedSize = size;
    return size;
        }

        /**
         * Each parseFrom overload hands the default instance to the runtime as a prototype. The
         * runtime then creates a fresh instance and fills it through dynamicMethod's
         * MERGE_FROM_STREAM branch.
         */
        public static IMLoginReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLoginReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLoginReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLoginReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLoginReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLoginReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then reads exactly that many bytes as one
         * message. This lets several messages share one stream, if the sender wrote them with
         * writeDelimitedTo.
         */
        public static IMLoginReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLoginReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IMLoginReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLoginReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder from the frozen default, so every field begins at "" or 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype into a new builder through the VISIT merge. A field is copied only
         * if it is non-empty or non-zero in the prototype, so copying onto the default reproduces
         * the prototype.
         */
        public static Builder newBuilder(IMLoginReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        /**
         * Mutable front end for IMLoginReq. It holds an instance of the message, and each setter
         * calls copyOnWrite before changing it, so a message already returned by build() is left
         * untouched.
         */
        public static final class Builder extends
        GeneratedMessageLite.Builder<
          IMLoginReq, Builder> implements
                com.ixtevan.im.protobuf.IMLogin.IMLoginReqOrBuilder {
            
            /**
             * The runtime gets the builder's starting instance by asking DEFAULT_INSTANCE for a
             * new mutable instance, and keeps the default as the builder's prototype.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            
            /**
             * Reads go straight to the held instance and make no copy.
             */
            public  String getUserId() {
                return instance.getUserId();
            }
            
            public  ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            
            public Builder setUserId(
                    String value) {
                // copyOnWrite must come before the private setter. Without it, a message already
                // returned by build() would change along with the builder.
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
                // An invalid UTF-8 value throws inside the message setter after copyOnWrite has
                // run. The builder then keeps the copy, but the field value is unchanged.
                instance.setUserIdBytes(value);
                return this;
            }
            
            public  String getPasswd() {
                return instance.getPasswd();
            }
            
            public  ByteString
            getPasswdBytes() {
                return instance.getPasswdBytes();
            }
            
            public Builder setPasswd(
                    String value) {
                copyOnWrite();
                instance.setPasswd(value);
                return this;
            }
            
            public Builder clearPasswd() {
                copyOnWrite();
                instance.clearPasswd();
                return this;
            }
            
            public Builder setPasswdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPasswdBytes(value);
                return this;
            }
            
            public  int getOnlineStatusValue() {
                return instance.getOnlineStatusValue();
            }
            
            /**
             * Stores any int with no check, which is useful for sending a number newer than this
             * enum. The typed getter then reports UNRECOGNIZED.
             */
            public Builder setOnlineStatusValue(int value) {
                copyOnWrite();
                instance.setOnlineStatusValue(value);
                return this;
            }
            
            public  IMBaseDefine.UserStatType getOnlineStatus() {
                return instance.getOnlineStatus();
            }
            
            public Builder setOnlineStatus(IMBaseDefine.UserStatType value) {
                copyOnWrite();
                instance.setOnlineStatus(value);
                return this;
            }
            
            public Builder clearOnlineStatus() {
                copyOnWrite();
                instance.clearOnlineStatus();
                return this;
            }

            
            public  int getClientTypeValue() {
                return instance.getClientTypeValue();
            }
            
            public Builder setClientTypeValue(int value) {
                copyOnWrite();
                instance.setClientTypeValue(value);
                return this;
            }
            
            public  IMBaseDefine.ClientType getClientType() {
                return instance.getClientType();
            }
            
            public Builder setClientType(IMBaseDefine.ClientType value) {
                copyOnWrite();
                instance.setClientType(value);
                return this;
            }
            
            public Builder clearClientType() {
                copyOnWrite();
                instance.clearClientType();
                return this;
            }

            
            public  String getDeviceId() {
                return instance.getDeviceId();
            }
            
            public  ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            
            public Builder setDeviceId(
                    String value) {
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

            
            public  String getClientVersion() {
                return instance.getClientVersion();
            }
            
            public  ByteString
            getClientVersionBytes() {
                return instance.getClientVersionBytes();
            }
            
            public Builder setClientVersion(
                    String value) {
                copyOnWrite();
                instance.setClientVersion(value);
                return this;
            }
            
            public Builder clearClientVersion() {
                copyOnWrite();
                instance.clearClientVersion();
                return this;
            }
            
            public Builder setClientVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setClientVersionBytes(value);
                return this;
            }

            
            public  String getToken() {
                return instance.getToken();
            }
            
            public  ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }
            
            public Builder setToken(
                    String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }
            
            public Builder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }
            
            public Builder setTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTokenBytes(value);
                return this;
            }

            
        }
        /**
         * Single hook through which the protobuf-lite runtime creates instances, merges, parses
         * and fetches the default instance or the parser. Any MethodToInvoke value not listed
         * below ends in UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Gives the runtime a fresh message holding "" and 0 fields. Builders and
                    // parsers write into it.
                    return new IMLogin.IMLoginReq();
                }
                case IS_INITIALIZED: {
                    // A non-null result tells the runtime the message is initialized. This message
                    // has no required fields, so there is nothing to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Every field is a String or an int, so there is nothing to freeze in place.
                    // The runtime's makeImmutable only needs this call to return.
                    return null;
                }
                case NEW_BUILDER: {
                    return new IMLogin.IMLoginReq.Builder();
                }
                // Merge or compare with another message, field by field, with the runtime's
                // visitor. For each field, the boolean passed just before the value says whether
                // that value counts as present.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IMLogin.IMLoginReq other = (IMLogin.IMLoginReq) arg1;
                    // A string counts as present when it is non-empty. With the merge visitor, a
                    // non-empty string in other replaces this one, and an empty string in other
                    // leaves this one as it is.
                    userId_ = visitor.visitString(
                            !userId_.isEmpty(), userId_,
                            !other.userId_.isEmpty(), other.userId_);
                    passwd_ = visitor.visitString(
                            !passwd_.isEmpty(), passwd_,
                            !other.passwd_.isEmpty(), other.passwd_);
                    // An enum counts as present when its raw number is not 0. So in a merge, an
                    // other message holding 0 cannot overwrite a value that this message has set.
                    onlineStatus_ = visitor.visitInt(
                            onlineStatus_ != 0, onlineStatus_,
                            other.onlineStatus_ != 0, other.onlineStatus_);
                    clientType_ = visitor.visitInt(
                            clientType_ != 0, clientType_,
                            other.clientType_ != 0, other.clientType_);
                    deviceId_ = visitor.visitString(
                            !deviceId_.isEmpty(), deviceId_,
                            !other.deviceId_.isEmpty(), other.deviceId_);
                    clientVersion_ = visitor.visitString(
                            !clientVersion_.isEmpty(), clientVersion_,
                            !other.clientVersion_.isEmpty(), other.clientVersion_);
                    token_ = visitor.visitString(
                            !token_.isEmpty(), token_,
                            !other.token_.isEmpty(), other.token_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tag/value pairs until the input ends. A repeated field number overwrites
                // the earlier value, so the last occurrence wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of the input, which is what stops the
                            // loop in case 0.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown field numbers are read past and dropped, so they are
                                    // lost when the message is written out again. skipField
                                    // returns false on an end-group tag, which also ends this
                                    // message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2).
                                // readStringRequireUtf8 throws on bytes that are not valid UTF-8,
                                // so a bad userId fails the whole parse.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    userId_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    passwd_ = s;
                                    break;
                                }
                                case 24: {
                                    // The number is stored as read, without checking it against
                                    // UserStatType, so unknown numbers are kept rather than
                                    // rejected.
                                    int rawValue = input.readEnum();

                                    onlineStatus_ = rawValue;
                                    break;
                                }
                                case 32: {
                                    int rawValue = input.readEnum();

                                    clientType_ = rawValue;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    deviceId_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    clientVersion_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    token_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so the parse error is
                            // wrapped in a RuntimeException. The half-filled message is attached
                            // to the error so a caller can inspect what was read before the
                            // failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O failure is turned into an InvalidProtocolBufferException
                            // with the same message, so callers see one exception type for both
                            // kinds of failure.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // falls through: a finished merge yields the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the first parser request creates the parser once
                    // under the class lock, and later requests return it without locking. The
                    // field being volatile is what makes the check outside the lock reliable.
                    if (PARSER == null) {
                        synchronized (IMLogin.IMLoginReq.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser<IMLogin.IMLoginReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        
        /**
         * The one shared "all defaults" message. It is used by clearX, by the parseFrom overloads
         * and by newBuilder, and it is never changed after the static block below.
         */
        private static final IMLogin.IMLoginReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new IMLogin.IMLoginReq();
            // Frozen before any other code can reach it, so sharing it between threads and
            // builders cannot leak changes.
            DEFAULT_INSTANCE.makeImmutable();
        }

        
        public static IMLogin.IMLoginReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stays null until the first GET_PARSER request. The volatile modifier is what makes the
         * double-checked locking in dynamicMethod work.
         */
        private static volatile Parser<IMLogin.IMLoginReq> PARSER;

        
        /**
         * getParserForType goes back into dynamicMethod with GET_PARSER, so this returns the same
         * lazily created parser every time.
         */
        public static Parser<IMLogin.IMLoginReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by IMLoginRes and its Builder. The enum fields again come as a
     * raw-number getter and a typed getter.
     */
    public interface IMLoginResOrBuilder extends MessageLiteOrBuilder {
        public  int getServerTime();

        
        public  int getErrCodeValue();
        public  IMBaseDefine.ResultType getErrCode();

        
        public  String getErrMsg();
        public  ByteString
        getErrMsgBytes();

        
        public  int getOnlineStatusValue();
        public  IMBaseDefine.UserStatType getOnlineStatus();
    }
    /**
     * Login response with a uint32 time (field 1), a ResultType code (2), a UTF-8 text (3) and a
     * UserStatType status (4). Fields equal to their default are left out of the encoded bytes.
     */
    public static final class IMLoginRes extends GeneratedMessageLite<IMLoginRes,IMLoginRes.Builder> implements IMLoginResOrBuilder{
        private IMLoginRes(){
            // Only the string needs an explicit start value. The three int fields start at 0
            // anyway, and errMsg_ must be non-null for the isEmpty checks.
            this.errMsg_="";
        }

        public static final int SERVER_TIME_FIELD_NUMBER = 1;
        /**
         * Java int that is encoded as an unsigned 32-bit varint. A negative value is written as
         * its 32-bit unsigned form and reads back as the same int bits.
         */
        private int serverTime_;
        @Override
        public int getServerTime() {
            return serverTime_;
        }


        /**
         * Takes any int, including negatives. A negative value costs the largest varint size when
         * written.
         */
        private void setServerTime(int serverTime) {
            this.serverTime_=serverTime;
        }

        private void clearServerTime() {
            serverTime_=0;
        }

        public static final int ERR_CODE_FIELD_NUMBER = 2;
        private int errCode_;

        @Override
        public int getErrCodeValue() {
            return errCode_;
        }

        @Override
        public IMBaseDefine.ResultType getErrCode() {
            // A code with no ResultType constant comes back as UNRECOGNIZED, while getErrCodeValue
            // keeps the raw number.
            IMBaseDefine.ResultType result = IMBaseDefine.ResultType.forNumber(errCode_);
    return result == null ? IMBaseDefine.ResultType.UNRECOGNIZED : result;
        }

        private void setErrCodeValue(int value) {
            errCode_ = value;
        }

        private void setErrCode(IMBaseDefine.ResultType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            errCode_ = value.getNumber();
        }

        private void clearErrCode() {

            // Resets to 0. VISIT also uses 0 as its "not set" test for this field.
            errCode_ = 0;
        }

        public static final int ERR_MSG_FIELD_NUMBER = 3;
        private String errMsg_;

        @Override
        public String getErrMsg() {
            return errMsg_;
        }

        @Override
        public ByteString getErrMsgBytes() {
            // Encodes again on each call, and the ByteString is not cached.
            return ByteString.copyFromUtf8(errMsg_);

        }

        private void setErrMsg(String errMsg) {
            if (errMsg == null) {
        throw new NullPointerException();
    }

    errMsg_ = errMsg;
        }

        private void clearErrMsg() {

            // Resets to the frozen default's errMsg_, which is "".
            errMsg_ = getDefaultInstance().getErrMsg();
        }

        private void setErrMsgBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before it is decoded, so getErrMsgBytes returns the same bytes
            // that were given.
            checkByteStringIsUtf8(value);

            errMsg_ = value.toStringUtf8();
        }


        public static final int ONLINE_STATUS_FIELD_NUMBER = 4;
        private int onlineStatus_;
        @Override
        public int getOnlineStatusValue() {
            return onlineStatus_;
        }

        @Override
        public IMBaseDefine.UserStatType getOnlineStatus() {
            IMBaseDefine.UserStatType result = IMBaseDefine.UserStatType.forNumber(onlineStatus_);
    return result == null ? IMBaseDefine.UserStatType.UNRECOGNIZED : result;
        }

        private void setOnlineStatusValue(int value) {
            onlineStatus_ = value;
        }

        private void setOnlineStatus(IMBaseDefine.UserStatType value) {
            if (value == null) {
        throw new NullPointerException();
    }

    onlineStatus_ = value.getNumber();
        }

        private void clearOnlineStatus() {

            onlineStatus_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
        // A serverTime of 300 is written as one tag byte plus a two-byte varint, 3 bytes in all. A
        // value of 0 writes nothing, and a receiver reads a missing field back as 0.
        if (serverTime_ != 0) {
        output.writeUInt32(1, serverTime_);
    }
    // errCode is left out when it equals the number of ResultType.Ok.
    if (errCode_ != IMBaseDefine.ResultType.Ok.getNumber()) {
        output.writeEnum(2, errCode_);
    }
    if (!errMsg_.isEmpty()) {
        output.writeString(3, getErrMsg());
    }
    if (onlineStatus_ != IMBaseDefine.UserStatType.USER_STATUS_UNKNOWN.getNumber()) {
        output.writeEnum(4, onlineStatus_);
    }
        }

        /**
         * Cached the same way as IMLoginReq.getSerializedSize. A value of -1 means "not yet
         * computed".
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (serverTime_ != 0) {
                // Gives the tag byte plus the unsigned varint length. For example, 300 costs 1 + 2
                // = 3 bytes, and -1 is treated as 4294967295, costing 1 + 5 = 6 bytes.
                size += CodedOutputStream
                        .computeUInt32Size(1, serverTime_);
            }
            if (errCode_ != IMBaseDefine.ResultType.Ok.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, errCode_);
            }
            if (!errMsg_.isEmpty()) {
                // Gives a tag byte, the length varint and the UTF-8 bytes. For example, "ok" costs
                // 1 + 1 + 2 = 4.
                size += CodedOutputStream
                        .computeStringSize(3, getErrMsg());
            }
            if (onlineStatus_ != IMBaseDefine.UserStatType.USER_STATUS_UNKNOWN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(4, onlineStatus_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The parseFrom overloads below all use the default instance as the prototype and fill a
         * fresh message through MERGE_FROM_STREAM.
         */
        public static IMLoginRes parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLoginRes parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLoginRes parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLoginRes parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLoginRes parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLoginRes parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then that many bytes, so one stream can carry several
         * messages in sequence.
         */
        public static IMLoginRes parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLoginRes parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IMLoginRes parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLoginRes parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder whose fields all start at the defaults.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's non-default fields into a new builder through the VISIT merge.
         */
        public static Builder newBuilder(IMLoginRes prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * Mutable front end for IMLoginRes. Every setter and clear calls copyOnWrite before it
         * changes the held instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<IMLoginRes, Builder> implements IMLoginResOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getServerTime() {
                return instance.getServerTime();
            }

            /**
             * Accepts any int, including negatives, which are written as unsigned 32-bit values.
             */
            public Builder setServerTime(int serverTime) {
                copyOnWrite();
                instance.setServerTime(serverTime);
                return this;
            }

            public Builder clearServerTime() {
                copyOnWrite();
                instance.clearServerTime();
                return this;
            }

            @Override
            public int getErrCodeValue() {
                return instance.getErrCodeValue();
            }

            /**
             * Stores the raw number without checking it, so a code unknown to ResultType can still
             * be sent.
             */
            public Builder setErrCodeValue(int errCode) {
                copyOnWrite();
                instance.setErrCodeValue(errCode);
                return this;
            }

            @Override
            public IMBaseDefine.ResultType getErrCode() {
                return instance.getErrCode();
            }

            /**
             * Null throws from the message setter after copyOnWrite has already run.
             */
            public Builder setErrCode(IMBaseDefine.ResultType errCode) {
                copyOnWrite();
                instance.setErrCode(errCode);
                return this;
            }

            public Builder clearErrCode() {
                copyOnWrite();
                instance.clearErrCode();
                return this;
            }

            @Override
            public String getErrMsg() {
                return instance.getErrMsg();
            }

            @Override
            public ByteString getErrMsgBytes() {
                return instance.getErrMsgBytes();

            }

            public Builder setErrMsg(String errMsg) {
                copyOnWrite();
                instance.setErrMsg(errMsg);
                return this;
            }

            public Builder clearErrMsg() {
                copyOnWrite();
                instance.clearErrMsg();
                return this;
            }

            public  Builder setErrMsgBytes(ByteString value) {
                copyOnWrite();
                instance.setErrMsgBytes(value);
                return this;
            }


            @Override
            public int getOnlineStatusValue() {
                return instance.getOnlineStatusValue();
            }

            public  Builder setOnlineStatusValue(int value) {
                copyOnWrite();
                instance.setOnlineStatusValue(value);
                return this;
            }

            @Override
            public IMBaseDefine.UserStatType getOnlineStatus() {
                return instance.getOnlineStatus();
            }

            public  Builder setOnlineStatus(IMBaseDefine.UserStatType value) {
                copyOnWrite();
                instance.setOnlineStatus(value);
                return this;
            }

            public  Builder clearOnlineStatus() {
                copyOnWrite();
                instance.clearOnlineStatus();
                return this;
            }

            
        }
        /**
         * Same runtime dispatch as in IMLoginReq, over this message's four fields and the tags 8,
         * 16, 26 and 32.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0,Object arg1) {
            switch (method){
                case NEW_MUTABLE_INSTANCE:{
                   return  new IMLoginRes();
                }
                case IS_INITIALIZED:{
                    // A non-null result marks the message as initialized, because it has no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:{
                    return null;
                }
                case NEW_BUILDER:{
                    return new Builder();
                }
                case VISIT:{
                    Visitor visitor = (Visitor) arg0;
                    IMLoginRes other = (IMLoginRes) arg1;

                    // An int field counts as present when it is non-zero, so a merge copies
                    // serverTime only from a source holding a non-zero value.
                    serverTime_ = visitor.visitInt(serverTime_ != 0, serverTime_,other.serverTime_ != 0,
                            other.serverTime_);
                    errCode_ = visitor.visitInt(errCode_ != 0, errCode_,
                            other.errCode_ != 0, other.errCode_);
                    // A string counts as present when it is non-empty. A merge source holding ""
                    // leaves this errMsg_ as it is.
                    errMsg_ = visitor.visitString(!errMsg_.isEmpty(), errMsg_,
                            !other.errMsg_.isEmpty(), other.errMsg_);

                    onlineStatus_ = visitor.visitInt(onlineStatus_ != 0, onlineStatus_,
                            other.onlineStatus_ != 0, other.onlineStatus_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;

                }
                case MERGE_FROM_STREAM:{
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Loops until readTag returns 0 at the end of the input, or until skipField
                    // reports an end-group tag.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are read past and not kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). The varint is
                                // read as unsigned 32-bit into a Java int.
                                case 8: {
                                    serverTime_ = input.readUInt32();
                                    break;
                                }
                                // Tag 16 is field 2 as a varint. The number is stored as read,
                                // without checking it against ResultType.
                                case 16: {
                                    int rawValue = input.readEnum();

                                    errCode_ = rawValue;
                                    break;
                                }
                                // Tag 26 is field 3, length-delimited. Bytes that are not valid
                                // UTF-8 make the whole parse fail.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    errMsg_ = s;
                                    break;
                                }
                                // Tag 32 is field 4 as a varint, stored as the raw status number.
                                case 32: {
                                    int rawValue = input.readEnum();

                                    onlineStatus_ = rawValue;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked parse error is wrapped with the half-read message
                            // attached, because this method cannot throw checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // falls through: a finished merge yields the default instance
                case GET_DEFAULT_INSTANCE:{
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER:{
                    // Double-checked creation of the shared parser, locked on the IMLoginRes
                    // class.
                    if (PARSER == null) {
                        synchronized (IMLoginRes.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser<IMLoginRes>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;

                }

            }
            throw new UnsupportedOperationException();

        }
        /**
         * Shared all-defaults instance used by clearErrMsg, parseFrom and newBuilder.
         */
        private static final IMLoginRes DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new IMLoginRes();
            // Frozen before it can be seen by other code.
            DEFAULT_INSTANCE.makeImmutable();
        }

        
        public static IMLoginRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created on the first GET_PARSER request and then reused. The volatile modifier makes the
         * unlocked check safe to rely on.
         */
        private static volatile Parser<IMLoginRes> PARSER;

        /**
         * Returns the same lazily created parser on every call, reached through GET_PARSER.
         */
        public static Parser<IMLoginRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Empty read view: IMLogoutReq carries no fields.
     */
    public interface IMLogoutReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with no fields: it encodes to zero bytes, and parsing it only checks that the input
     * is well-formed.
     */
    public static final  class IMLogoutReq extends GeneratedMessageLite<IMLogoutReq,IMLogoutReq.Builder> implements IMLogoutReqOrBuilder{
        private IMLogoutReq(){
        }
        /**
         * Writes nothing, because there are no fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {

        }

        @Override
        public int getSerializedSize() {
            // The cache is used the same way as in the other messages, even though the computed
            // size is always 0.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * All overloads parse through MERGE_FROM_STREAM, which skips every field it meets, so any
         * well-formed input yields an empty message.
         */
        public static IMLogoutReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLogoutReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLogoutReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLogoutReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLogoutReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLogoutReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IMLogoutReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLogoutReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IMLogoutReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLogoutReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from, and can only ever hold, the empty default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(IMLogoutReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * Has no setters. build() always yields an empty message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<IMLogoutReq, Builder> implements IMLogoutReqOrBuilder {

            private Builder(){
                super(DEFAULT_INSTANCE);
            }
        }
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0,Object arg1) {
            switch (method){
                case NEW_MUTABLE_INSTANCE:{
                    return new IMLogoutReq();
                }
                case IS_INITIALIZED:{
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:{
                    return null;
                }
                case NEW_BUILDER:{
                    return new IMLogoutReq.Builder();
                }
                // No fields to visit, so merging and comparing always leave this message as it is.
                case VISIT:{
                    Visitor visitor = (Visitor) arg0;
                    IMLogoutReq other = (IMLogoutReq) arg1;

                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                // Reads until the end of the input and discards every field, though malformed
                // input still raises an error.
                case MERGE_FROM_STREAM:{
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Every tag other than 0 arrives here and is skipped. An
                                    // end-group tag ends the message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped so the checked parse error can leave dynamicMethod, with the
                            // empty partial message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // falls through: a finished merge yields the default instance
                case GET_DEFAULT_INSTANCE:{
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER:{
                    // Lazily creates the one parser under the IMLogoutReq class lock.
                    if (PARSER == null) {
                        synchronized (IMLogoutReq.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser<IMLogoutReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Shared empty instance, frozen in the static block below.
         */
        private static final IMLogoutReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new IMLogoutReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        
        public static IMLogoutReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<IMLogoutReq> PARSER;

        /**
         * Returns the lazily created parser through GET_PARSER.
         */
        public static Parser<IMLogoutReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Read view with one field. The code is exposed as a plain int, not as an enum.
     */
    public interface IMLogoutRspOrBuilder extends MessageLiteOrBuilder {
        public  int getErrCode();
    }

    /**
     * Message with a single uint32 field, number 1, that is left out of the encoded bytes when it
     * is 0.
     */
    public static final class IMLogoutRsp extends GeneratedMessageLite<IMLogoutRsp,IMLogoutRsp.Builder> implements IMLogoutRspOrBuilder{
        private IMLogoutRsp(){
        }

        public static final int ERR_CODE_FIELD_NUMBER = 1;
        /**
         * Plain int encoded as an unsigned 32-bit varint. Negative values round-trip as the same
         * bits.
         */
        private int errCode_;

        @Override
        public int getErrCode() {
            return errCode_;
        }

        /**
         * Stores any int, since this field has no enum check.
         */
        private void setErrCode(int value) {
            errCode_ = value;
        }

        private void clearErrCode() {

            errCode_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
             // A code of 0 encodes to zero bytes. A code of 5 encodes as a tag byte plus one
             // varint byte, 2 bytes in all.
             if (errCode_ != 0) {
                 output.writeUInt32(1, errCode_);
             }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Matches writeTo: 0 costs nothing, and other values cost a tag byte plus the unsigned
            // varint length (1 to 5 bytes).
            if (errCode_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, errCode_);
            }
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * The overloads parse through MERGE_FROM_STREAM, using the default instance as the
         * prototype.
         */
        public static IMLogoutRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLogoutRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLogoutRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IMLogoutRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMLogoutRsp parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLogoutRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IMLogoutRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLogoutRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IMLogoutRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IMLogoutRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(IMLogoutRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * Mutable front end for IMLogoutRsp. setErrCode and clearErrCode both call copyOnWrite
         * before changing the held instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<IMLogoutRsp, Builder> implements IMLogoutRspOrBuilder {

            private Builder(){
                super(DEFAULT_INSTANCE);
            }


            
            public  int getErrCode() {
                return instance.getErrCode();
            }
            
            /**
             * copyOnWrite runs first so a message already built from this builder keeps its code.
             */
            public Builder setErrCode(int value) {
                copyOnWrite();
                instance.setErrCode(value);
                return this;
            }
            
            public Builder clearErrCode() {
                copyOnWrite();
                instance.clearErrCode();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0,Object arg1) {
            switch (method){
                case NEW_MUTABLE_INSTANCE:{
                    return new IMLogoutRsp();
                }
                case IS_INITIALIZED:{
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:{
                    return null;
                }
                case NEW_BUILDER:{
                    return new Builder();
                }
                case VISIT:{
                    Visitor visitor = (Visitor) arg0;
                    IMLogoutRsp other = (IMLogoutRsp) arg1;
                    // A code counts as present when it is non-zero, so merging from a source
                    // holding 0 keeps this message's code.
                    errCode_ = visitor.visitInt(errCode_ != 0, errCode_,
                            other.errCode_ != 0, other.errCode_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM:{
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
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
                                // Tag 8 is field 1 as a varint. A repeated occurrence overwrites
                                // the earlier value.
                                case 8: {
                                    errCode_ = input.readUInt32();
                                    break;
                                }

                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked parse error is wrapped with the partly read message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // falls through: a finished merge yields the default instance
                case GET_DEFAULT_INSTANCE:{
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER:{
                    // Double-checked creation of the shared parser, locked on the IMLogoutRsp
                    // class.
                    if (PARSER == null) {
                        synchronized (IMLogoutRsp.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser<IMLogoutRsp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static final IMLogoutRsp DEFAULT_INSTANCE;

        static {
            // Built and frozen once, then shared by newBuilder, the parseFrom overloads and
            // getDefaultInstance.
            DEFAULT_INSTANCE = new IMLogoutRsp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        
        public static IMLogoutRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<IMLogoutRsp> PARSER;

        /**
         * Returns the lazily created parser through GET_PARSER.
         */
        public static Parser<IMLogoutRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }



}
