/*
 * One message between the two processes. The sender fills only the fields its request needs: the
 * user's token, company and identity; a file or chat; a login, organisation or multi-file object;
 * or free text. Fields it does not set stay null or 0. Apart from id and wxPayResultCode, every
 * field is a plain value with a getter and setter pair. The receiver tells messages apart by id.
 */
package com.ixtevan.zenbenix.process.bean;

import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.widget.bean.WebviewJsRequestBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;

/**
 * Data passed between the main process and the web (:H5) process. id names the web page that
 * asked; defalut_id means "any page".
 */
public class ProcessBean extends BaseProcessBean {
    /**
     * Java serialization checks this value on both sides; a bean written with a different value
     * fails to read back in the other process.
     */
    private static final long serialVersionUID = 1L;
    public static final String defalut_id = "defalut_id";

    /**
     * The no-arg constructor leaves this default, which addresses any page; only the one-arg
     * constructor sets another id.
     */
    private String id = defalut_id;
    private WebviewJsRequestBean webviewJsRequestBean;
    private String authToken;
    private String companyId;
    private String userUuid;
    private String userName;
    private String userPhone;
    private String fileName;
    private String fileUri;
    private String fileId;
    private String chatId;
    /**
     * An int field: 0 when the sender leaves it unset, so 0 cannot be told apart from "not given".
     */
    private int requestCode;
    private int position;
    /**
     * Held as a String, not as a bean object, so the receiver must parse it itself.
     */
    private String mWebViewOABean;
    private LoginBean loginBean;
    private OrgSerializableMap orgSerializableMap;
    private Msg.MultiFileBean multiFile;
    private String commonText;
    private String entityUuid;
    /**
     * This class has only a getter for this field, so a bean built through it always carries 0
     * here.
     */
    private int wxPayResultCode;

    public ProcessBean() {
    }

    /**
     * The id given here replaces defalut_id, so the bean is meant for that one page; a null id
     * replaces the default with null.
     */
    public ProcessBean(String id) {
        this.id = id;
    }

    /**
     * There is no setter, so id stays as chosen at construction for the whole life of the bean.
     */
    public String getId() {
        return id;
    }

    public WebviewJsRequestBean getWebviewJsRequestBean() {
        return webviewJsRequestBean;
    }

    public void setWebviewJsRequestBean(WebviewJsRequestBean webviewJsRequestBean) {
        this.webviewJsRequestBean = webviewJsRequestBean;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getmWebViewOABean() {
        return mWebViewOABean;
    }

    public void setmWebViewOABean(String mWebViewOABean) {
        this.mWebViewOABean = mWebViewOABean;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public OrgSerializableMap getOrgSerializableMap() {
        return orgSerializableMap;
    }

    public void setOrgSerializableMap(OrgSerializableMap orgSerializableMap) {
        this.orgSerializableMap = orgSerializableMap;
    }

    public Msg.MultiFileBean getMultiFile() {
        return multiFile;
    }

    public void setMultiFile(Msg.MultiFileBean multiFile) {
        this.multiFile = multiFile;
    }

    public String getCommonText() {
        return commonText;
    }

    public void setCommonText(String commonText) {
        this.commonText = commonText;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public int getWxPayResultCode() {
        return wxPayResultCode;
    }
}
