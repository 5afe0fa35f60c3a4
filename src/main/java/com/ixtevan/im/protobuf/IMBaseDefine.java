package com.ixtevan.im.protobuf;

// 基础参数定义
@SuppressWarnings("all")
public  final class IMBaseDefine {
  /**
   * The class only holds the nested enums and is never instantiated.
   */
  private IMBaseDefine() {}
  /**
   * No extensions are declared in this file, so this registers nothing and calling it has no
   * effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   *服务ID定义
   * </pre>
   */
  public enum ServiceID
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>SID_UNUSED = 0;</code>
     */
    SID_UNUSED(0),
    /**
     * <pre>
     * 登录module
     * </pre>
     *
     * <code>SID_LOGIN = 1;</code>
     */
    SID_LOGIN(1),
    /**
     * <pre>
     * 消息相关module
     * </pre>
     *
     * <code>SID_MSG = 3;</code>
     */
    SID_MSG(3),
    /**
     * <pre>
     * 其他服务相关
     * </pre>
     *
     * <code>SID_OTHER = 7;</code>
     */
    SID_OTHER(7),
    /**
     * Stands for a number this enum has no constant for. Its getNumber() returns -1, yet
     * forNumber(-1) returns null, so this constant does not survive a round trip through its
     * number.
     */
    UNRECOGNIZED(-1),
    /**
     * The _VALUE ints below repeat each number as a compile-time constant, so it can serve as a
     * switch case label. Keep each one equal to its constructor argument and to its case in
     * forNumber.
     */
    ;

    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>SID_UNUSED = 0;</code>
     */
    public static final int SID_UNUSED_VALUE = 0;
    /**
     * <pre>
     * 登录module
     * </pre>
     *
     * <code>SID_LOGIN = 1;</code>
     */
    public static final int SID_LOGIN_VALUE = 1;
    /**
     * <pre>
     * 消息相关module
     * </pre>
     *
     * <code>SID_MSG = 3;</code>
     */
    public static final int SID_MSG_VALUE = 3;
    /**
     * <pre>
     * 其他服务相关
     * </pre>
     *
     * <code>SID_OTHER = 7;</code>
     */
    public static final int SID_OTHER_VALUE = 7;


    /**
     * Returns the number given to the constructor, not ordinal(). Reordering the constants
     * therefore keeps every number, but changing a number changes what peers read.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ServiceID valueOf(int value) {
      // Gives the same result as forNumber, null included. As the int overload it leaves
      // Enum.valueOf(String) in place, which looks up by name and throws on an unknown name
      // instead of returning null.
      return forNumber(value);
    }

    /**
     * Maps a number back to its constant. The cases must list exactly the numbers passed to the
     * constructors above. A number with no case gives null: here that includes 2, 4, 5 and 6, and
     * also -1. UNRECOGNIZED is never returned, so callers must test for null themselves.
     */
    public static ServiceID forNumber(int value) {
      switch (value) {
        case 0: return SID_UNUSED;
        case 1: return SID_LOGIN;
        case 3: return SID_MSG;
        case 7: return SID_OTHER;
        // Returning null is the only sign of an unknown number; no exception is thrown.
        default: return null;
      }
    }

    /**
     * Gives the protobuf runtime its number-to-constant lookup for this enum. An unknown number
     * resolves to null here as well.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ServiceID>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Built once when the enum is loaded and shared by every caller. It only delegates to
     * forNumber, so the two always agree, including on null for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ServiceID> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ServiceID>() {
            public ServiceID findValueByNumber(int number) {
              return ServiceID.forNumber(number);
            }
          };

    /**
     * Final and set once per constant when the enum is loaded, so a constant's number cannot
     * change at run time.
     */
    private final int value;

