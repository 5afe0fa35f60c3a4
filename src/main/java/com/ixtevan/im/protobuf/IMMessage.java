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

/**
 * Holds the protocol's message types as nested classes and has no state of its own.
 */
public final class IMMessage {
  private IMMessage() {}
  /**
   * No extensions are declared for these messages, so there is nothing to register.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read access shared by IMMsgData and its Builder. Every getter returns a non-null value, "" or
   * empty bytes when unset.
   */
  public interface IMMsgDataOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
     * </pre>
     *
     * <code>optional string type = 1;</code>
     */
    String getType();
    /**
     * <pre>
     * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
     * </pre>
     *
     * <code>optional string type = 1;</code>
     */
    ByteString
        getTypeBytes();

    /**
     * <pre>
     * 消息子类型，头部使用，file,video,sys,source
     * </pre>
     *
     * <code>optional string subtype = 2;</code>
     */
    String getSubtype();
    /**
     * <pre>
     * 消息子类型，头部使用，file,video,sys,source
     * </pre>
     *
     * <code>optional string subtype = 2;</code>
     */
    ByteString
        getSubtypeBytes();

    /**
     * <pre>
     * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
     * </pre>
     *
     * <code>optional string from = 3;</code>
     */
    String getFrom();
    /**
     * <pre>
     * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
     * </pre>
     *
     * <code>optional string from = 3;</code>
     */
    ByteString
        getFromBytes();

    /**
     * <pre>
     * 接收人，discussion,group的话是一个群id，mom外部系统自定义
     * </pre>
     *
     * <code>optional string to = 4;</code>
     */
    String getTo();
    /**
     * <pre>
     * 接收人，discussion,group的话是一个群id，mom外部系统自定义
     * </pre>
     *
     * <code>optional string to = 4;</code>
     */
    ByteString
        getToBytes();

    /**
     * <pre>
     * 消息序列号，超时消息再次发，防止重复提交的序列号
     * </pre>
     *
     * <code>optional string seq = 5;</code>
     */
    String getSeq();
    /**
     * <pre>
     * 消息序列号，超时消息再次发，防止重复提交的序列号
     * </pre>
     *
     * <code>optional string seq = 5;</code>
     */
    ByteString
        getSeqBytes();

    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>optional string msg_id = 6;</code>
     */
    String getMsgId();
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>optional string msg_id = 6;</code>
     */
    ByteString
        getMsgIdBytes();

    /**
     * <pre>
     * 消息内容，不同类型不同格式
     * </pre>
     *
     * <code>optional bytes msg_data = 7;</code>
     */
    ByteString getMsgData();