    private ServiceID(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *各种service下的命令ID定义
   * </pre>
   */
  public enum LoginCmdID
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>CID_LOGIN_UNUSED = 0;</code>
     */
    CID_LOGIN_UNUSED(0),
    /**
     * <pre>
     *用户登录请求
     * </pre>
     *
     * <code>CID_LOGIN_REQ_USERLOGIN = 259;</code>
     */
    CID_LOGIN_REQ_USERLOGIN(259),
    /**
     * <pre>
     *用户登录应答
     * </pre>
     *
     * <code>CID_LOGIN_RES_USERLOGIN = 260;</code>
     */
    CID_LOGIN_RES_USERLOGIN(260),
    /**
     * <pre>
     *用户请求退出请求
     * </pre>
     *
     * <code>CID_LOGIN_REQ_USERLOGOUT = 261;</code>
     */
    CID_LOGIN_REQ_USERLOGOUT(261),
    /**
     * <pre>
     *用户退出应答
     * </pre>
     *
     * <code>CID_LOGIN_RES_USERLOGOUT = 262;</code>
     */
    CID_LOGIN_RES_USERLOGOUT(262),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>CID_LOGIN_UNUSED = 0;</code>
     */
    public static final int CID_LOGIN_UNUSED_VALUE = 0;
    /**
     * <pre>
     *用户登录请求
     * </pre>
     *
     * <code>CID_LOGIN_REQ_USERLOGIN = 259;</code>
     */
    public static final int CID_LOGIN_REQ_USERLOGIN_VALUE = 259;
    /**
     * <pre>
     *用户登录应答
     * </pre>
     *
     * <code>CID_LOGIN_RES_USERLOGIN = 260;</code>
     */
    public static final int CID_LOGIN_RES_USERLOGIN_VALUE = 260;
    /**
     * <pre>
     *用户请求退出请求
     * </pre>
     *
     * <code>CID_LOGIN_REQ_USERLOGOUT = 261;</code>
     */
    public static final int CID_LOGIN_REQ_USERLOGOUT_VALUE = 261;
    /**
     * <pre>
     *用户退出应答
     * </pre>
     *
     * <code>CID_LOGIN_RES_USERLOGOUT = 262;</code>
     */
    public static final int CID_LOGIN_RES_USERLOGOUT_VALUE = 262;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static LoginCmdID valueOf(int value) {
      return forNumber(value);
    }

    public static LoginCmdID forNumber(int value) {
      switch (value) {
        case 0: return CID_LOGIN_UNUSED;
        // Each nonzero number here is SID_LOGIN's number times 256 plus a small index: 259 = 1 *
        // 256 + 3. MessageCmdID follows the same shape with SID_MSG (769 = 3 * 256 + 1), and
        // OtherCmdID with SID_OTHER (1793 = 7 * 256 + 1).
        case 259: return CID_LOGIN_REQ_USERLOGIN;
        case 260: return CID_LOGIN_RES_USERLOGIN;
        case 261: return CID_LOGIN_REQ_USERLOGOUT;
        case 262: return CID_LOGIN_RES_USERLOGOUT;
        // Numbers 1 to 258 are not commands of this enum and give null, as does any other number
        // not listed.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LoginCmdID>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        LoginCmdID> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<LoginCmdID>() {
            public LoginCmdID findValueByNumber(int number) {
              return LoginCmdID.forNumber(number);
            }
          };

    private final int value;

    private LoginCmdID(int value) {
      this.value = value;
    }
  }

  /**
   * Message commands. As in every enum here, 0 maps to a real constant rather than null, so a zero
   * command number yields CID_MSG_UNUSED.
   */
  public enum MessageCmdID
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>CID_MSG_UNUSED = 0;</code>
     */
    CID_MSG_UNUSED(0),
    /**
     * <pre>
     *发送消息请求
     * </pre>
     *
     * <code>CID_MSG_DATA = 769;</code>
     */
    CID_MSG_DATA(769),
    /**
     * <pre>
     *消息应答
     * </pre>
     *
     * <code>CID_MSG_DATA_ACK = 770;</code>
     */
    CID_MSG_DATA_ACK(770),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>CID_MSG_UNUSED = 0;</code>
     */
    public static final int CID_MSG_UNUSED_VALUE = 0;
    /**
     * <pre>
     *发送消息请求
     * </pre>
     *
     * <code>CID_MSG_DATA = 769;</code>
     */
    public static final int CID_MSG_DATA_VALUE = 769;
    /**
     * <pre>
     *消息应答
     * </pre>
     *
     * <code>CID_MSG_DATA_ACK = 770;</code>
     */
    public static final int CID_MSG_DATA_ACK_VALUE = 770;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MessageCmdID valueOf(int value) {
      return forNumber(value);
    }

    public static MessageCmdID forNumber(int value) {
      switch (value) {
        case 0: return CID_MSG_UNUSED;
        case 769: return CID_MSG_DATA;
        case 770: return CID_MSG_DATA_ACK;
        // Only 0, 769 and 770 are known; a number from another service's range, such as 259, gives
        // null here.
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MessageCmdID>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MessageCmdID> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MessageCmdID>() {
            public MessageCmdID findValueByNumber(int number) {
              return MessageCmdID.forNumber(number);
            }
          };

    private final int value;

    private MessageCmdID(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *通用命令
   * </pre>
   */
  public enum OtherCmdID
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>CID_OTHER_UNUSED = 0;</code>
     */
    CID_OTHER_UNUSED(0),
    /**
     * <pre>
     *心跳包
     * </pre>
     *
     * <code>CID_OTHER_HEARTBEAT = 1793;</code>
     */
    CID_OTHER_HEARTBEAT(1793),
    /**
     * <pre>
     * 停止接收包
     * </pre>
     *
     * <code>CID_OTHER_STOP_RECV_PACKET = 1794;</code>
     */
    CID_OTHER_STOP_RECV_PACKET(1794),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未用，为0
     * </pre>
     *
     * <code>CID_OTHER_UNUSED = 0;</code>
     */
    public static final int CID_OTHER_UNUSED_VALUE = 0;
    /**
     * <pre>
     *心跳包
     * </pre>
     *
     * <code>CID_OTHER_HEARTBEAT = 1793;</code>
     */
    public static final int CID_OTHER_HEARTBEAT_VALUE = 1793;
    /**
     * <pre>
     * 停止接收包
     * </pre>
     *
     * <code>CID_OTHER_STOP_RECV_PACKET = 1794;</code>
     */
    public static final int CID_OTHER_STOP_RECV_PACKET_VALUE = 1794;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static OtherCmdID valueOf(int value) {
      return forNumber(value);
    }

    public static OtherCmdID forNumber(int value) {
      switch (value) {
        case 0: return CID_OTHER_UNUSED;
        case 1793: return CID_OTHER_HEARTBEAT;
        // 1794 directly follows the heartbeat's 1793; any other number gives null.
        case 1794: return CID_OTHER_STOP_RECV_PACKET;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<OtherCmdID>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        OtherCmdID> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<OtherCmdID>() {
            public OtherCmdID findValueByNumber(int number) {
              return OtherCmdID.forNumber(number);
            }
          };

    private final int value;

    private OtherCmdID(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *各个应答的结果码
   * </pre>
   */
  public enum ResultType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>Ok = 0;</code>
     */
    Ok(0),
    /**
     * <pre>
     *拒绝
     * </pre>
     *
     * <code>REFUSED = 1;</code>
     */
    REFUSED(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>Ok = 0;</code>
     */
    public static final int Ok_VALUE = 0;
    /**
     * <pre>
     *拒绝
     * </pre>
     *
     * <code>REFUSED = 1;</code>
     */
    public static final int REFUSED_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ResultType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 maps to Ok, so a result number left at 0 reads as success. Only 1 means REFUSED; every
     * other number gives null rather than a failure constant.
     */
    public static ResultType forNumber(int value) {
      switch (value) {
        case 0: return Ok;
        case 1: return REFUSED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ResultType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ResultType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ResultType>() {
            public ResultType findValueByNumber(int number) {
              return ResultType.forNumber(number);
            }
          };

    private final int value;

    private ResultType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 用户状态
   * </pre>
   */
  public enum UserStatType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *未知
     * </pre>
     *
     * <code>USER_STATUS_UNKNOWN = 0;</code>
     */
    USER_STATUS_UNKNOWN(0),
    /**
     * <pre>
     * 在线
     * </pre>
     *
     * <code>USER_STATUS_ONLINE = 1;</code>
     */
    USER_STATUS_ONLINE(1),
    /**
     * <pre>
     * 离线
     * </pre>
     *
     * <code>USER_STATUS_OFFLINE = 2;</code>
     */
    USER_STATUS_OFFLINE(2),
    /**
     * <pre>
     * 离开
     * </pre>
     *
     * <code>USER_STATUS_LEAVE = 3;</code>
     */
    USER_STATUS_LEAVE(3),
    /**
     * <pre>
     *  隐身
     * </pre>
     *
     * <code>USER_STATUS_HIDDEN = 4;</code>
     */
    USER_STATUS_HIDDEN(4),
    /**
     * <pre>
     *  忙碌
     * </pre>
     *
     * <code>USER_STATUS_BUSY = 5;</code>
     */
    USER_STATUS_BUSY(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *未知
     * </pre>
     *
     * <code>USER_STATUS_UNKNOWN = 0;</code>
     */
    public static final int USER_STATUS_UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 在线
     * </pre>
     *
     * <code>USER_STATUS_ONLINE = 1;</code>
     */
    public static final int USER_STATUS_ONLINE_VALUE = 1;
    /**
     * <pre>
     * 离线
     * </pre>
     *
     * <code>USER_STATUS_OFFLINE = 2;</code>
     */
    public static final int USER_STATUS_OFFLINE_VALUE = 2;
    /**
     * <pre>
     * 离开
     * </pre>
     *
     * <code>USER_STATUS_LEAVE = 3;</code>
     */
    public static final int USER_STATUS_LEAVE_VALUE = 3;
    /**
     * <pre>
     *  隐身
     * </pre>
     *
     * <code>USER_STATUS_HIDDEN = 4;</code>
     */
    public static final int USER_STATUS_HIDDEN_VALUE = 4;
    /**
     * <pre>
     *  忙碌
     * </pre>
     *
     * <code>USER_STATUS_BUSY = 5;</code>
     */
    public static final int USER_STATUS_BUSY_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static UserStatType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers 0 to 5 each have a constant with no gaps; 6 and above, and any negative, give null.
     */
    public static UserStatType forNumber(int value) {
      switch (value) {
        case 0: return USER_STATUS_UNKNOWN;
        case 1: return USER_STATUS_ONLINE;
        case 2: return USER_STATUS_OFFLINE;
        case 3: return USER_STATUS_LEAVE;
        case 4: return USER_STATUS_HIDDEN;
        case 5: return USER_STATUS_BUSY;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UserStatType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UserStatType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UserStatType>() {
            public UserStatType findValueByNumber(int number) {
              return UserStatType.forNumber(number);
            }
          };

    private final int value;

    private UserStatType(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *客户端类型定义
   * </pre>
   */
  public enum ClientType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *未知
     * </pre>
     *
     * <code>CLIENT_TYPE_UNKNOWN = 0;</code>
     */
    CLIENT_TYPE_UNKNOWN(0),
    /**
     * <pre>
     *手机
     * </pre>
     *
     * <code>CLIENT_TYPE_ANDROID = 1;</code>
     */
    CLIENT_TYPE_ANDROID(1),
    /**
     * <pre>
     *苹果手机
     * </pre>
     *
     * <code>CLIENT_TYPE_IOS = 2;</code>
     */
    CLIENT_TYPE_IOS(2),
    /**
     * <pre>
     *windows
     * </pre>
     *
     * <code>CLIENT_TYPE_WINDOWS = 3;</code>
     */
    CLIENT_TYPE_WINDOWS(3),
    /**
     * <pre>
     *mac
     * </pre>
     *
     * <code>CLIENT_TYPE_MAC = 4;</code>
     */
    CLIENT_TYPE_MAC(4),
    /**
     * <pre>
     *web
     * </pre>
     *
     * <code>CLIENT_TYPE_WEBIM = 5;</code>
     */
    CLIENT_TYPE_WEBIM(5),
    /**
     * <pre>
     *苹果手表
     * </pre>
     *
     * <code>CLIENT_TYPE_IOS_WATCH = 6;</code>
     */
    CLIENT_TYPE_IOS_WATCH(6),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *未知
     * </pre>
     *
     * <code>CLIENT_TYPE_UNKNOWN = 0;</code>
     */
    public static final int CLIENT_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <pre>
     *手机
     * </pre>
     *
     * <code>CLIENT_TYPE_ANDROID = 1;</code>
     */
    public static final int CLIENT_TYPE_ANDROID_VALUE = 1;
    /**
     * <pre>
     *苹果手机
     * </pre>
     *
     * <code>CLIENT_TYPE_IOS = 2;</code>
     */
    public static final int CLIENT_TYPE_IOS_VALUE = 2;
    /**
     * <pre>
     *windows
     * </pre>
     *
     * <code>CLIENT_TYPE_WINDOWS = 3;</code>
     */
    public static final int CLIENT_TYPE_WINDOWS_VALUE = 3;
    /**
     * <pre>
     *mac
     * </pre>
     *
     * <code>CLIENT_TYPE_MAC = 4;</code>
     */
    public static final int CLIENT_TYPE_MAC_VALUE = 4;
    /**
     * <pre>
     *web
     * </pre>
     *
     * <code>CLIENT_TYPE_WEBIM = 5;</code>
     */
    public static final int CLIENT_TYPE_WEBIM_VALUE = 5;
    /**
     * <pre>
     *苹果手表
     * </pre>
     *
     * <code>CLIENT_TYPE_IOS_WATCH = 6;</code>
     */
    public static final int CLIENT_TYPE_IOS_WATCH_VALUE = 6;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ClientType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers 0 to 6 are covered with no gaps; anything else, including 7 or -1, gives null.
     */
    public static ClientType forNumber(int value) {
      switch (value) {
        case 0: return CLIENT_TYPE_UNKNOWN;
        case 1: return CLIENT_TYPE_ANDROID;
        case 2: return CLIENT_TYPE_IOS;
        case 3: return CLIENT_TYPE_WINDOWS;
        case 4: return CLIENT_TYPE_MAC;
        case 5: return CLIENT_TYPE_WEBIM;
        case 6: return CLIENT_TYPE_IOS_WATCH;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ClientType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ClientType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ClientType>() {
            public ClientType findValueByNumber(int number) {
              return ClientType.forNumber(number);
            }
          };

    private final int value;

    private ClientType(int value) {
      this.value = value;
    }
  }
}