    /**
     * <pre>
     * 消息接收标识后续扩展
     * </pre>
     *
     * <code>optional string rcv_id = 8;</code>
     */
    String getRcvId();
    /**
     * <pre>
     * 消息接收标识后续扩展
     * </pre>
     *
     * <code>optional string rcv_id = 8;</code>
     */
    ByteString
        getRcvIdBytes();

    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional string create_time = 9;</code>
     */
    String getCreateTime();
    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional string create_time = 9;</code>
     */
    ByteString
        getCreateTimeBytes();
  }

  /**
   * <pre>
   * 消息数据结构
   * </pre>
   */
  public  static final class IMMsgData extends
      GeneratedMessageLite<
        IMMsgData, IMMsgData.Builder> implements
      IMMsgDataOrBuilder {
    /**
     * Every string starts as "" and msg_data as ByteString.EMPTY, so getters never return null and
     * writeTo can call isEmpty() without a null check. Starting msg_data at the EMPTY instance
     * also matters to VISIT, which tests that field by identity.
     */
    private IMMsgData() {
      type_ = "";
      subtype_ = "";
      from_ = "";
      to_ = "";
      seq_ = "";
      msgId_ = "";
      msgData_ = ByteString.EMPTY;
      rcvId_ = "";
      createTime_ = "";
    }
    /**
     * Field numbers are part of the wire format. The tag cases in MERGE_FROM_STREAM and the write
     * calls in writeTo use the same numbers, so changing one without the others breaks
     * compatibility with existing peers.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    private String type_;
    /**
     * <pre>
     * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
     * </pre>
     *
     * <code>optional string type = 1;</code>
     */
    public String getType() {
      return type_;
    }
    /**
     * <pre>
     * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
     * </pre>
     *
     * <code>optional string type = 1;</code>
     */
    public ByteString
        getTypeBytes() {
      // The string is encoded to UTF-8 anew on every call; the result is not cached.
      return ByteString.copyFromUtf8(type_);
    }
    /**
     * <pre>
     * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
     * </pre>
     *
     * <code>optional string type = 1;</code>
     */
    private void setType(
        String value) {
      // Null is rejected because a field has no null state. Use clearType to return it to "".
      if (value == null) {
    throw new NullPointerException();
  }

      type_ = value;
    }
    /**
     * <pre>
     * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
     * </pre>
     *
     * <code>optional string type = 1;</code>
     */
    private void clearType() {

      // The default instance holds "", so this resets the field to empty, after which writeTo
      // omits it.
      type_ = getDefaultInstance().getType();
    }
    /**
     * <pre>
     * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
     * </pre>
     *
     * <code>optional string type = 1;</code>
     */
    private void setTypeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before decoding. This matches the check the parser
  // applies to the same field through readStringRequireUtf8.
  checkByteStringIsUtf8(value);

      type_ = value.toStringUtf8();
    }

    public static final int SUBTYPE_FIELD_NUMBER = 2;
    private String subtype_;
    /**
     * <pre>
     * 消息子类型，头部使用，file,video,sys,source
     * </pre>
     *
     * <code>optional string subtype = 2;</code>
     */
    public String getSubtype() {
      return subtype_;
    }
    /**
     * <pre>
     * 消息子类型，头部使用，file,video,sys,source
     * </pre>
     *
     * <code>optional string subtype = 2;</code>
     */
    public ByteString
        getSubtypeBytes() {
      return ByteString.copyFromUtf8(subtype_);
    }
    /**
     * <pre>
     * 消息子类型，头部使用，file,video,sys,source
     * </pre>
     *
     * <code>optional string subtype = 2;</code>
     */
    private void setSubtype(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      subtype_ = value;
    }
    /**
     * <pre>
     * 消息子类型，头部使用，file,video,sys,source
     * </pre>
     *
     * <code>optional string subtype = 2;</code>
     */
    private void clearSubtype() {

      subtype_ = getDefaultInstance().getSubtype();
    }
    /**
     * <pre>
     * 消息子类型，头部使用，file,video,sys,source
     * </pre>
     *
     * <code>optional string subtype = 2;</code>
     */
    private void setSubtypeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      subtype_ = value.toStringUtf8();
    }

    public static final int FROM_FIELD_NUMBER = 3;
    private String from_;
    /**
     * <pre>
     * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
     * </pre>
     *
     * <code>optional string from = 3;</code>
     */
    public String getFrom() {
      return from_;
    }
    /**
     * <pre>
     * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
     * </pre>
     *
     * <code>optional string from = 3;</code>
     */
    public ByteString
        getFromBytes() {
      return ByteString.copyFromUtf8(from_);
    }
    /**
     * <pre>
     * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
     * </pre>
     *
     * <code>optional string from = 3;</code>
     */
    private void setFrom(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      from_ = value;
    }
    /**
     * <pre>
     * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
     * </pre>
     *
     * <code>optional string from = 3;</code>
     */
    private void clearFrom() {

      from_ = getDefaultInstance().getFrom();
    }
    /**
     * <pre>
     * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
     * </pre>
     *
     * <code>optional string from = 3;</code>
     */
    private void setFromBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      from_ = value.toStringUtf8();
    }

    public static final int TO_FIELD_NUMBER = 4;
    private String to_;
    /**
     * <pre>
     * 接收人，discussion,group的话是一个群id，mom外部系统自定义
     * </pre>
     *
     * <code>optional string to = 4;</code>
     */
    public String getTo() {
      return to_;
    }
    /**
     * <pre>
     * 接收人，discussion,group的话是一个群id，mom外部系统自定义
     * </pre>
     *
     * <code>optional string to = 4;</code>
     */
    public ByteString
        getToBytes() {
      return ByteString.copyFromUtf8(to_);
    }
    /**
     * <pre>
     * 接收人，discussion,group的话是一个群id，mom外部系统自定义
     * </pre>
     *
     * <code>optional string to = 4;</code>
     */
    private void setTo(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      to_ = value;
    }
    /**
     * <pre>
     * 接收人，discussion,group的话是一个群id，mom外部系统自定义
     * </pre>
     *
     * <code>optional string to = 4;</code>
     */
    private void clearTo() {

      to_ = getDefaultInstance().getTo();
    }
    /**
     * <pre>
     * 接收人，discussion,group的话是一个群id，mom外部系统自定义
     * </pre>
     *
     * <code>optional string to = 4;</code>
     */
    private void setToBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      to_ = value.toStringUtf8();
    }

    public static final int SEQ_FIELD_NUMBER = 5;
    private String seq_;
    /**
     * <pre>
     * 消息序列号，超时消息再次发，防止重复提交的序列号
     * </pre>
     *
     * <code>optional string seq = 5;</code>
     */
    public String getSeq() {
      return seq_;
    }
    /**
     * <pre>
     * 消息序列号，超时消息再次发，防止重复提交的序列号
     * </pre>
     *
     * <code>optional string seq = 5;</code>
     */
    public ByteString
        getSeqBytes() {
      return ByteString.copyFromUtf8(seq_);
    }
    /**
     * <pre>
     * 消息序列号，超时消息再次发，防止重复提交的序列号
     * </pre>
     *
     * <code>optional string seq = 5;</code>
     */
    private void setSeq(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      seq_ = value;
    }
    /**
     * <pre>
     * 消息序列号，超时消息再次发，防止重复提交的序列号
     * </pre>
     *
     * <code>optional string seq = 5;</code>
     */
    private void clearSeq() {

      seq_ = getDefaultInstance().getSeq();
    }
    /**
     * <pre>
     * 消息序列号，超时消息再次发，防止重复提交的序列号
     * </pre>
     *
     * <code>optional string seq = 5;</code>
     */
    private void setSeqBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      seq_ = value.toStringUtf8();
    }

    public static final int MSG_ID_FIELD_NUMBER = 6;
    private String msgId_;
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>optional string msg_id = 6;</code>
     */
    public String getMsgId() {
      return msgId_;
    }
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>optional string msg_id = 6;</code>
     */
    public ByteString
        getMsgIdBytes() {
      return ByteString.copyFromUtf8(msgId_);
    }
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>optional string msg_id = 6;</code>
     */
    private void setMsgId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      msgId_ = value;
    }
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>optional string msg_id = 6;</code>
     */
    private void clearMsgId() {

      msgId_ = getDefaultInstance().getMsgId();
    }
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>optional string msg_id = 6;</code>
     */
    private void setMsgIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      msgId_ = value.toStringUtf8();
    }

    public static final int MSG_DATA_FIELD_NUMBER = 7;
    private ByteString msgData_;
    /**
     * <pre>
     * 消息内容，不同类型不同格式
     * </pre>
     *
     * <code>optional bytes msg_data = 7;</code>
     */
    public ByteString getMsgData() {
      return msgData_;
    }
    /**
     * <pre>
     * 消息内容，不同类型不同格式
     * </pre>
     *
     * <code>optional bytes msg_data = 7;</code>
     */
    private void setMsgData(ByteString value) {
      // Any byte content is accepted, including zero length. No encoding check applies to this
      // field.
      if (value == null) {
    throw new NullPointerException();
  }

      msgData_ = value;
    }
    /**
     * <pre>
     * 消息内容，不同类型不同格式
     * </pre>
     *
     * <code>optional bytes msg_data = 7;</code>
     */
    private void clearMsgData() {

      // This restores the ByteString.EMPTY instance, the one value VISIT treats as absent.
      msgData_ = getDefaultInstance().getMsgData();
    }

    public static final int RCV_ID_FIELD_NUMBER = 8;
    private String rcvId_;
    /**
     * <pre>
     * 消息接收标识后续扩展
     * </pre>
     *
     * <code>optional string rcv_id = 8;</code>
     */
    public String getRcvId() {
      return rcvId_;
    }
    /**
     * <pre>
     * 消息接收标识后续扩展
     * </pre>
     *
     * <code>optional string rcv_id = 8;</code>
     */
    public ByteString
        getRcvIdBytes() {
      return ByteString.copyFromUtf8(rcvId_);
    }
    /**
     * <pre>
     * 消息接收标识后续扩展
     * </pre>
     *
     * <code>optional string rcv_id = 8;</code>
     */
    private void setRcvId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      rcvId_ = value;
    }
    /**
     * <pre>
     * 消息接收标识后续扩展
     * </pre>
     *
     * <code>optional string rcv_id = 8;</code>
     */
    private void clearRcvId() {

      rcvId_ = getDefaultInstance().getRcvId();
    }
    /**
     * <pre>
     * 消息接收标识后续扩展
     * </pre>
     *
     * <code>optional string rcv_id = 8;</code>
     */
    private void setRcvIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      rcvId_ = value.toStringUtf8();
    }

    public static final int CREATE_TIME_FIELD_NUMBER = 9;
    private String createTime_;
    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional string create_time = 9;</code>
     */
    public String getCreateTime() {
      return createTime_;
    }
    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional string create_time = 9;</code>
     */
    public ByteString
        getCreateTimeBytes() {
      return ByteString.copyFromUtf8(createTime_);
    }
    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional string create_time = 9;</code>
     */
    private void setCreateTime(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      createTime_ = value;
    }
    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional string create_time = 9;</code>
     */
    private void clearCreateTime() {

      createTime_ = getDefaultInstance().getCreateTime();
    }
    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional string create_time = 9;</code>
     */
    private void setCreateTimeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      createTime_ = value.toStringUtf8();
    }

    /**
     * Fields are written in ascending field-number order, and only when they differ from their
     * default. An empty string and a field never set therefore produce identical bytes, and a
     * reader cannot tell them apart. These conditions must stay the same as in getSerializedSize,
     * or the reported size will not match the bytes written.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!type_.isEmpty()) {
        output.writeString(1, getType());
      }
      if (!subtype_.isEmpty()) {
        output.writeString(2, getSubtype());
      }
      if (!from_.isEmpty()) {
        output.writeString(3, getFrom());
      }
      if (!to_.isEmpty()) {
        output.writeString(4, getTo());
      }
      if (!seq_.isEmpty()) {
        output.writeString(5, getSeq());
      }
      if (!msgId_.isEmpty()) {
        output.writeString(6, getMsgId());
      }
      if (!msgData_.isEmpty()) {
        // msg_data is written as raw bytes; unlike the string fields there is no UTF-8 step.
        output.writeBytes(7, msgData_);
      }
      if (!rcvId_.isEmpty()) {
        output.writeString(8, getRcvId());
      }
      if (!createTime_.isEmpty()) {
        output.writeString(9, getCreateTime());
      }
    }

    /**
     * memoizedSerializedSize holds -1 until the first call and the computed total afterwards.
     * Nothing here resets it. That holds only because a built message's fields cannot change: the
     * setters are private and reached only through a Builder that copies first.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!type_.isEmpty()) {
        // Each string costs one tag byte, a varint length and its UTF-8 bytes. For type "p2p" that
        // is 1 + 1 + 3 = 5 bytes. A 200-byte value needs a two-byte length, giving 1 + 2 + 200 =
        // 203.
        size += CodedOutputStream
          .computeStringSize(1, getType());
      }
      if (!subtype_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getSubtype());
      }
      if (!from_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getFrom());
      }
      if (!to_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getTo());
      }
      if (!seq_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getSeq());
      }
      if (!msgId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(6, getMsgId());
      }
      // Bytes are sized like strings but without any encoding step. A 1000-byte payload costs 1 +
      // 2 + 1000 = 1003.
      if (!msgData_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(7, msgData_);
      }
      if (!rcvId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(8, getRcvId());
      }
      if (!createTime_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(9, getCreateTime());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom variants use DEFAULT_INSTANCE as the prototype. Malformed input throws
     * InvalidProtocolBufferException. Fields absent from the input come back as "" or empty bytes,
     * never null.
     */
    public static IMMsgData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMMsgData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMMsgData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMMsgData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMMsgData parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMMsgData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can follow one
     * another on one stream. Returns null when the stream is already at its end.
     */
    public static IMMsgData parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMMsgData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMMsgData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMMsgData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The cast is needed because toBuilder is declared with the base builder type. The new builder
     * starts with every field empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IMMsgData prototype) {
      // Starts empty and merges the prototype in. Merging copies every non-empty field and the
      // empty ones already match, so the builder ends up holding the prototype's values.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 消息数据结构
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          IMMsgData, Builder> implements
        IMMsgDataOrBuilder {
      // Construct using IMMessage.IMMsgData.newBuilder()
      private Builder() {
        // The builder is created from DEFAULT_INSTANCE, so every field starts at its empty
        // default.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
       * </pre>
       *
       * <code>optional string type = 1;</code>
       */
      public String getType() {
        // Reads go straight to the wrapped instance and need no copy.
        return instance.getType();
      }
      /**
       * <pre>
       * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
       * </pre>
       *
       * <code>optional string type = 1;</code>
       */
      public ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }
      /**
       * <pre>
       * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
       * </pre>
       *
       * <code>optional string type = 1;</code>
       */
      public Builder setType(
          String value) {
        // copyOnWrite must run before the instance setter. It gives the builder its own copy of
        // the message, so a message already returned by build() is not changed by later calls on
        // this builder.
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
       * </pre>
       *
       * <code>optional string type = 1;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
      /**
       * <pre>
       * 消息类型，头部使用，用于区分是否折叠，p2p,group,p2s/server,bot/program
       * </pre>
       *
       * <code>optional string type = 1;</code>
       */
      public Builder setTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息子类型，头部使用，file,video,sys,source
       * </pre>
       *
       * <code>optional string subtype = 2;</code>
       */
      public String getSubtype() {
        return instance.getSubtype();
      }
      /**
       * <pre>
       * 消息子类型，头部使用，file,video,sys,source
       * </pre>
       *
       * <code>optional string subtype = 2;</code>
       */
      public ByteString
          getSubtypeBytes() {
        return instance.getSubtypeBytes();
      }
      /**
       * <pre>
       * 消息子类型，头部使用，file,video,sys,source
       * </pre>
       *
       * <code>optional string subtype = 2;</code>
       */
      public Builder setSubtype(
          String value) {
        copyOnWrite();
        instance.setSubtype(value);
        return this;
      }
      /**
       * <pre>
       * 消息子类型，头部使用，file,video,sys,source
       * </pre>
       *
       * <code>optional string subtype = 2;</code>
       */
      public Builder clearSubtype() {
        copyOnWrite();
        instance.clearSubtype();
        return this;
      }
      /**
       * <pre>
       * 消息子类型，头部使用，file,video,sys,source
       * </pre>
       *
       * <code>optional string subtype = 2;</code>
       */
      public Builder setSubtypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSubtypeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
       * </pre>
       *
       * <code>optional string from = 3;</code>
       */
      public String getFrom() {
        return instance.getFrom();
      }
      /**
       * <pre>
       * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
       * </pre>
       *
       * <code>optional string from = 3;</code>
       */
      public ByteString
          getFromBytes() {
        return instance.getFromBytes();
      }
      /**
       * <pre>
       * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
       * </pre>
       *
       * <code>optional string from = 3;</code>
       */
      public Builder setFrom(
          String value) {
        copyOnWrite();
        instance.setFrom(value);
        return this;
      }
      /**
       * <pre>
       * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
       * </pre>
       *
       * <code>optional string from = 3;</code>
       */
      public Builder clearFrom() {
        copyOnWrite();
        instance.clearFrom();
        return this;
      }
      /**
       * <pre>
       * 发送人，区别于群内好友的昵称,内部业务消息指定为后台id
       * </pre>
       *
       * <code>optional string from = 3;</code>
       */
      public Builder setFromBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFromBytes(value);
        return this;
      }

      /**
       * <pre>
       * 接收人，discussion,group的话是一个群id，mom外部系统自定义
       * </pre>
       *
       * <code>optional string to = 4;</code>
       */
      public String getTo() {
        return instance.getTo();
      }
      /**
       * <pre>
       * 接收人，discussion,group的话是一个群id，mom外部系统自定义
       * </pre>
       *
       * <code>optional string to = 4;</code>
       */
      public ByteString
          getToBytes() {
        return instance.getToBytes();
      }
      /**
       * <pre>
       * 接收人，discussion,group的话是一个群id，mom外部系统自定义
       * </pre>
       *
       * <code>optional string to = 4;</code>
       */
      public Builder setTo(
          String value) {
        copyOnWrite();
        instance.setTo(value);
        return this;
      }
      /**
       * <pre>
       * 接收人，discussion,group的话是一个群id，mom外部系统自定义
       * </pre>
       *
       * <code>optional string to = 4;</code>
       */
      public Builder clearTo() {
        copyOnWrite();
        instance.clearTo();
        return this;
      }
      /**
       * <pre>
       * 接收人，discussion,group的话是一个群id，mom外部系统自定义
       * </pre>
       *
       * <code>optional string to = 4;</code>
       */
      public Builder setToBytes(
          ByteString value) {
        copyOnWrite();
        instance.setToBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息序列号，超时消息再次发，防止重复提交的序列号
       * </pre>
       *
       * <code>optional string seq = 5;</code>
       */
      public String getSeq() {
        return instance.getSeq();
      }
      /**
       * <pre>
       * 消息序列号，超时消息再次发，防止重复提交的序列号
       * </pre>
       *
       * <code>optional string seq = 5;</code>
       */
      public ByteString
          getSeqBytes() {
        return instance.getSeqBytes();
      }
      /**
       * <pre>
       * 消息序列号，超时消息再次发，防止重复提交的序列号
       * </pre>
       *
       * <code>optional string seq = 5;</code>
       */
      public Builder setSeq(
          String value) {
        copyOnWrite();
        instance.setSeq(value);
        return this;
      }
      /**
       * <pre>
       * 消息序列号，超时消息再次发，防止重复提交的序列号
       * </pre>
       *
       * <code>optional string seq = 5;</code>
       */
      public Builder clearSeq() {
        copyOnWrite();
        instance.clearSeq();
        return this;
      }
      /**
       * <pre>
       * 消息序列号，超时消息再次发，防止重复提交的序列号
       * </pre>
       *
       * <code>optional string seq = 5;</code>
       */
      public Builder setSeqBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSeqBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息id
       * </pre>
       *
       * <code>optional string msg_id = 6;</code>
       */
      public String getMsgId() {
        return instance.getMsgId();
      }
      /**
       * <pre>
       * 消息id
       * </pre>
       *
       * <code>optional string msg_id = 6;</code>
       */
      public ByteString
          getMsgIdBytes() {
        return instance.getMsgIdBytes();
      }
      /**
       * <pre>
       * 消息id
       * </pre>
       *
       * <code>optional string msg_id = 6;</code>
       */
      public Builder setMsgId(
          String value) {
        copyOnWrite();
        instance.setMsgId(value);
        return this;
      }
      /**
       * <pre>
       * 消息id
       * </pre>
       *
       * <code>optional string msg_id = 6;</code>
       */
      public Builder clearMsgId() {
        copyOnWrite();
        instance.clearMsgId();
        return this;
      }
      /**
       * <pre>
       * 消息id
       * </pre>
       *
       * <code>optional string msg_id = 6;</code>
       */
      public Builder setMsgIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMsgIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息内容，不同类型不同格式
       * </pre>
       *
       * <code>optional bytes msg_data = 7;</code>
       */
      public ByteString getMsgData() {
        return instance.getMsgData();
      }
      /**
       * <pre>
       * 消息内容，不同类型不同格式
       * </pre>
       *
       * <code>optional bytes msg_data = 7;</code>
       */
      public Builder setMsgData(ByteString value) {
        // A ByteString cannot change after creation, so storing the caller's value directly keeps
        // the message stable.
        copyOnWrite();
        instance.setMsgData(value);
        return this;
      }
      /**
       * <pre>
       * 消息内容，不同类型不同格式
       * </pre>
       *
       * <code>optional bytes msg_data = 7;</code>
       */
      public Builder clearMsgData() {
        copyOnWrite();
        instance.clearMsgData();
        return this;
      }

      /**
       * <pre>
       * 消息接收标识后续扩展
       * </pre>
       *
       * <code>optional string rcv_id = 8;</code>
       */
      public String getRcvId() {
        return instance.getRcvId();
      }
      /**
       * <pre>
       * 消息接收标识后续扩展
       * </pre>
       *
       * <code>optional string rcv_id = 8;</code>
       */
      public ByteString
          getRcvIdBytes() {
        return instance.getRcvIdBytes();
      }
      /**
       * <pre>
       * 消息接收标识后续扩展
       * </pre>
       *
       * <code>optional string rcv_id = 8;</code>
       */
      public Builder setRcvId(
          String value) {
        copyOnWrite();
        instance.setRcvId(value);
        return this;
      }
      /**
       * <pre>
       * 消息接收标识后续扩展
       * </pre>
       *
       * <code>optional string rcv_id = 8;</code>
       */
      public Builder clearRcvId() {
        copyOnWrite();
        instance.clearRcvId();
        return this;
      }
      /**
       * <pre>
       * 消息接收标识后续扩展
       * </pre>
       *
       * <code>optional string rcv_id = 8;</code>
       */
      public Builder setRcvIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRcvIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息创建时间
       * </pre>
       *
       * <code>optional string create_time = 9;</code>
       */
      public String getCreateTime() {
        return instance.getCreateTime();
      }
      /**
       * <pre>
       * 消息创建时间
       * </pre>
       *
       * <code>optional string create_time = 9;</code>
       */
      public ByteString
          getCreateTimeBytes() {
        return instance.getCreateTimeBytes();
      }
      /**
       * <pre>
       * 消息创建时间
       * </pre>
       *
       * <code>optional string create_time = 9;</code>
       */
      public Builder setCreateTime(
          String value) {
        copyOnWrite();
        instance.setCreateTime(value);
        return this;
      }
      /**
       * <pre>
       * 消息创建时间
       * </pre>
       *
       * <code>optional string create_time = 9;</code>
       */
      public Builder clearCreateTime() {
        copyOnWrite();
        instance.clearCreateTime();
        return this;
      }
      /**
       * <pre>
       * 消息创建时间
       * </pre>
       *
       * <code>optional string create_time = 9;</code>
       */
      public Builder setCreateTimeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCreateTimeBytes(value);
        return this;
      }
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with every field at its empty default.
          return new IMMsgData();
        }
        case IS_INITIALIZED: {
          // A non-null answer reports the message as initialized. No field here is required, so
          // every instance qualifies.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Strings and ByteString cannot change after creation, so this message has nothing to
          // freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // With the merge visitor, each field takes the other message's value when that value is
          // non-empty, and keeps its own value otherwise. Merging can therefore set or replace a
          // field, but never clear one back to "".
          Visitor visitor = (Visitor) arg0;
          IMMsgData other = (IMMsgData) arg1;
          type_ = visitor.visitString(!type_.isEmpty(), type_,
              !other.type_.isEmpty(), other.type_);
          subtype_ = visitor.visitString(!subtype_.isEmpty(), subtype_,
              !other.subtype_.isEmpty(), other.subtype_);
          from_ = visitor.visitString(!from_.isEmpty(), from_,
              !other.from_.isEmpty(), other.from_);
          to_ = visitor.visitString(!to_.isEmpty(), to_,
              !other.to_.isEmpty(), other.to_);
          seq_ = visitor.visitString(!seq_.isEmpty(), seq_,
              !other.seq_.isEmpty(), other.seq_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
              !other.msgId_.isEmpty(), other.msgId_);
          // Presence of msg_data is tested by identity with ByteString.EMPTY, not by length,
          // unlike the isEmpty() test in writeTo. Any other zero-length ByteString counts as set
          // here.
          msgData_ = visitor.visitByteString(msgData_ != ByteString.EMPTY, msgData_,
              other.msgData_ != ByteString.EMPTY, other.msgData_);
          rcvId_ = visitor.visitString(!rcvId_.isEmpty(), rcvId_,
              !other.rcvId_.isEmpty(), other.rcvId_);
          createTime_ = visitor.visitString(!createTime_.isEmpty(), createTime_,
              !other.createTime_.isEmpty(), other.createTime_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // The loop reads tags until the input ends. Fields may arrive in any order and may
          // repeat.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag yields 0 once the input is exhausted, which ends the loop. Any other value
              // packs field number and wire type as number * 8 + type. For example, 10 is field 1
              // with type 2, a length-delimited value.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Java matches default only when no case matches, so placing it before the
                // numbered cases has no effect. Unknown tags are skipped, so input carrying extra
                // fields still parses. skipField returns false on an end-group tag, which also
                // ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 (type) sent length-delimited. The others follow the same rule:
                // 18 is field 2, 26 field 3, 34 field 4, 42 field 5, 50 field 6, 58 field 7, 66
                // field 8 and 74 field 9. A known field arriving with another wire type, such as
                // tag 8 for field 1, matches none of these cases and is skipped by default.
                case 10: {
                  // The bytes must be valid UTF-8. Otherwise InvalidProtocolBufferException is
                  // thrown and handled by the catch below.
                  String s = input.readStringRequireUtf8();

                  // A field that appears more than once is not an error. Each occurrence
                  // overwrites the previous value, so the last one on the wire wins.
                  type_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  subtype_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  from_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  to_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  seq_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  msgId_ = s;
                  break;
                }
                case 58: {

                  // msg_data is taken as raw bytes with no encoding check. Here too, a later
                  // occurrence replaces an earlier one.
                  msgData_ = input.readBytes();
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  rcvId_ = s;
                  break;
                }
                case 74: {
                  String s = input.readStringRequireUtf8();

                  createTime_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so the parse error travels inside a
              // RuntimeException. The fields read so far are attached to it with
              // setUnfinishedMessage.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are turned into InvalidProtocolBufferException, so only one
              // exception type comes out of parsing. The new exception keeps just the original
              // message text.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // The MERGE_FROM_STREAM case above has no break or return after its loop. When parsing
        // finishes, control runs on into this case and returns the default instance. Keep this
        // case directly after it: inserting another case between them would change what a finished
        // parse returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation with double-checked locking. PARSER is volatile, and the second null
          // check inside the lock stops two threads that both saw null from each creating a
          // parser.
          if (PARSER == null) {    synchronized (IMMsgData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final IMMsgData DEFAULT_INSTANCE;
    static {
      // Built once at class initialization and frozen. It is the prototype for parsing and for new
      // builders, and the source of every clear value, so all its fields must stay empty.
      DEFAULT_INSTANCE = new IMMsgData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static IMMsgData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMMsgData> PARSER;

    public static Parser<IMMsgData> parser() {
      // Returns the single parser created lazily in the GET_PARSER case.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by IMMsgDataAck and its Builder. Fields of the same name carry different
   * numbers than in IMMsgData: msg_id is 3 here and 6 there, create_time 5 here and 9 there.
   */
  public interface IMMsgDataAckOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * IMMsgData
     * 错误代码
     * </pre>
     *
     * <code>optional string err_code = 1;</code>
     */
    String getErrCode();
    /**
     * <pre>
     * IMMsgData
     * 错误代码
     * </pre>
     *
     * <code>optional string err_code = 1;</code>
     */
    ByteString
        getErrCodeBytes();

    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>optional string err_msg = 2;</code>
     */
    String getErrMsg();
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>optional string err_msg = 2;</code>
     */
    ByteString
        getErrMsgBytes();

    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    String getMsgId();
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    ByteString
        getMsgIdBytes();

    /**
     * <pre>
     * 消息来源
     * </pre>
     *
     * <code>optional string ack_to = 4;</code>
     */
    String getAckTo();
    /**
     * <pre>
     * 消息来源
     * </pre>
     *
     * <code>optional string ack_to = 4;</code>
     */
    ByteString
        getAckToBytes();

    /**
     * <pre>
     * 服务端返回时间
     * </pre>
     *
     * <code>optional string create_time = 5;</code>
     */
    String getCreateTime();
    /**
     * <pre>
     * 服务端返回时间
     * </pre>
     *
     * <code>optional string create_time = 5;</code>
     */
    ByteString
        getCreateTimeBytes();
  }
  /**
   * <pre>
   * IMMsgData 消息回复结构
   * </pre>
   */
  public  static final class IMMsgDataAck extends
      GeneratedMessageLite<
        IMMsgDataAck, IMMsgDataAck.Builder> implements
      IMMsgDataAckOrBuilder {
    /**
     * All five strings start as "", so getters and writeTo never meet null.
     */
    private IMMsgDataAck() {
      errCode_ = "";
      errMsg_ = "";
      msgId_ = "";
      ackTo_ = "";
      createTime_ = "";
    }
    /**
     * These numbers apply only to IMMsgDataAck. Do not reuse them from IMMsgData, where the same
     * names map to other numbers.
     */
    public static final int ERR_CODE_FIELD_NUMBER = 1;
    private String errCode_;
    /**
     * <pre>
     * IMMsgData
     * 错误代码
     * </pre>
     *
     * <code>optional string err_code = 1;</code>
     */
    public String getErrCode() {
      return errCode_;
    }
    /**
     * <pre>
     * IMMsgData
     * 错误代码
     * </pre>
     *
     * <code>optional string err_code = 1;</code>
     */
    public ByteString
        getErrCodeBytes() {
      return ByteString.copyFromUtf8(errCode_);
    }
    /**
     * <pre>
     * IMMsgData
     * 错误代码
     * </pre>
     *
     * <code>optional string err_code = 1;</code>
     */
    private void setErrCode(
        String value) {
      // A field has no null state, so null is rejected. clearErrCode is the way back to "".
      if (value == null) {
    throw new NullPointerException();
  }

      errCode_ = value;
    }
    /**
     * <pre>
     * IMMsgData
     * 错误代码
     * </pre>
     *
     * <code>optional string err_code = 1;</code>
     */
    private void clearErrCode() {

      errCode_ = getDefaultInstance().getErrCode();
    }
    /**
     * <pre>
     * IMMsgData
     * 错误代码
     * </pre>
     *
     * <code>optional string err_code = 1;</code>
     */
    private void setErrCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Input that is not valid UTF-8 is rejected, keeping this setter in line with what the parser
  // accepts for field 1.
  checkByteStringIsUtf8(value);

      errCode_ = value.toStringUtf8();
    }

    public static final int ERR_MSG_FIELD_NUMBER = 2;
    private String errMsg_;
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>optional string err_msg = 2;</code>
     */
    public String getErrMsg() {
      return errMsg_;
    }
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>optional string err_msg = 2;</code>
     */
    public ByteString
        getErrMsgBytes() {
      return ByteString.copyFromUtf8(errMsg_);
    }
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>optional string err_msg = 2;</code>
     */
    private void setErrMsg(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      errMsg_ = value;
    }
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>optional string err_msg = 2;</code>
     */
    private void clearErrMsg() {

      errMsg_ = getDefaultInstance().getErrMsg();
    }
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     * <code>optional string err_msg = 2;</code>
     */
    private void setErrMsgBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      errMsg_ = value.toStringUtf8();
    }

    public static final int MSG_ID_FIELD_NUMBER = 3;
    private String msgId_;
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    public String getMsgId() {
      return msgId_;
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    public ByteString
        getMsgIdBytes() {
      return ByteString.copyFromUtf8(msgId_);
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    private void setMsgId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      msgId_ = value;
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    private void clearMsgId() {

      msgId_ = getDefaultInstance().getMsgId();
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    private void setMsgIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      msgId_ = value.toStringUtf8();
    }

    public static final int ACK_TO_FIELD_NUMBER = 4;
    private String ackTo_;
    /**
     * <pre>
     * 消息来源
     * </pre>
     *
     * <code>optional string ack_to = 4;</code>
     */
    public String getAckTo() {
      return ackTo_;
    }
    /**
     * <pre>
     * 消息来源
     * </pre>
     *
     * <code>optional string ack_to = 4;</code>
     */
    public ByteString
        getAckToBytes() {
      return ByteString.copyFromUtf8(ackTo_);
    }
    /**
     * <pre>
     * 消息来源
     * </pre>
     *
     * <code>optional string ack_to = 4;</code>
     */
    private void setAckTo(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ackTo_ = value;
    }
    /**
     * <pre>
     * 消息来源
     * </pre>
     *
     * <code>optional string ack_to = 4;</code>
     */
    private void clearAckTo() {

      ackTo_ = getDefaultInstance().getAckTo();
    }
    /**
     * <pre>
     * 消息来源
     * </pre>
     *
     * <code>optional string ack_to = 4;</code>
     */
    private void setAckToBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      ackTo_ = value.toStringUtf8();
    }

    public static final int CREATE_TIME_FIELD_NUMBER = 5;
    private String createTime_;
    /**
     * <pre>
     * 服务端返回时间
     * </pre>
     *
     * <code>optional string create_time = 5;</code>
     */
    public String getCreateTime() {
      return createTime_;
    }
    /**
     * <pre>
     * 服务端返回时间
     * </pre>
     *
     * <code>optional string create_time = 5;</code>
     */
    public ByteString
        getCreateTimeBytes() {
      return ByteString.copyFromUtf8(createTime_);
    }
    /**
     * <pre>
     * 服务端返回时间
     * </pre>
     *
     * <code>optional string create_time = 5;</code>
     */
    private void setCreateTime(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      createTime_ = value;
    }
    /**
     * <pre>
     * 服务端返回时间
     * </pre>
     *
     * <code>optional string create_time = 5;</code>
     */
    private void clearCreateTime() {

      createTime_ = getDefaultInstance().getCreateTime();
    }
    /**
     * <pre>
     * 服务端返回时间
     * </pre>
     *
     * <code>optional string create_time = 5;</code>
     */
    private void setCreateTimeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      createTime_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Only non-empty fields are written, in field-number order. An ack holding only err_code "0"
      // serializes to 3 bytes: tag 10, length 1 and the single character.
      if (!errCode_.isEmpty()) {
        output.writeString(1, getErrCode());
      }
      if (!errMsg_.isEmpty()) {
        output.writeString(2, getErrMsg());
      }
      if (!msgId_.isEmpty()) {
        output.writeString(3, getMsgId());
      }
      if (!ackTo_.isEmpty()) {
        output.writeString(4, getAckTo());
      }
      if (!createTime_.isEmpty()) {
        output.writeString(5, getCreateTime());
      }
    }

    /**
     * Cached after the first call, with -1 meaning not yet computed. The conditions below must
     * match writeTo exactly.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!errCode_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getErrCode());
      }
      // err_msg "timeout" adds 1 tag byte, 1 length byte and 7 data bytes, 9 in all.
      if (!errMsg_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getErrMsg());
      }
      if (!msgId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getMsgId());
      }
      if (!ackTo_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getAckTo());
      }
      if (!createTime_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getCreateTime());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static IMMsgDataAck parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMMsgDataAck parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMMsgDataAck parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMMsgDataAck parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMMsgDataAck parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMMsgDataAck parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed ack from a stream that may carry several. Returns null at end of
     * stream.
     */
    public static IMMsgDataAck parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMMsgDataAck parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMMsgDataAck parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMMsgDataAck parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IMMsgDataAck prototype) {
      // Starts empty and merges in every non-empty field of the prototype, ending with the same
      // values.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * IMMsgData 消息回复结构
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          IMMsgDataAck, Builder> implements
        IMMsgDataAckOrBuilder {
      // Construct using IMMessage.IMMsgDataAck.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * IMMsgData
       * 错误代码
       * </pre>
       *
       * <code>optional string err_code = 1;</code>
       */
      public String getErrCode() {
        return instance.getErrCode();
      }
      /**
       * <pre>
       * IMMsgData
       * 错误代码
       * </pre>
       *
       * <code>optional string err_code = 1;</code>
       */
      public ByteString
          getErrCodeBytes() {
        return instance.getErrCodeBytes();
      }
      /**
       * <pre>
       * IMMsgData
       * 错误代码
       * </pre>
       *
       * <code>optional string err_code = 1;</code>
       */
      public Builder setErrCode(
          String value) {
        // As with every Builder setter here, the copy is made before the change so that earlier
        // built messages keep their values.
        copyOnWrite();
        instance.setErrCode(value);
        return this;
      }
      /**
       * <pre>
       * IMMsgData
       * 错误代码
       * </pre>
       *
       * <code>optional string err_code = 1;</code>
       */
      public Builder clearErrCode() {
        copyOnWrite();
        instance.clearErrCode();
        return this;
      }
      /**
       * <pre>
       * IMMsgData
       * 错误代码
       * </pre>
       *
       * <code>optional string err_code = 1;</code>
       */
      public Builder setErrCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrCodeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 错误信息
       * </pre>
       *
       * <code>optional string err_msg = 2;</code>
       */
      public String getErrMsg() {
        return instance.getErrMsg();
      }
      /**
       * <pre>
       * 错误信息
       * </pre>
       *
       * <code>optional string err_msg = 2;</code>
       */
      public ByteString
          getErrMsgBytes() {
        return instance.getErrMsgBytes();
      }
      /**
       * <pre>
       * 错误信息
       * </pre>
       *
       * <code>optional string err_msg = 2;</code>
       */
      public Builder setErrMsg(
          String value) {
        copyOnWrite();
        instance.setErrMsg(value);
        return this;
      }
      /**
       * <pre>
       * 错误信息
       * </pre>
       *
       * <code>optional string err_msg = 2;</code>
       */
      public Builder clearErrMsg() {
        copyOnWrite();
        instance.clearErrMsg();
        return this;
      }
      /**
       * <pre>
       * 错误信息
       * </pre>
       *
       * <code>optional string err_msg = 2;</code>
       */
      public Builder setErrMsgBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrMsgBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public String getMsgId() {
        return instance.getMsgId();
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public ByteString
          getMsgIdBytes() {
        return instance.getMsgIdBytes();
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public Builder setMsgId(
          String value) {
        copyOnWrite();
        instance.setMsgId(value);
        return this;
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public Builder clearMsgId() {
        copyOnWrite();
        instance.clearMsgId();
        return this;
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public Builder setMsgIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMsgIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息来源
       * </pre>
       *
       * <code>optional string ack_to = 4;</code>
       */
      public String getAckTo() {
        return instance.getAckTo();
      }
      /**
       * <pre>
       * 消息来源
       * </pre>
       *
       * <code>optional string ack_to = 4;</code>
       */
      public ByteString
          getAckToBytes() {
        return instance.getAckToBytes();
      }
      /**
       * <pre>
       * 消息来源
       * </pre>
       *
       * <code>optional string ack_to = 4;</code>
       */
      public Builder setAckTo(
          String value) {
        copyOnWrite();
        instance.setAckTo(value);
        return this;
      }
      /**
       * <pre>
       * 消息来源
       * </pre>
       *
       * <code>optional string ack_to = 4;</code>
       */
      public Builder clearAckTo() {
        copyOnWrite();
        instance.clearAckTo();
        return this;
      }
      /**
       * <pre>
       * 消息来源
       * </pre>
       *
       * <code>optional string ack_to = 4;</code>
       */
      public Builder setAckToBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAckToBytes(value);
        return this;
      }

      /**
       * <pre>
       * 服务端返回时间
       * </pre>
       *
       * <code>optional string create_time = 5;</code>
       */
      public String getCreateTime() {
        return instance.getCreateTime();
      }
      /**
       * <pre>
       * 服务端返回时间
       * </pre>
       *
       * <code>optional string create_time = 5;</code>
       */
      public ByteString
          getCreateTimeBytes() {
        return instance.getCreateTimeBytes();
      }
      /**
       * <pre>
       * 服务端返回时间
       * </pre>
       *
       * <code>optional string create_time = 5;</code>
       */
      public Builder setCreateTime(
          String value) {
        copyOnWrite();
        instance.setCreateTime(value);
        return this;
      }
      /**
       * <pre>
       * 服务端返回时间
       * </pre>
       *
       * <code>optional string create_time = 5;</code>
       */
      public Builder clearCreateTime() {
        copyOnWrite();
        instance.clearCreateTime();
        return this;
      }
      /**
       * <pre>
       * 服务端返回时间
       * </pre>
       *
       * <code>optional string create_time = 5;</code>
       */
      public Builder setCreateTimeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCreateTimeBytes(value);
        return this;
      }
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IMMsgDataAck();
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
          IMMsgDataAck other = (IMMsgDataAck) arg1;
          // Merge rule as in IMMsgData: a non-empty value from the other ack replaces this one,
          // and an empty one leaves it unchanged.
          errCode_ = visitor.visitString(!errCode_.isEmpty(), errCode_,
              !other.errCode_.isEmpty(), other.errCode_);
          errMsg_ = visitor.visitString(!errMsg_.isEmpty(), errMsg_,
              !other.errMsg_.isEmpty(), other.errMsg_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
              !other.msgId_.isEmpty(), other.msgId_);
          ackTo_ = visitor.visitString(!ackTo_.isEmpty(), ackTo_,
              !other.ackTo_.isEmpty(), other.ackTo_);
          createTime_ = visitor.visitString(!createTime_.isEmpty(), createTime_,
              !other.createTime_.isEmpty(), other.createTime_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // 0 marks the end of input. Anything else is field number * 8 + wire type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags other than the five listed below are skipped, so unknown fields do not stop
                // the parse.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Here the tags map to fields 1 to 5, each length-delimited (number * 8 + 2): 10
                // is err_code, 18 err_msg, 26 msg_id, 34 ack_to and 42 create_time.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  errCode_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  errMsg_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  msgId_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  ackTo_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  createTime_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked exception is wrapped because dynamicMethod cannot throw it, and the
              // partly filled ack is attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // As in IMMsgData, the stream-merge case above ends without break or return and continues
        // into this case. This case must therefore stay immediately after it.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: at most one parser is built even when several threads ask at
          // once.
          if (PARSER == null) {    synchronized (IMMsgDataAck.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final IMMsgDataAck DEFAULT_INSTANCE;
    static {
      // The frozen empty ack used as the prototype for parsing and builders; it must not gain
      // values.
      DEFAULT_INSTANCE = new IMMsgDataAck();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static IMMsgDataAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMMsgDataAck> PARSER;

    public static Parser<IMMsgDataAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access for IMMsgDataRead and its Builder. unread_cnt is the only numeric field among
   * these messages.
   */
  public interface IMMsgDataReadOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 已读用户ID
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    String getUid();
    /**
     * <pre>
     * 已读用户ID
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    ByteString
        getUidBytes();

    /**
     * <pre>
     * 对话ID FROM + TO + (type === 1在末尾带P)
     * </pre>
     *
     * <code>optional string cid = 2;</code>
     */
    String getCid();
    /**
     * <pre>
     * 对话ID FROM + TO + (type === 1在末尾带P)
     * </pre>
     *
     * <code>optional string cid = 2;</code>
     */
    ByteString
        getCidBytes();

    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    String getMsgId();
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    ByteString
        getMsgIdBytes();

    /**
     * <pre>
     * 好友id
     * </pre>
     *
     * <code>optional string origin_uid = 4;</code>
     */
    String getOriginUid();
    /**
     * <pre>
     * 好友id
     * </pre>
     *
     * <code>optional string origin_uid = 4;</code>
     */
    ByteString
        getOriginUidBytes();

    /**
     * <pre>
     * IM消息回复的消息子类型
     * </pre>
     *
     * <code>optional string msg_subtype = 5;</code>
     */
    String getMsgSubtype();
    /**
     * <pre>
     * IM消息回复的消息子类型
     * </pre>
     *
     * <code>optional string msg_subtype = 5;</code>
     */
    ByteString
        getMsgSubtypeBytes();

    /**
     * <pre>
     *  不同系统对应的消息未读数
     * </pre>
     *
     * <code>optional int32 unread_cnt = 6;</code>
     */
    int getUnreadCnt();
  }
  public  static final class IMMsgDataRead extends
      GeneratedMessageLite<
        IMMsgDataRead, IMMsgDataRead.Builder> implements
      IMMsgDataReadOrBuilder {
    /**
     * unreadCnt_ is not assigned here because the Java default of 0 already equals its protocol
     * default.
     */
    private IMMsgDataRead() {
      uid_ = "";
      cid_ = "";
      msgId_ = "";
      originUid_ = "";
      msgSubtype_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;
    /**
     * <pre>
     * 已读用户ID
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    public String getUid() {
      return uid_;
    }
    /**
     * <pre>
     * 已读用户ID
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    public ByteString
        getUidBytes() {
      return ByteString.copyFromUtf8(uid_);
    }
    /**
     * <pre>
     * 已读用户ID
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void setUid(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      uid_ = value;
    }
    /**
     * <pre>
     * 已读用户ID
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void clearUid() {

      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <pre>
     * 已读用户ID
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void setUidBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      uid_ = value.toStringUtf8();
    }

    public static final int CID_FIELD_NUMBER = 2;
    private String cid_;
    /**
     * <pre>
     * 对话ID FROM + TO + (type === 1在末尾带P)
     * </pre>
     *
     * <code>optional string cid = 2;</code>
     */
    public String getCid() {
      return cid_;
    }
    /**
     * <pre>
     * 对话ID FROM + TO + (type === 1在末尾带P)
     * </pre>
     *
     * <code>optional string cid = 2;</code>
     */
    public ByteString
        getCidBytes() {
      return ByteString.copyFromUtf8(cid_);
    }
    /**
     * <pre>
     * 对话ID FROM + TO + (type === 1在末尾带P)
     * </pre>
     *
     * <code>optional string cid = 2;</code>
     */
    private void setCid(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      cid_ = value;
    }
    /**
     * <pre>
     * 对话ID FROM + TO + (type === 1在末尾带P)
     * </pre>
     *
     * <code>optional string cid = 2;</code>
     */
    private void clearCid() {

      cid_ = getDefaultInstance().getCid();
    }
    /**
     * <pre>
     * 对话ID FROM + TO + (type === 1在末尾带P)
     * </pre>
     *
     * <code>optional string cid = 2;</code>
     */
    private void setCidBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      cid_ = value.toStringUtf8();
    }

    public static final int MSG_ID_FIELD_NUMBER = 3;
    private String msgId_;
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    public String getMsgId() {
      return msgId_;
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    public ByteString
        getMsgIdBytes() {
      return ByteString.copyFromUtf8(msgId_);
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    private void setMsgId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      msgId_ = value;
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    private void clearMsgId() {

      msgId_ = getDefaultInstance().getMsgId();
    }
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>optional string msg_id = 3;</code>
     */
    private void setMsgIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      msgId_ = value.toStringUtf8();
    }

    public static final int ORIGIN_UID_FIELD_NUMBER = 4;
    private String originUid_;
    /**
     * <pre>
     * 好友id
     * </pre>
     *
     * <code>optional string origin_uid = 4;</code>
     */
    public String getOriginUid() {
      return originUid_;
    }
    /**
     * <pre>
     * 好友id
     * </pre>
     *
     * <code>optional string origin_uid = 4;</code>
     */
    public ByteString
        getOriginUidBytes() {
      return ByteString.copyFromUtf8(originUid_);
    }
    /**
     * <pre>
     * 好友id
     * </pre>
     *
     * <code>optional string origin_uid = 4;</code>
     */
    private void setOriginUid(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      originUid_ = value;
    }
    /**
     * <pre>
     * 好友id
     * </pre>
     *
     * <code>optional string origin_uid = 4;</code>
     */
    private void clearOriginUid() {

      originUid_ = getDefaultInstance().getOriginUid();
    }
    /**
     * <pre>
     * 好友id
     * </pre>
     *
     * <code>optional string origin_uid = 4;</code>
     */
    private void setOriginUidBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      originUid_ = value.toStringUtf8();
    }

    public static final int MSG_SUBTYPE_FIELD_NUMBER = 5;
    private String msgSubtype_;
    /**
     * <pre>
     * IM消息回复的消息子类型
     * </pre>
     *
     * <code>optional string msg_subtype = 5;</code>
     */
    public String getMsgSubtype() {
      return msgSubtype_;
    }
    /**
     * <pre>
     * IM消息回复的消息子类型
     * </pre>
     *
     * <code>optional string msg_subtype = 5;</code>
     */
    public ByteString
        getMsgSubtypeBytes() {
      return ByteString.copyFromUtf8(msgSubtype_);
    }
    /**
     * <pre>
     * IM消息回复的消息子类型
     * </pre>
     *
     * <code>optional string msg_subtype = 5;</code>
     */
    private void setMsgSubtype(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      msgSubtype_ = value;
    }
    /**
     * <pre>
     * IM消息回复的消息子类型
     * </pre>
     *
     * <code>optional string msg_subtype = 5;</code>
     */
    private void clearMsgSubtype() {

      msgSubtype_ = getDefaultInstance().getMsgSubtype();
    }
    /**
     * <pre>
     * IM消息回复的消息子类型
     * </pre>
     *
     * <code>optional string msg_subtype = 5;</code>
     */
    private void setMsgSubtypeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      msgSubtype_ = value.toStringUtf8();
    }

    /**
     * Field 6 is sent as a varint, not length-delimited, which is why its tag is 48 rather than
     * 50.
     */
    public static final int UNREAD_CNT_FIELD_NUMBER = 6;
    private int unreadCnt_;
    /**
     * <pre>
     *  不同系统对应的消息未读数
     * </pre>
     *
     * <code>optional int32 unread_cnt = 6;</code>
     */
    public int getUnreadCnt() {
      return unreadCnt_;
    }
    /**
     * <pre>
     *  不同系统对应的消息未读数
     * </pre>
     *
     * <code>optional int32 unread_cnt = 6;</code>
     */
    private void setUnreadCnt(int value) {

      // Any int is accepted, negatives included; there is no range check.
      unreadCnt_ = value;
    }
    /**
     * <pre>
     *  不同系统对应的消息未读数
     * </pre>
     *
     * <code>optional int32 unread_cnt = 6;</code>
     */
    private void clearUnreadCnt() {

      // 0 is the protocol default, so after clearing, writeTo leaves the field out.
      unreadCnt_ = 0;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!uid_.isEmpty()) {
        output.writeString(1, getUid());
      }
      if (!cid_.isEmpty()) {
        output.writeString(2, getCid());
      }
      if (!msgId_.isEmpty()) {
        output.writeString(3, getMsgId());
      }
      if (!originUid_.isEmpty()) {
        output.writeString(4, getOriginUid());
      }
      if (!msgSubtype_.isEmpty()) {
        output.writeString(5, getMsgSubtype());
      }
      // A count of 0 is not written, so a reader cannot tell zero from missing. Negative values
      // are sign-extended and take ten bytes on the wire.
      if (unreadCnt_ != 0) {
        output.writeInt32(6, unreadCnt_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!uid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getUid());
      }
      if (!cid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getCid());
      }
      if (!msgId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getMsgId());
      }
      if (!originUid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getOriginUid());
      }
      if (!msgSubtype_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getMsgSubtype());
      }
      // Each value costs a tag byte plus a varint. 5 costs 1 + 1 = 2 bytes, 300 costs 1 + 2 = 3,
      // and -1 costs 1 + 10 = 11.
      if (unreadCnt_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(6, unreadCnt_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static IMMsgDataRead parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMMsgDataRead parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMMsgDataRead parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMMsgDataRead parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMMsgDataRead parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMMsgDataRead parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMMsgDataRead parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMMsgDataRead parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMMsgDataRead parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMMsgDataRead parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IMMsgDataRead prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          IMMsgDataRead, Builder> implements
        IMMsgDataReadOrBuilder {
      // Construct using IMMessage.IMMsgDataRead.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 已读用户ID
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public String getUid() {
        return instance.getUid();
      }
      /**
       * <pre>
       * 已读用户ID
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public ByteString
          getUidBytes() {
        return instance.getUidBytes();
      }
      /**
       * <pre>
       * 已读用户ID
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder setUid(
          String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <pre>
       * 已读用户ID
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
      /**
       * <pre>
       * 已读用户ID
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder setUidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      /**
       * <pre>
       * 对话ID FROM + TO + (type === 1在末尾带P)
       * </pre>
       *
       * <code>optional string cid = 2;</code>
       */
      public String getCid() {
        return instance.getCid();
      }
      /**
       * <pre>
       * 对话ID FROM + TO + (type === 1在末尾带P)
       * </pre>
       *
       * <code>optional string cid = 2;</code>
       */
      public ByteString
          getCidBytes() {
        return instance.getCidBytes();
      }
      /**
       * <pre>
       * 对话ID FROM + TO + (type === 1在末尾带P)
       * </pre>
       *
       * <code>optional string cid = 2;</code>
       */
      public Builder setCid(
          String value) {
        copyOnWrite();
        instance.setCid(value);
        return this;
      }
      /**
       * <pre>
       * 对话ID FROM + TO + (type === 1在末尾带P)
       * </pre>
       *
       * <code>optional string cid = 2;</code>
       */
      public Builder clearCid() {
        copyOnWrite();
        instance.clearCid();
        return this;
      }
      /**
       * <pre>
       * 对话ID FROM + TO + (type === 1在末尾带P)
       * </pre>
       *
       * <code>optional string cid = 2;</code>
       */
      public Builder setCidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCidBytes(value);
        return this;
      }

      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public String getMsgId() {
        return instance.getMsgId();
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public ByteString
          getMsgIdBytes() {
        return instance.getMsgIdBytes();
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public Builder setMsgId(
          String value) {
        copyOnWrite();
        instance.setMsgId(value);
        return this;
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public Builder clearMsgId() {
        copyOnWrite();
        instance.clearMsgId();
        return this;
      }
      /**
       * <pre>
       * 消息ID
       * </pre>
       *
       * <code>optional string msg_id = 3;</code>
       */
      public Builder setMsgIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMsgIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 好友id
       * </pre>
       *
       * <code>optional string origin_uid = 4;</code>
       */
      public String getOriginUid() {
        return instance.getOriginUid();
      }
      /**
       * <pre>
       * 好友id
       * </pre>
       *
       * <code>optional string origin_uid = 4;</code>
       */
      public ByteString
          getOriginUidBytes() {
        return instance.getOriginUidBytes();
      }
      /**
       * <pre>
       * 好友id
       * </pre>
       *
       * <code>optional string origin_uid = 4;</code>
       */
      public Builder setOriginUid(
          String value) {
        copyOnWrite();
        instance.setOriginUid(value);
        return this;
      }
      /**
       * <pre>
       * 好友id
       * </pre>
       *
       * <code>optional string origin_uid = 4;</code>
       */
      public Builder clearOriginUid() {
        copyOnWrite();
        instance.clearOriginUid();
        return this;
      }
      /**
       * <pre>
       * 好友id
       * </pre>
       *
       * <code>optional string origin_uid = 4;</code>
       */
      public Builder setOriginUidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setOriginUidBytes(value);
        return this;
      }

      /**
       * <pre>
       * IM消息回复的消息子类型
       * </pre>
       *
       * <code>optional string msg_subtype = 5;</code>
       */
      public String getMsgSubtype() {
        return instance.getMsgSubtype();
      }
      /**
       * <pre>
       * IM消息回复的消息子类型
       * </pre>
       *
       * <code>optional string msg_subtype = 5;</code>
       */
      public ByteString
          getMsgSubtypeBytes() {
        return instance.getMsgSubtypeBytes();
      }
      /**
       * <pre>
       * IM消息回复的消息子类型
       * </pre>
       *
       * <code>optional string msg_subtype = 5;</code>
       */
      public Builder setMsgSubtype(
          String value) {
        copyOnWrite();
        instance.setMsgSubtype(value);
        return this;
      }
      /**
       * <pre>
       * IM消息回复的消息子类型
       * </pre>
       *
       * <code>optional string msg_subtype = 5;</code>
       */
      public Builder clearMsgSubtype() {
        copyOnWrite();
        instance.clearMsgSubtype();
        return this;
      }
      /**
       * <pre>
       * IM消息回复的消息子类型
       * </pre>
       *
       * <code>optional string msg_subtype = 5;</code>
       */
      public Builder setMsgSubtypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMsgSubtypeBytes(value);
        return this;
      }

      /**
       * <pre>
       *  不同系统对应的消息未读数
       * </pre>
       *
       * <code>optional int32 unread_cnt = 6;</code>
       */
      public int getUnreadCnt() {
        return instance.getUnreadCnt();
      }
      /**
       * <pre>
       *  不同系统对应的消息未读数
       * </pre>
       *
       * <code>optional int32 unread_cnt = 6;</code>
       */
      public Builder setUnreadCnt(int value) {
        // The copy comes first so that a built message keeps its count. The value itself is stored
        // unchecked.
        copyOnWrite();
        instance.setUnreadCnt(value);
        return this;
      }
      /**
       * <pre>
       *  不同系统对应的消息未读数
       * </pre>
       *
       * <code>optional int32 unread_cnt = 6;</code>
       */
      public Builder clearUnreadCnt() {
        copyOnWrite();
        instance.clearUnreadCnt();
        return this;
      }
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IMMsgDataRead();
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
          IMMsgDataRead other = (IMMsgDataRead) arg1;
          uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
              !other.uid_.isEmpty(), other.uid_);
          cid_ = visitor.visitString(!cid_.isEmpty(), cid_,
              !other.cid_.isEmpty(), other.cid_);
          msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
              !other.msgId_.isEmpty(), other.msgId_);
          originUid_ = visitor.visitString(!originUid_.isEmpty(), originUid_,
              !other.originUid_.isEmpty(), other.originUid_);
          msgSubtype_ = visitor.visitString(!msgSubtype_.isEmpty(), msgSubtype_,
              !other.msgSubtype_.isEmpty(), other.msgSubtype_);
          // Merging treats a non-zero count as present. Merging in a message whose count is 0
          // leaves this count unchanged, so a merge cannot reset it to zero.
          unreadCnt_ = visitor.visitInt(unreadCnt_ != 0, unreadCnt_,
              other.unreadCnt_ != 0, other.unreadCnt_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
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
                case 10: {
                  // Tag 10 is field 1 (uid), length-delimited and required to be valid UTF-8.
                  String s = input.readStringRequireUtf8();

                  uid_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  cid_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  msgId_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  originUid_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  msgSubtype_ = s;
                  break;
                }
                // Tag 48 is field 6 with wire type 0 (6 * 8 + 0), a varint. The string fields of
                // this message all use type 2: 10, 18, 26, 34 and 42.
                case 48: {

                  // The varint is read as a 32-bit count. A later occurrence replaces an earlier
                  // one.
                  unreadCnt_ = input.readInt32();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // The stream-merge case above falls through into this one when its loop ends, so the order
        // of these two cases is part of how parsing returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (IMMsgDataRead.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final IMMsgDataRead DEFAULT_INSTANCE;
    static {
      // Built once and frozen, holding empty strings and a count of 0.
      DEFAULT_INSTANCE = new IMMsgDataRead();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static IMMsgDataRead getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMMsgDataRead> PARSER;

    public static Parser<IMMsgDataRead> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access for IMGroupChange and its Builder. The two repeated fields expose a list, a count
   * and indexed getters.
   */
  public interface IMGroupChangeOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    String getUid();
    /**
     * <pre>
     * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    ByteString
        getUidBytes();

    /**
     * <pre>
     *  人员变动类型，增加：add,删除：remove
     * </pre>
     *
     * <code>optional string change_type = 2;</code>
     */
    String getChangeType();
    /**
     * <pre>
     *  人员变动类型，增加：add,删除：remove
     * </pre>
     *
     * <code>optional string change_type = 2;</code>
     */
    ByteString
        getChangeTypeBytes();

    /**
     * <pre>
     * 群id
     * </pre>
     *
     * <code>optional string gid = 3;</code>
     */
    String getGid();
    /**
     * <pre>
     * 群id
     * </pre>
     *
     * <code>optional string gid = 3;</code>
     */
    ByteString
        getGidBytes();

    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    java.util.List<String>
        getCurUidListList();
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    int getCurUidListCount();
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    String getCurUidList(int index);
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    ByteString
        getCurUidListBytes(int index);

    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    java.util.List<String>
        getChgUidListList();
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    int getChgUidListCount();
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    String getChgUidList(int index);
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    ByteString
        getChgUidListBytes(int index);
  }
  /**
   * <pre>
   * 群消息人员变动交互
   * </pre>
   */
  public  static final class IMGroupChange extends
      GeneratedMessageLite<
        IMGroupChange, IMGroupChange.Builder> implements
      IMGroupChangeOrBuilder {
    /**
     * Both lists start as the shared read-only empty list from emptyProtobufList(). The first
     * write swaps in a writable copy, so no two instances write to the same list.
     */
    private IMGroupChange() {
      uid_ = "";
      changeType_ = "";
      gid_ = "";
      curUidList_ = emptyProtobufList();
      chgUidList_ = emptyProtobufList();
    }
    /**
     * Within this class, bitField0_ is touched only in VISIT.
     */
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;
    /**
     * <pre>
     * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    public String getUid() {
      return uid_;
    }
    /**
     * <pre>
     * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    public ByteString
        getUidBytes() {
      return ByteString.copyFromUtf8(uid_);
    }
    /**
     * <pre>
     * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void setUid(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      uid_ = value;
    }
    /**
     * <pre>
     * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void clearUid() {

      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <pre>
     * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void setUidBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      uid_ = value.toStringUtf8();
    }

    public static final int CHANGE_TYPE_FIELD_NUMBER = 2;
    private String changeType_;
    /**
     * <pre>
     *  人员变动类型，增加：add,删除：remove
     * </pre>
     *
     * <code>optional string change_type = 2;</code>
     */
    public String getChangeType() {
      return changeType_;
    }
    /**
     * <pre>
     *  人员变动类型，增加：add,删除：remove
     * </pre>
     *
     * <code>optional string change_type = 2;</code>
     */
    public ByteString
        getChangeTypeBytes() {
      return ByteString.copyFromUtf8(changeType_);
    }
    /**
     * <pre>
     *  人员变动类型，增加：add,删除：remove
     * </pre>
     *
     * <code>optional string change_type = 2;</code>
     */
    private void setChangeType(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      changeType_ = value;
    }
    /**
     * <pre>
     *  人员变动类型，增加：add,删除：remove
     * </pre>
     *
     * <code>optional string change_type = 2;</code>
     */
    private void clearChangeType() {

      changeType_ = getDefaultInstance().getChangeType();
    }
    /**
     * <pre>
     *  人员变动类型，增加：add,删除：remove
     * </pre>
     *
     * <code>optional string change_type = 2;</code>
     */
    private void setChangeTypeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      changeType_ = value.toStringUtf8();
    }

    public static final int GID_FIELD_NUMBER = 3;
    private String gid_;
    /**
     * <pre>
     * 群id
     * </pre>
     *
     * <code>optional string gid = 3;</code>
     */
    public String getGid() {
      return gid_;
    }
    /**
     * <pre>
     * 群id
     * </pre>
     *
     * <code>optional string gid = 3;</code>
     */
    public ByteString
        getGidBytes() {
      return ByteString.copyFromUtf8(gid_);
    }
    /**
     * <pre>
     * 群id
     * </pre>
     *
     * <code>optional string gid = 3;</code>
     */
    private void setGid(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      gid_ = value;
    }
    /**
     * <pre>
     * 群id
     * </pre>
     *
     * <code>optional string gid = 3;</code>
     */
    private void clearGid() {

      gid_ = getDefaultInstance().getGid();
    }
    /**
     * <pre>
     * 群id
     * </pre>
     *
     * <code>optional string gid = 3;</code>
     */
    private void setGidBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      gid_ = value.toStringUtf8();
    }

    public static final int CUR_UID_LIST_FIELD_NUMBER = 4;
    /**
     * Repeated field: the list may be empty and may hold duplicates or empty strings, all of which
     * are written out.
     */
    private Internal.ProtobufList<String> curUidList_;
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    public java.util.List<String>
        getCurUidListList() {
      // Returns the field itself, not a copy. On a built message the list has been frozen by
      // MAKE_IMMUTABLE, so it cannot be changed through this reference.
      return curUidList_;
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    public int getCurUidListCount() {
      return curUidList_.size();
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    public String getCurUidList(int index) {
      // The index must be in [0, count). Otherwise the list throws IndexOutOfBoundsException.
      return curUidList_.get(index);
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    public ByteString
        getCurUidListBytes(int index) {
      // Converts the element at index to UTF-8 on each call. Out-of-range indexes throw as in
      // getCurUidList.
      return ByteString.copyFromUtf8(
          curUidList_.get(index));
    }
    /**
     * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, and both refuse
     * writes. A writable copy replaces it before the first change, and every list mutator below
     * calls this first.
     */
    private void ensureCurUidListIsMutable() {
      if (!curUidList_.isModifiable()) {
        curUidList_ =
            GeneratedMessageLite.mutableCopy(curUidList_);
       }
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    private void setCurUidList(
        int index, String value) {
      // Null is checked before the copy, so a rejected value leaves the list as it was.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCurUidListIsMutable();
      // This replaces an existing element only. The index must be in [0, count), and the list does
      // not grow.
      curUidList_.set(index, value);
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    private void addCurUidList(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCurUidListIsMutable();
      // Duplicates are allowed and kept in insertion order. Nothing here checks whether a uid is
      // already present.
      curUidList_.add(value);
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    private void addAllCurUidList(
        Iterable<String> values) {
      // Elements are appended after the existing ones, in the order the iterable yields them.
      ensureCurUidListIsMutable();
      AbstractMessageLite.addAll(
          values, curUidList_);
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    private void clearCurUidList() {
      // This swaps in the shared empty list rather than clearing in place, so the old list object
      // is not modified by this call.
      curUidList_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 操作后当前群成员
     * </pre>
     *
     * <code>repeated string cur_uid_list = 4;</code>
     */
    private void addCurUidListBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 is checked before the list is made writable, so invalid input does not trigger a copy.
  checkByteStringIsUtf8(value);
  ensureCurUidListIsMutable();
      curUidList_.add(value.toStringUtf8());
    }

    public static final int CHG_UID_LIST_FIELD_NUMBER = 5;
    private Internal.ProtobufList<String> chgUidList_;
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    public java.util.List<String>
        getChgUidListList() {
      return chgUidList_;
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    public int getChgUidListCount() {
      return chgUidList_.size();
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    public String getChgUidList(int index) {
      return chgUidList_.get(index);
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    public ByteString
        getChgUidListBytes(int index) {
      return ByteString.copyFromUtf8(
          chgUidList_.get(index));
    }
    /**
     * Same rule for chg_uid_list: replace a read-only list with a writable copy before any change.
     */
    private void ensureChgUidListIsMutable() {
      if (!chgUidList_.isModifiable()) {
        chgUidList_ =
            GeneratedMessageLite.mutableCopy(chgUidList_);
       }
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    private void setChgUidList(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureChgUidListIsMutable();
      chgUidList_.set(index, value);
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    private void addChgUidList(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureChgUidListIsMutable();
      chgUidList_.add(value);
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    private void addAllChgUidList(
        Iterable<String> values) {
      ensureChgUidListIsMutable();
      AbstractMessageLite.addAll(
          values, chgUidList_);
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    private void clearChgUidList() {
      // Like clearCurUidList, this replaces the field with the shared empty list instead of
      // emptying the current one.
      chgUidList_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 操作用户数组，新加人或者被踢人
     * </pre>
     *
     * <code>repeated string chg_uid_list = 5;</code>
     */
    private void addChgUidListBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  ensureChgUidListIsMutable();
      chgUidList_.add(value.toStringUtf8());
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!uid_.isEmpty()) {
        output.writeString(1, getUid());
      }
      if (!changeType_.isEmpty()) {
        output.writeString(2, getChangeType());
      }
      if (!gid_.isEmpty()) {
        output.writeString(3, getGid());
      }
      // Every element is written with its own tag, in list order, including empty strings. This
      // differs from the single-value fields, where "" is skipped. String elements are not packed,
      // so there is no shared length prefix.
      for (int i = 0; i < curUidList_.size(); i++) {
        output.writeString(4, curUidList_.get(i));
      }
      for (int i = 0; i < chgUidList_.size(); i++) {
        output.writeString(5, chgUidList_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!uid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getUid());
      }
      if (!changeType_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getChangeType());
      }
      if (!gid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getGid());
      }
      {
        // computeStringSizeNoTag counts the length varint and the UTF-8 bytes of an element, but
        // not its tag. The tags are added after the loop.
        int dataSize = 0;
        for (int i = 0; i < curUidList_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(curUidList_.get(i));
        }
        size += dataSize;
        // Field 4 has tag 34, which fits in one byte, so each element adds exactly one tag byte.
        // Example: ["u1", "abc"] gives (1 + 2) + (1 + 3) = 7 data bytes, plus 2 tag bytes, for 9
        // in all. The factor of 1 would have to change if the field number rose above 15, because
        // tags of 128 and up take two bytes.
        size += 1 * getCurUidListList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < chgUidList_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(chgUidList_.get(i));
        }
        size += dataSize;
        // Field 5 has tag 42, also a single byte, so one tag byte per element is added here as
        // well.
        size += 1 * getChgUidListList().size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static IMGroupChange parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMGroupChange parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMGroupChange parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMGroupChange parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMGroupChange parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMGroupChange parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMGroupChange parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMGroupChange parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMGroupChange parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMGroupChange parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IMGroupChange prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 群消息人员变动交互
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          IMGroupChange, Builder> implements
        IMGroupChangeOrBuilder {
      // Construct using IMMessage.IMGroupChange.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public String getUid() {
        return instance.getUid();
      }
      /**
       * <pre>
       * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public ByteString
          getUidBytes() {
        return instance.getUidBytes();
      }
      /**
       * <pre>
       * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder setUid(
          String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <pre>
       * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
      /**
       * <pre>
       * 被操作用户id，为加人动作时，是加入人id。为踢人动作时，是被踢人id。为创建时，为建群人id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder setUidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      /**
       * <pre>
       *  人员变动类型，增加：add,删除：remove
       * </pre>
       *
       * <code>optional string change_type = 2;</code>
       */
      public String getChangeType() {
        return instance.getChangeType();
      }
      /**
       * <pre>
       *  人员变动类型，增加：add,删除：remove
       * </pre>
       *
       * <code>optional string change_type = 2;</code>
       */
      public ByteString
          getChangeTypeBytes() {
        return instance.getChangeTypeBytes();
      }
      /**
       * <pre>
       *  人员变动类型，增加：add,删除：remove
       * </pre>
       *
       * <code>optional string change_type = 2;</code>
       */
      public Builder setChangeType(
          String value) {
        copyOnWrite();
        instance.setChangeType(value);
        return this;
      }
      /**
       * <pre>
       *  人员变动类型，增加：add,删除：remove
       * </pre>
       *
       * <code>optional string change_type = 2;</code>
       */
      public Builder clearChangeType() {
        copyOnWrite();
        instance.clearChangeType();
        return this;
      }
      /**
       * <pre>
       *  人员变动类型，增加：add,删除：remove
       * </pre>
       *
       * <code>optional string change_type = 2;</code>
       */
      public Builder setChangeTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setChangeTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 群id
       * </pre>
       *
       * <code>optional string gid = 3;</code>
       */
      public String getGid() {
        return instance.getGid();
      }
      /**
       * <pre>
       * 群id
       * </pre>
       *
       * <code>optional string gid = 3;</code>
       */
      public ByteString
          getGidBytes() {
        return instance.getGidBytes();
      }
      /**
       * <pre>
       * 群id
       * </pre>
       *
       * <code>optional string gid = 3;</code>
       */
      public Builder setGid(
          String value) {
        copyOnWrite();
        instance.setGid(value);
        return this;
      }
      /**
       * <pre>
       * 群id
       * </pre>
       *
       * <code>optional string gid = 3;</code>
       */
      public Builder clearGid() {
        copyOnWrite();
        instance.clearGid();
        return this;
      }
      /**
       * <pre>
       * 群id
       * </pre>
       *
       * <code>optional string gid = 3;</code>
       */
      public Builder setGidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGidBytes(value);
        return this;
      }

      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public java.util.List<String>
          getCurUidListList() {
        // The Builder hands out an unmodifiable view. The list can then change only through the
        // add and set methods, which copy first.
        return java.util.Collections.unmodifiableList(
            instance.getCurUidListList());
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public int getCurUidListCount() {
        return instance.getCurUidListCount();
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public String getCurUidList(int index) {
        return instance.getCurUidList(index);
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public ByteString
          getCurUidListBytes(int index) {
        return instance.getCurUidListBytes(index);
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public Builder setCurUidList(
          int index, String value) {
        copyOnWrite();
        instance.setCurUidList(index, value);
        return this;
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public Builder addCurUidList(
          String value) {
        copyOnWrite();
        instance.addCurUidList(value);
        return this;
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public Builder addAllCurUidList(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllCurUidList(values);
        return this;
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public Builder clearCurUidList() {
        copyOnWrite();
        instance.clearCurUidList();
        return this;
      }
      /**
       * <pre>
       * 操作后当前群成员
       * </pre>
       *
       * <code>repeated string cur_uid_list = 4;</code>
       */
      public Builder addCurUidListBytes(
          ByteString value) {
        copyOnWrite();
        instance.addCurUidListBytes(value);
        return this;
      }

      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public java.util.List<String>
          getChgUidListList() {
        // An unmodifiable view again: chg_uid_list changes only through the Builder's add and set
        // methods.
        return java.util.Collections.unmodifiableList(
            instance.getChgUidListList());
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public int getChgUidListCount() {
        return instance.getChgUidListCount();
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public String getChgUidList(int index) {
        return instance.getChgUidList(index);
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public ByteString
          getChgUidListBytes(int index) {
        return instance.getChgUidListBytes(index);
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public Builder setChgUidList(
          int index, String value) {
        copyOnWrite();
        instance.setChgUidList(index, value);
        return this;
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public Builder addChgUidList(
          String value) {
        copyOnWrite();
        instance.addChgUidList(value);
        return this;
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public Builder addAllChgUidList(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllChgUidList(values);
        return this;
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public Builder clearChgUidList() {
        copyOnWrite();
        instance.clearChgUidList();
        return this;
      }
      /**
       * <pre>
       * 操作用户数组，新加人或者被踢人
       * </pre>
       *
       * <code>repeated string chg_uid_list = 5;</code>
       */
      public Builder addChgUidListBytes(
          ByteString value) {
        copyOnWrite();
        instance.addChgUidListBytes(value);
        return this;
      }
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IMGroupChange();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The two lists are the only mutable state in this message. Freezing them is what keeps
          // a built IMGroupChange from changing after it is handed out.
          curUidList_.makeImmutable();
          chgUidList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          IMGroupChange other = (IMGroupChange) arg1;
          uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
              !other.uid_.isEmpty(), other.uid_);
          changeType_ = visitor.visitString(!changeType_.isEmpty(), changeType_,
              !other.changeType_.isEmpty(), other.changeType_);
          gid_ = visitor.visitString(!gid_.isEmpty(), gid_,
              !other.gid_.isEmpty(), other.gid_);
          // With the merge visitor, the other message's elements are appended after this message's
          // own. Merging concatenates the lists rather than replacing them, and duplicates between
          // the two are kept.
          curUidList_= visitor.visitList(curUidList_, other.curUidList_);
          chgUidList_= visitor.visitList(chgUidList_, other.chgUidList_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            // Only the merge visitor combines the presence bits; other visitors leave bitField0_
            // as it is.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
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
                case 10: {
                  // Tag 10 is field 1 (uid). Like the other single strings, the last occurrence
                  // wins.
                  String s = input.readStringRequireUtf8();

                  uid_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  changeType_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  gid_ = s;
                  break;
                }
                case 34: {
                  // Each occurrence of tag 34 (field 4, length-delimited) appends one element, so
                  // the list keeps the wire order and keeps duplicates. The list is first replaced
                  // by a writable copy if it is still the shared empty list or a frozen one.
                  String s = input.readStringRequireUtf8();
                  if (!curUidList_.isModifiable()) {
                    curUidList_ =
                        GeneratedMessageLite.mutableCopy(curUidList_);
                  }
                  curUidList_.add(s);
                  break;
                }
                // Tag 42 is field 5. It appends in the same way as field 4, one element per
                // occurrence.
                case 42: {
                  String s = input.readStringRequireUtf8();
                  if (!chgUidList_.isModifiable()) {
                    chgUidList_ =
                        GeneratedMessageLite.mutableCopy(chgUidList_);
                  }
                  chgUidList_.add(s);
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // The stream-merge case above has no break or return and continues into this case when its
        // loop stops. Moving either case changes that outcome.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (IMGroupChange.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final IMGroupChange DEFAULT_INSTANCE;
    static {
      // Built once and frozen. MAKE_IMMUTABLE also freezes its two empty lists, so any builder or
      // parser copies them before writing.
      DEFAULT_INSTANCE = new IMGroupChange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static IMGroupChange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMGroupChange> PARSER;

    public static Parser<IMGroupChange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
