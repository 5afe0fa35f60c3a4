/*
 * Holds one socket chat message as a Gson-mapped bean. Msg carries the routing and state fields,
 * an untyped data payload, an ExtraBean of side information, and optional nested messages in
 * related_msg and DataBean.original. The payload goes in through setData, which parses a String
 * into a DataBean and stores any other object unchanged. It comes out through getData, which
 * serializes data and re-parses it into a DataBean that stays cached in the transient mDataBean
 * until setData runs again. isSingleImageFile, isSingleVideoFile and updateMsgData all work on
 * that cached DataBean. No field has a naming annotation, so every JSON key must equal its Java
 * field name exactly.
 */
package com.ixtevan.tt.retrofit.model.im.bean.socket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtevan.tt.retrofit.model.im.bean.IUser;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson reads and writes Msg through its fields by their declared names, not through the getters.
 * Any key missing from the JSON leaves its field at the Java default: null for objects and boxed
 * types, 0 for int and long, false for boolean. So getStatus, getRead or getUnread_num return 0
 * rather than failing when the server omits them.
 */
public class Msg {

    /**
     * Boxed Long, so it stays null until set, unlike the primitive long fields below. The JSON key
     * is Id with a capital I. It is a separate key from the lower-case id String inside DataBean,
     * because Gson matches names case-sensitively.
     */
    private Long Id;
    /**
     * These routing fields are protected rather than private, so subclasses can read them
     * directly. Gson maps them exactly like the private fields.
     */
    protected String type;
    protected String subtype;
    protected int platform;
    private int conversation_type;
    protected String conversation_id;
    /**
     * A single String, not a list; nothing in this class splits it into separate ids.
     */
    protected String receiver_ids;
    protected String msg_id;
    private String pin_user_id;
    private String pin_user_name;
    /**
     * Plain int flag that reads as 0 when the key is absent. is_played below behaves the same way.
     */
    private int is_handle;

    public String getPin_user_id() {
        return pin_user_id;
    }

    public void setPin_user_id(String pin_user_id) {
        this.pin_user_id = pin_user_id;
    }

    public String getPin_user_name() {
        return pin_user_name;
    }

    public void setPin_user_name(String pin_user_name) {
        this.pin_user_name = pin_user_name;
    }


    public int getIs_handle() {
        return is_handle;
    }

    public void setIs_handle(int is_handle) {
        this.is_handle = is_handle;
    }

    public int getIs_played() {
        return is_played;
    }

    public void setIs_played(int is_played) {
        this.is_played = is_played;
    }

    /**
     * Declared after its accessors. Declaration position has no effect on Gson, which matches
     * fields by name only.
     */
    private int is_played;

    @Override
    public String toString() {
        // Serializes the whole message, including data, extra, related_msg and any Msg nested
        // inside the payload. mDataBean is transient, so Gson leaves it out. Edits made to the
        // DataBean returned by getData() therefore do not appear in this output; updateMsgData
        // returns its own serialization of the patched payload instead.
        return GsonUtils.toJson(this);
    }

    /**
     * One flat bean covers every payload kind. Gson fills only the fields whose names appear as
     * keys and leaves the rest null, false or 0, so which getters mean anything depends on the
     * message. T is used only by detail. getData() parses with the raw DataBean.class, so T is
     * unresolved there and detail receives Gson's untyped form.
     */
    public static class DataBean<T> {

        private String number;
        private String headimg;

        /**
         * original is a complete nested Msg. Its own payload is parsed lazily through its own
         * getData(), with its own cache, independent of the outer message.
         */
        public Msg getOriginal() {
            return original;
        }

        public void setOriginal(Msg original) {
            this.original = original;
        }

        private String name;

        /**
         * Boxed so that an absent key can be told apart from 0 inside the bean. getCompany
         * collapses that difference again.
         */
        private Integer company;
        private String company_name;
        private String company_uuid;
        private String company_logo;
        private String company_address;
        private String desc;

        private String rate;
        /**
         * close_time, like expire_at and start_time, is a boxed Long. A missing key gives null
         * here, not 0, and a non-numeric string cannot be read into it by Gson.
         */
        private Long close_time;
        /**
         * Declared Object, so after parsing it holds whatever Gson builds for the JSON value: a
         * map for an object, a list for an array, and a String, Double or Boolean for scalars.
         * Callers must check the runtime type before casting. The other Object-typed fields in
         * this class follow the same rule.
         */
        private Object user;

        private String publish_at;
        private String contact;
        private String contract_email;
        private String contract_phone;
        private String address;
        /**
         * String id, distinct from Msg.Id, which is a Long under the key Id. Gson treats id and Id
         * as two unrelated keys.
         */
        private String id;


        /**
         * Returns the field itself, not a copy. Renaming entries through this list, as
         * updateMsgData does, changes the cached DataBean in place.
         */
        public List<MultiFileBean> getFiles() {
            return files;
        }

        public void setFiles(List<MultiFileBean> files) {
            this.files = files;
        }

        private String og_description;
        private String url;
        private String og_type;
        private String og_title;
        private String og_site_name;
        private String og_url;
        private String file_id;
        /**
         * DataBean's own type key, separate from Msg.type; each is read from its own level of the
         * JSON.
         */
        private String type;
        private String oss_name;
        private String file_name;
        private String thumbnail_url;
        private String path;
        /**
         * Kept as Object so the value can arrive in whatever numeric form Gson produces. getWidth
         * and getHeight turn it into an int and never return null.
         */
        private Object width;
        private Object height;
        /**
         * Boxed Integer, so getSize can return null when the key is missing, while setSize only
         * accepts a primitive int.
         */
        private Integer size;
        private String file_thumbnail;


        /**
         * Declared with its element type, so Gson builds MultiFileBean elements from the field's
         * generic type even when the enclosing DataBean is parsed with the raw DataBean.class.
         * isSingleImageFile and isSingleVideoFile rely on this list.
         */
        private List<MultiFileBean> files;

        public String getOg_description() {
            return og_description;
        }

        public void setOg_description(String og_description) {
            this.og_description = og_description;
        }

        public String getOg_image() {
            return og_image;
        }

        public void setOg_image(String og_image) {
            this.og_image = og_image;
        }

        private String og_image;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getOg_url() {
            return og_url;
        }

        public void setOg_url(String og_url) {
            this.og_url = og_url;
        }

        public String getOg_type() {
            return og_type;
        }

        public void setOg_type(String og_type) {
            this.og_type = og_type;
        }

        public String getOg_title() {
            return og_title;
        }

        public void setOg_title(String og_title) {
            this.og_title = og_title;
        }

        public String getOg_site_name() {
            return og_site_name;
        }

        public void setOg_site_name(String og_site_name) {
            this.og_site_name = og_site_name;
        }


        public String getOss_name() {
            return oss_name;
        }

        public void setOss_name(String oss_name) {
            this.oss_name = oss_name;
        }

        /**
         * A nested Msg. Serializing the DataBean also serializes this whole message, including its
         * own data and related_msg.
         */
        private Msg original;

        public String getProject_uuid() {
            return project_uuid;
        }

        public void setProject_uuid(String project_uuid) {
            this.project_uuid = project_uuid;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public void setOffer_name(String offer_name) {
            this.offer_name = offer_name;
        }

        private String project_uuid;
        private String offer_name;
        private String resume_uuid;
        private String real_name;
        private String job_intention_text;

        public String getCandidate() {
            return candidate;
        }

        public void setCandidate(String candidate) {
            this.candidate = candidate;
        }

        private String candidate;
        private int delivery_id;

        public int getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(int delivery_id) {
            this.delivery_id = delivery_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getResume_uuid() {
            return resume_uuid;
        }

        public void setResume_uuid(String resume_uuid) {
            this.resume_uuid = resume_uuid;
        }

        /**
         * Typed as ResumeInfoBean, so Gson builds that class here instead of a generic map.
         */
        private ResumeInfoBean resume_info;

        public ResumeInfoBean getResume_info() {
            return resume_info;
        }


        /**
         * These count and status fields are all Strings. Gson stores a JSON number given for one
         * of them as its text, so 12 becomes "12", and callers must parse it before doing
         * arithmetic.
         */
        private String exper;
        private String degree;
        private String resume_count;
        private String recom_count;
        private String process_count;
        private String views_count;
        private String rank;
        private String needs;
        private String hires;
        private String is_urgent;
        private String status;
        private String audit_status;

        private  String period;
        private  String renewal;
        private  String remote ;
        private  String job_intention;
        private  String offer_prop ;
        private  String sign_count ;

        private String fav_count ;
        private String assist_count ;
        private  String paper_id ;


        public void setResume_info(ResumeInfoBean resume_info) {
            this.resume_info = resume_info;
        }


        public String getJob_seeker_uuid() {
            return job_seeker_uuid;
        }

        public void setJob_seeker_uuid(String job_seeker_uuid) {
            this.job_seeker_uuid = job_seeker_uuid;
        }

        private  String job_seeker_uuid;


        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }



        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        private String description;


        public String getRefresh_at() {
            return refresh_at;
        }

        public void setRefresh_at(String refresh_at) {
            this.refresh_at = refresh_at;
        }

        /**
         * create_at, update_at and refresh_at are Strings, while expire_at is a Long. A timestamp
         * sent as a number still reads into the String fields as text, but a non-numeric string
         * sent for expire_at cannot be read by Gson.
         */
        private String refresh_at;

        private String create_at;

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        public Long getExpire_at() {
            return expire_at;
        }

        public void setExpire_at(Long expire_at) {
            this.expire_at = expire_at;
        }

        public Boolean getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(Boolean is_delete) {
            this.is_delete = is_delete;
        }

        public String getAudit_user() {
            return audit_user;
        }

        public void setAudit_user(String audit_user) {
            this.audit_user = audit_user;
        }

        private String update_at;
        private Long expire_at;
        /**
         * Boxed Boolean with three states. null means the key was absent, which is different from
         * an explicit false.
         */
        private Boolean is_delete;
        private String audit_user;

        public String getEnt_com_name() {
            return ent_com_name;
        }

        public void setEnt_com_name(String ent_com_name) {
            this.ent_com_name = ent_com_name;
        }

        public Boolean getNeed_exam() {
            return need_exam;
        }

        public void setNeed_exam(Boolean need_exam) {
            this.need_exam = need_exam;
        }

        public Object getPaper() {
            return paper;
        }

        public void setPaper(Object paper) {
            this.paper = paper;
        }

        public String getJob_type() {
            return job_type;
        }

        public void setJob_type(String job_type) {
            this.job_type = job_type;
        }
        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContract_phone() {
            return contract_phone;
        }

        public void setContract_phone(String contract_phone) {
            this.contract_phone = contract_phone;
        }

        public String getContract_email() {
            return contract_email;
        }

        public void setContract_email(String contract_email) {
            this.contract_email = contract_email;
        }

        private String job_type;
        private String ent_com_name;
        private Boolean need_exam;
        /**
         * Object, like user; it holds Gson's untyped map, list or scalar for whatever the key
         * contains.
         */
        private Object paper;

        public JobTitleBean getJob_title() {
            return job_title;
        }

        /**
         * job_title and job_industry share the JobTitleBean shape, so both read the same pid,
         * pname, id and name keys at their own nesting level.
         */
        private JobTitleBean job_title;
        private JobTitleBean job_industry;

        public void setJob_title(JobTitleBean job_title) {
            this.job_title = job_title;
        }

        public JobTitleBean getJob_industry() {
            return job_industry;
        }

        public void setJob_industry(JobTitleBean job_industry) {
            this.job_industry = job_industry;
        }

        public Object getCompany_location() {
            return company_location;
        }

        public void setCompany_location(Object company_location) {
            this.company_location = company_location;
        }

        public Object getAward() {
            return award;
        }

        public void setAward(Object award) {
            this.award = award;
        }

        /**
         * Both are Object, so their content stays in Gson's generic map, list or scalar form.
         */
        private Object company_location;
        private Object award;

        public String getExper_text() {
            return exper_text;
        }

        public void setExper_text(String exper_text) {
            this.exper_text = exper_text;
        }

        public String getDegree_text() {
            return degree_text;
        }

        public void setDegree_text(String degree_text) {
            this.degree_text = degree_text;
        }

        public String getOffer_prop_text() {
            return offer_prop_text;
        }

        public void setOffer_prop_text(String offer_prop_text) {
            this.offer_prop_text = offer_prop_text;
        }

        public String getIs_urgent_txt() {
            return is_urgent_txt;
        }

        public void setIs_urgent_txt(String is_urgent_txt) {
            this.is_urgent_txt = is_urgent_txt;
        }

        public String getJob_intention_text() {
            return job_intention_text;
        }

        public void setJob_intention_text(String job_intention_text) {
            this.job_intention_text = job_intention_text;
        }

        public String getRenewal_text() {
            return renewal_text;
        }

        public void setRenewal_text(String renewal_text) {
            this.renewal_text = renewal_text;
        }

        public String getRemote_text() {
            return remote_text;
        }

        public void setRemote_text(String remote_text) {
            this.remote_text = remote_text;
        }

        public Long getEnd_counting_down() {
            return end_counting_down;
        }

        public void setEnd_counting_down(Long end_counting_down) {
            this.end_counting_down = end_counting_down;
        }


        private  String exper_text;
        private  String degree_text;
        private  String offer_prop_text;
        private  String is_urgent_txt;
        private  String renewal_text;
        private  String remote_text;
        /**
         * Boxed Long that stays null when absent. end_at further down is an Object instead, so the
         * two are read differently.
         */
        private Long end_counting_down;
        private String shot_desc;


        public String getExper() {
            return exper;
        }

        public void setExper(String exper) {
            this.exper = exper;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getResume_count() {
            return resume_count;
        }

        public void setResume_count(String resume_count) {
            this.resume_count = resume_count;
        }

        public String getRecom_count() {
            return recom_count;
        }

        public void setRecom_count(String recom_count) {
            this.recom_count = recom_count;
        }

        public String getProcess_count() {
            return process_count;
        }

        public void setProcess_count(String process_count) {
            this.process_count = process_count;
        }

        public String getViews_count() {
            return views_count;
        }

        public void setViews_count(String views_count) {
            this.views_count = views_count;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getNeeds() {
            return needs;
        }

        public void setNeeds(String needs) {
            this.needs = needs;
        }

        public String getHires() {
            return hires;
        }

        public void setHires(String hires) {
            this.hires = hires;
        }

        public String getIs_urgent() {
            return is_urgent;
        }

        public void setIs_urgent(String is_urgent) {
            this.is_urgent = is_urgent;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(String audit_status) {
            this.audit_status = audit_status;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getRenewal() {
            return renewal;
        }

        public void setRenewal(String renewal) {
            this.renewal = renewal;
        }

        public String getRemote() {
            return remote;
        }

        public void setRemote(String remote) {
            this.remote = remote;
        }

        public String getJob_intention() {
            return job_intention;
        }

        public void setJob_intention(String job_intention) {
            this.job_intention = job_intention;
        }

        public String getOffer_prop() {
            return offer_prop;
        }

        public void setOffer_prop(String offer_prop) {
            this.offer_prop = offer_prop;
        }

        public String getSign_count() {
            return sign_count;
        }

        public void setSign_count(String sign_count) {
            this.sign_count = sign_count;
        }

        public String getFav_count() {
            return fav_count;
        }

        public void setFav_count(String fav_count) {
            this.fav_count = fav_count;
        }

        public String getAssist_count() {
            return assist_count;
        }

        public void setAssist_count(String assist_count) {
            this.assist_count = assist_count;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getShot_desc() {
            return shot_desc;
        }

        public void setShot_desc(String shot_desc) {
            this.shot_desc = shot_desc;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPublisher_phone() {
            return publisher_phone;
        }

        public void setPublisher_phone(String publisher_phone) {
            this.publisher_phone = publisher_phone;
        }

        public String getPublish_at() {
            return publish_at;
        }

        public void setPublish_at(String publish_at) {
            this.publish_at = publish_at;
        }

        public String getAudit_status_text() {
            return audit_status_text;
        }

        public void setAudit_status_text(String audit_status_text) {
            this.audit_status_text = audit_status_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getCompany_size() {
            return company_size;
        }

        public void setCompany_size(String company_size) {
            this.company_size = company_size;
        }

        public String getCompany_stage() {
            return company_stage;
        }

        public void setCompany_stage(String company_stage) {
            this.company_stage = company_stage;
        }

        public String getCompany_industry() {
            return company_industry;
        }

        public void setCompany_industry(String company_industry) {
            this.company_industry = company_industry;
        }

        public String getCompany_website() {
            return company_website;
        }

        public void setCompany_website(String company_website) {
            this.company_website = company_website;
        }

        public EntityLocationBean getEntity_location() {
            return entity_location;
        }

        public void setEntity_location(EntityLocationBean entity_location) {
            this.entity_location = entity_location;
        }

        public Object getEntityAddress() {
            return entityAddress;
        }

        public void setEntityAddress(Object entityAddress) {
            this.entityAddress = entityAddress;
        }

        private  String publisher;
        private  String publisher_phone;
        private  String audit_status_text;
        private  String status_text;
        private  String company_size;
        private  String company_stage;
        private  String company_industry;
        private  String company_website;
        /**
         * entity_location is parsed into EntityLocationBean. entityAddress uses a camelCase key
         * that must appear exactly like this in the JSON, and it is untyped.
         */
        private EntityLocationBean entity_location ;
        private Object entityAddress;

        public String getPaper_name() {
            return paper_name;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        private String paper_name;

        public String getCompany_overview() {
            return company_overview;
        }

        public void setCompany_overview(String company_overview) {
            this.company_overview = company_overview;
        }

        private String company_overview;

        public Boolean getUser_delivery() {
            return user_delivery;
        }

        public void setUser_delivery(Boolean user_delivery) {
            this.user_delivery = user_delivery;
        }

        public Boolean getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(Boolean is_fav) {
            this.is_fav = is_fav;
        }

        public List<Object> getSkill_scopes() {
            return skill_scopes;
        }

        public void setSkill_scopes(List<Object> skill_scopes) {
            this.skill_scopes = skill_scopes;
        }

        public List<String> getSkills() {
            return skills;
        }

        public void setSkills(List<String> skills) {
            this.skills = skills;
        }

        public List<Object> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<Object> attachments) {
            this.attachments = attachments;
        }

        public List<Object> getCompany_photos() {
            return company_photos;
        }

        public void setCompany_photos(List<Object> company_photos) {
            this.company_photos = company_photos;
        }

        /**
         * Boxed Booleans, so an absent key is null rather than false.
         */
        private  Boolean user_delivery ;
        private Boolean is_fav ;
        /**
         * skill_scopes, attachments and company_photos hold Gson's untyped elements. skills is
         * typed, so each of its elements must be a JSON string or a value Gson can read as one.
         */
        private  List<Object> skill_scopes;
        private List<String> skills;
        private List<Object> attachments;
        private List<Object> company_photos;
        // Gson may deliver these as Integer, Double or Float
        private  Object thumbnail_h;
        private  Object thumbnail_w;


        /**
         * Converts the raw thumbnail_w into an int by checking its runtime type. Example: Double
         * 320.0 gives 320, and Float 99.9f gives 99 because the cast truncates toward zero. A
         * Long, a numeric String such as "320", or any other type returns 0, the same as a missing
         * value.
         */
        public int getThumdWidth() {
            if (thumbnail_w == null) {
                return 0;
            }
            if (thumbnail_w instanceof Integer) {
                return (int) thumbnail_w;
            }
            if (thumbnail_w instanceof Double) {
                return (int) ((double) thumbnail_w);
            }
            if (thumbnail_w instanceof Float) {
                return (int) ((float) thumbnail_w);
            }
            return 0;
        }

        /**
         * Stores any Object unchanged. Only Integer, Double and Float values are read back by
         * getThumdWidth; anything else reads as 0. The JSON key is still thumbnail_w, whatever the
         * method name.
         */
        public void setThumdWidth(Object thumdWidth) {
            this.thumbnail_w = thumdWidth;
        }


        /**
         * Applies the same type checks as getThumdWidth to thumbnail_h. Example: Integer 180
         * returns 180, Double 180.7 returns 180, and null returns 0.
         */
        public int getThumdHeight() {
            if (thumbnail_h == null) {
                return 0;
            }
            if (thumbnail_h instanceof Integer) {
                return (int) thumbnail_h;
            }
            if (thumbnail_h instanceof Double) {
                return (int) ((double) thumbnail_h);
            }
            if (thumbnail_h instanceof Float) {
                return (int) ((float) thumbnail_h);
            }
            return 0;
        }

        public void setThumdHeight(Object thumdHeight) {
            this.thumbnail_h = thumdHeight;
        }

        public Integer getBelong() {
            return belong;
        }

        public void setBelong(Integer belong) {
            this.belong = belong;
        }

        private  Integer belong;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }


        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        /**
         * title is an Object, so it may be a String or a structured value depending on the
         * payload.
         */
        private Object title;
        private  String date ;
        private  String price ;


        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCompany() {
            // Unboxes company with null mapped to 0, so a payload without company and one with
            // company 0 look identical to callers.
            return company == null ? 0 : company;
        }

        /**
         * Takes a primitive int, so the field cannot be reset to null through this setter.
         */
        public void setCompany(int company) {
            this.company = company;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_uuid() {
            return company_uuid;
        }

        public void setCompany_uuid(String company_uuid) {
            this.company_uuid = company_uuid;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        /**
         * Boxed like max_salary, so it returns null when the key is missing. Unboxing the result
         * into an int would then throw a NullPointerException.
         */
        public Integer getMin_salary() {
            return min_salary;
        }

        public void setMin_salary(Integer min_salary) {
            this.min_salary = min_salary;
        }

        public Integer getMax_salary() {
            return max_salary;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public void setMax_salary(Integer max_salary) {
            this.max_salary = max_salary;
        }


        private String uuid;
        private Integer min_salary;
        private Integer max_salary;
        /**
         * Uses DataBean.LocationBean, the same class that OfferDetail.location points to.
         */
        private LocationBean location;


        private String file_url;
        private Integer attach_num;


        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public Long getStart_time() {
            return start_time;
        }

        public void setStart_time(Long start_time) {
            this.start_time = start_time;
        }

        public Long getClose_time() {
            return close_time;
        }

        public void setClose_time(Long close_time) {
            this.close_time = close_time;
        }

        /**
         * Returns the boxed field and may be null, while setDuration only takes a primitive int.
         */
        public Integer getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }



        private  String creator  ;
        private Long start_time ;
        private Integer duration;


        /**
         * The only use of T. Its runtime content depends on how the DataBean was built, not on the
         * T written at the use site.
         */
        private T detail;


        /**
         * Returns detail cast to T by erasure, so no check happens here. On a DataBean from
         * getData() the object is Gson's untyped form, and assigning it to a different concrete T
         * throws ClassCastException at the caller's assignment.
         */
        public T getDetail() {
            return detail;
        }

        public void setDetail(T detail) {
            this.detail = detail;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }
        private String room;


        public Integer getAudio_only() {
            return audio_only;
        }

        public void setAudio_only(Integer audio_only) {
            this.audio_only = audio_only;
        }

        private Integer audio_only; // 是否语音


        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public Integer getWidth() {
            // Applies the same conversion as getThumdWidth, but to width and boxed as Integer. It
            // never returns null, because null and unknown types both map to 0. Example: a JSON
            // 1080 read into this Object field arrives from Gson as Double 1080.0 by default and
            // comes back as 1080.
            if (width == null) {
                return 0;
            }
            if (width instanceof Integer) {
                return (Integer) width;
            }
            if (width instanceof Double) {
                return (int) ((double) width);
            }
            if (width instanceof Float) {
                return (int) ((float) width);
            }
            return 0;
        }

        public Integer getProgress() {
            // Maps a missing progress to 0, which getProgressString then treats as unknown.
            return progress == null ? 0 : progress;
        }

        /**
         * Maps the progress code to a fixed Chinese label: 1 means progress is normal, 2 means at
         * risk, 3 means out of control. Any other value returns an empty string, including the 0
         * that getProgress gives for null. Example: progress 4 returns "".
         */
        public String getProgressString() {
            int progress = getProgress();
            //1,2,3
            if (progress == 1) {
                return "进度正常";
            } else if (progress == 2) {
                return "存在风险";
            } else if (progress == 3) {
                return "进度失控";
            }
            return "";
        }
        public void setProgress(Integer progress) {
            this.progress = progress;
        }
        private Integer progress;

        /**
         * Stores an Integer box, which the Integer branch of getWidth returns directly.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Mirrors getWidth for height. Example: Float 480.5f returns 480, while a String "480"
         * returns 0.
         */
        public Integer getHeight() {
            if (height == null) {
                return 0;
            }
            if (height instanceof Integer) {
                return (Integer) height;
            }
            if (height instanceof Double) {
                return (int) ((double) height);
            }
            if (height instanceof Float) {
                return (int) ((float) height);
            }
            return 0;
        }

        public void setHeight(int height) {
            this.height = height;
        }



        /**
         * May return null. Callers that unbox the result into an int must check for null first.
         */
        public Integer getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }


        public String getFile_thumbnail() {
            return file_thumbnail;
        }

        public void setFile_thumbnail(String file_thumbnail) {
            this.file_thumbnail = file_thumbnail;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        /**
         * Plain text field, separate from Msg.default_content and push_content.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Returns the String keyword typed as Object, so callers need a cast or toString().
         * setKeyword takes a String.
         */
        public Object getKeyword() {
            return keyword;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public Object getCategory_text() {
            return category_text;
        }

        public void setCategory_text(Object category_text) {
            this.category_text = category_text;
        }

        /**
         * subject is a String field. slug, urgent, urgent_text and end_at nearby are Object and
         * keep Gson's untyped form.
         */
        public String getSubject() {
            return subject;
        }

        public Object getSlug() {
            return slug;
        }

        public void setSlug(Object slug) {
            this.slug = slug;
        }

        public Object getUrgent() {
            return urgent;
        }

        public void setUrgent(Object urgent) {
            this.urgent = urgent;
        }

        public Object getUrgent_text() {
            return urgent_text;
        }

        public void setUrgent_text(Object urgent_text) {
            this.urgent_text = urgent_text;
        }

        public Object getEnd_at() {
            return end_at;
        }

        public void setEnd_at(Object end_at) {
            this.end_at = end_at;
        }

        public Integer getComment_num() {
            return comment_num;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setComment_num(Integer comment_num) {
            this.comment_num = comment_num;
        }

        public Integer getAttach_num() {
            return attach_num;
        }

        public void setAttach_num(Integer attach_num) {
            this.attach_num = attach_num;
        }

        /**
         * Returns the live list of Tags. Entries are typed because the field declares List<Tags>.
         */
        public List<Tags> getTags() {
            return tags;
        }

        public void setTags(List<Tags> tags) {
            this.tags = tags;
        }

        private String subject;
        private String keyword;
        private Object category;
        private Object category_text;
        private Object slug;
        private Object urgent;
        private Object urgent_text;
        private Object end_at;
        private Integer comment_num;
        private String key_id;

        private List<Tags> tags;

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getDepart_id() {
            return depart_id;
        }

        public void setDepart_id(String depart_id) {
            this.depart_id = depart_id;
        }

        public String getDepart_name() {
            return depart_name;
        }

        public void setDepart_name(String depart_name) {
            this.depart_name = depart_name;
        }

        /**
         * total, rate and avg are Strings, so a numeric JSON value is kept as its text.
         * member_count is a boxed Integer, and start and end are boxed Longs.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public Integer getMember_count() {
            return member_count;
        }

        public void setMember_count(Integer member_count) {
            this.member_count = member_count;
        }

        public Long getStart() {
            return start;
        }

        public void setStart(Long start) {
            this.start = start;
        }

        public Long getEnd() {
            return end;
        }

        public void setEnd(Long end) {
            this.end = end;
        }

        /**
         * Returns the nested ActiveMember object, or null when the payload has no active_member
         * key.
         */
        public ActiveMember getActive_member() {
            return active_member;
        }

        public void setActive_member(ActiveMember active_member) {
            this.active_member = active_member;
        }

        private String project_name;
        private String depart_id;
        private String depart_name;
        private String total;
        private String avg;
        private Integer member_count;
        private Long start;
        private Long end;
        private ActiveMember active_member;

        @Override
        public String toString() {
            // Serializes this payload alone, including any nested original Msg and the detail
            // object. updateMsgData returns this string after patching file names.
            return GsonUtils.toJson(this);
        }

        /**
         * One tag entry. id and count are boxed, so absent keys read as null rather than 0.
         */
        public static class Tags {

            private String name;
            private Integer id;
            private String color;
            private Integer count;


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }


        }
        /**
         * rank is a boxed Integer here, while DataBean.rank is a String. The two are read
         * independently at their own nesting level.
         */
        public static class ActiveMember {

            private String name;
            /**
             * The tab before the semicolon is only whitespace and does not change the field name
             * Gson uses.
             */
            private String depart_id	;
            private String depart_name;
            private Integer rank;
            private String avg;
            private String rate;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDepart_id() {
                return depart_id;
            }

            public void setDepart_id(String depart_id) {
                this.depart_id = depart_id;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public void setDepart_name(String depart_name) {
                this.depart_name = depart_name;
            }



            public Integer getRank() {
                return rank;
            }

            public void setRank(Integer rank) {
                this.rank = rank;
            }

            public String getAvg() {
                return avg;
            }

            public void setAvg(String avg) {
                this.avg = avg;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }




        /**
         * location_id and pid are primitive ints that read 0 when absent. OfferDetail.location
         * reuses this class, but OfferBean declares its own LocationBean with the same four
         * fields.
         */
        public static class LocationBean {

            private int location_id;
            private String location_name;
            private String parent_name;
            private int pid;

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getParent_name() {
                return parent_name;
            }

            public void setParent_name(String parent_name) {
                this.parent_name = parent_name;
            }

            public int getLocation_id() {
                return location_id;
            }

            public void setLocation_id(int location_id) {
                this.location_id = location_id;
            }

            public String getLocation_name() {
                return location_name;
            }

            public void setLocation_name(String location_name) {
                this.location_name = location_name;
            }


        }

        /**
         * Every scalar here is a String, including duration and score, unlike DataBean.duration,
         * which is an Integer. Gson stores a JSON number for them as its text.
         */
        public static class OfferInterviewBean {

            private String duration;
            private String address;
            private OfferBean offer;
            private String position;
            private String real_name;
            private String phone;
            private String contact;
            private String imode;
            private String note;
            private String start_at;
            private String score;
            private DistributeBean distribute;
            private String exam_start;
            private String exam_end;
            private String interview_at;

            public String getExam_start() {
                return exam_start;
            }

            public void setExam_start(String exam_start) {
                this.exam_start = exam_start;
            }

            public String getExam_end() {
                return exam_end;
            }

            public void setExam_end(String exam_end) {
                this.exam_end = exam_end;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }



            public DistributeBean getDistribute() {
                return distribute;
            }

            public void setDistribute(DistributeBean distribute) {
                this.distribute = distribute;
            }


            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
            public String getStart_at() {
                return start_at;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }
            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getInterview_at() {
                return interview_at;
            }

            public void setInterview_at(String interview_at) {
                this.interview_at = interview_at;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }
            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getImode() {
                return imode;
            }

            public void setImode(String imode) {
                this.imode = imode;
            }
            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }
            public OfferBean getOffer() {
                return offer;
            }

            public void setOffer(OfferBean offer) {
                this.offer = offer;
            }



            /**
             * The five keys share the SingleBean shape, so each one reads its own count and point
             * pair.
             */
            public static class DistributeBean {
                /**
                 * single : {"count":6,"point":3}
                 * multi : {"count":6,"point":3}
                 * fill : {"count":6,"point":2}
                 * judgment : {"count":6,"point":1}
                 * essay : {"count":6,"point":1}
                 */

                private SingleBean single;
                private SingleBean multi;
                private SingleBean fill;
                private SingleBean judgment;
                private SingleBean essay;

                public SingleBean getSingle() {
                    return single;
                }

                public void setSingle(SingleBean single) {
                    this.single = single;
                }

                public SingleBean getMulti() {
                    return multi;
                }

                public void setMulti(SingleBean multi) {
                    this.multi = multi;
                }

                public SingleBean getFill() {
                    return fill;
                }

                public void setFill(SingleBean fill) {
                    this.fill = fill;
                }

                public SingleBean getJudgment() {
                    return judgment;
                }

                public void setJudgment(SingleBean judgment) {
                    this.judgment = judgment;
                }

                public SingleBean getEssay() {
                    return essay;
                }

                public void setEssay(SingleBean essay) {
                    this.essay = essay;
                }


                /**
                 * count and point are primitive ints; a missing key reads 0, and any value must
                 * fit in an int.
                 */
                public static class SingleBean {
                    /**
                     * count : 6
                     * point : 3
                     */

                    private int count;
                    private int point;

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public int getPoint() {
                        return point;
                    }

                    public void setPoint(int point) {
                        this.point = point;
                    }
                }
            }

            /**
             * Salaries are primitive ints here, so absent values read 0 instead of null. This
             * differs from DataBean's boxed Integers and OfferDetail's Strings.
             */
            public static class OfferBean {

                private String offer_name;
                private String offer_uuid;
                private int max_salary;
                private int min_salary;
                private String company_logo;
                private String company_name;
                private LocationBean location;

                public String getOffer_name() {
                    return offer_name;
                }

                public void setOffer_name(String offer_name) {
                    this.offer_name = offer_name;
                }

                public String getOffer_uuid() {
                    return offer_uuid;
                }

                public void setOffer_uuid(String offer_uuid) {
                    this.offer_uuid = offer_uuid;
                }

                public int getMax_salary() {
                    return max_salary;
                }

                public void setMax_salary(int max_salary) {
                    this.max_salary = max_salary;
                }

                public int getMin_salary() {
                    return min_salary;
                }

                public void setMin_salary(int min_salary) {
                    this.min_salary = min_salary;
                }

                public String getCompany_logo() {
                    return company_logo;
                }

                public void setCompany_logo(String company_logo) {
                    this.company_logo = company_logo;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public LocationBean getLocation() {
                    return location;
                }

                public void setLocation(LocationBean location) {
                    this.location = location;
                }

                /**
                 * A separate class from DataBean.LocationBean even though the fields match.
                 * Changing one does not change the other, and the two are not assignable to each
                 * other.
                 */
                public static class LocationBean {

                    private int location_id;
                    private String location_name;
                    private String parent_name;
                    private int pid;

                    public int getPid() {
                        return pid;
                    }

                    public void setPid(int pid) {
                        this.pid = pid;
                    }

                    public String getParent_name() {
                        return parent_name;
                    }

                    public void setParent_name(String parent_name) {
                        this.parent_name = parent_name;
                    }

                    public int getLocation_id() {
                        return location_id;
                    }

                    public void setLocation_id(int location_id) {
                        this.location_id = location_id;
                    }

                    public String getLocation_name() {
                        return location_name;
                    }

                    public void setLocation_name(String location_name) {
                        this.location_name = location_name;
                    }


                }
            }
        }

        /**
         * Almost every field is a String. The exceptions are hide_info (a boolean that reads false
         * when absent), last_edu and work_city (nested beans), and skills (a list).
         */
        public static class ResumeInfoBean {

            private String age;
            private String cellphone;
            private String degree;
            private String email;
            private String exper_year;
            private String exper_year_text;
            private String gender;
            private String gender_text;
            private String last_school;
            private String real_name;
            private String salary;
            private String source_company;
            private String source_company_uuid;
            private String source_company_text;
            private String job_status;
            private String job_intention;
            private String job_intention_text;

            public String getLast_school() {
                return last_school;
            }

            public void setLast_school(String last_school) {
                this.last_school = last_school;
            }

            public LastEduBean getLast_edu() {
                return last_edu;
            }

            /**
             * Parsed into LastEduBean, which uses int for its date-like fields.
             */
            private LastEduBean last_edu;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            private  String uuid;

            /**
             * Follows the JavaBean is- naming for a boolean. Gson still uses the field name
             * hide_info as the key.
             */
            public boolean isHide_info() {
                return hide_info;
            }

            public void setHide_info(boolean hide_info) {
                this.hide_info = hide_info;
            }

            private boolean hide_info;

            private WorkCityBean work_city;
            private String degree_text;
            private String avatar ;

            private List<String> skills;
            private String start_work_text;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getJob_intention_text() {
                return job_intention_text;
            }

            public void setJob_intention_text(String job_intention_text) {
                this.job_intention_text = job_intention_text;
            }

            public String getJob_intention() {
                return job_intention;
            }

            public void setJob_intention(String job_intention) {
                this.job_intention = job_intention;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getExper_year() {
                return exper_year;
            }

            public void setExper_year(String exper_year) {
                this.exper_year = exper_year;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getSource_company() {
                return source_company;
            }

            public void setSource_company(String source_company) {
                this.source_company = source_company;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getJob_status() {
                return job_status;
            }

            public void setJob_status(String job_status) {
                this.job_status = job_status;
            }

            public String getExper_year_text() {
                return exper_year_text;
            }

            public void setExper_year_text(String exper_year_text) {
                this.exper_year_text = exper_year_text;
            }

            public String getGender_text() {
                return gender_text;
            }

            public void setGender_text(String gender_text) {
                this.gender_text = gender_text;
            }

            public WorkCityBean getWork_city() {
                return work_city;
            }

            public void setWork_city(WorkCityBean work_city) {
                this.work_city = work_city;
            }


            public void setLast_edu(LastEduBean last_edu) {
                this.last_edu = last_edu;
            }


            public String getDegree_text() {
                return degree_text;
            }

            public void setDegree_text(String degree_text) {
                this.degree_text = degree_text;
            }

            public String getSource_company_text() {
                return source_company_text;
            }

            public void setSource_company_text(String source_company_text) {
                this.source_company_text = source_company_text;
            }

            public String getSource_company_uuid() {
                return source_company_uuid;
            }

            public void setSource_company_uuid(String source_company_uuid) {
                this.source_company_uuid = source_company_uuid;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getStart_work_text() {
                return start_work_text;
            }

            public void setStart_work_text(String start_work_text) {
                this.start_work_text = start_work_text;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public List<String> getSkills() {
                return skills;
            }

            public void setSkills(List<String> skills) {
                this.skills = skills;
            }



            /**
             * All date-like fields here are int. Their JSON values must be whole numbers that fit
             * in an int, or Gson cannot read them. school, area and job_school_type_txt are the
             * only Strings.
             */
            public static class LastEduBean {

                private int id;
                private int user;
                private int resume;
                private int start_at;
                private int end_at;
                private String school;
                private int degree;
                private String area;
                private int create_at;
                private int update_at;
                private int attachment;
                private int school_type;
                private String job_school_type_txt;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUser() {
                    return user;
                }

                public void setUser(int user) {
                    this.user = user;
                }

                public int getResume() {
                    return resume;
                }

                public void setResume(int resume) {
                    this.resume = resume;
                }

                public int getStart_at() {
                    return start_at;
                }

                public void setStart_at(int start_at) {
                    this.start_at = start_at;
                }

                public int getEnd_at() {
                    return end_at;
                }

                public void setEnd_at(int end_at) {
                    this.end_at = end_at;
                }

                public String getSchool() {
                    return school;
                }

                public void setSchool(String school) {
                    this.school = school;
                }

                public int getDegree() {
                    return degree;
                }

                public void setDegree(int degree) {
                    this.degree = degree;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public int getCreate_at() {
                    return create_at;
                }

                public void setCreate_at(int create_at) {
                    this.create_at = create_at;
                }

                public int getUpdate_at() {
                    return update_at;
                }

                public void setUpdate_at(int update_at) {
                    this.update_at = update_at;
                }

                public int getAttachment() {
                    return attachment;
                }

                public void setAttachment(int attachment) {
                    this.attachment = attachment;
                }

                public int getSchool_type() {
                    return school_type;
                }

                public void setSchool_type(int school_type) {
                    this.school_type = school_type;
                }

                public String getJob_school_type_txt() {
                    return job_school_type_txt;
                }

                public void setJob_school_type_txt(String job_school_type_txt) {
                    this.job_school_type_txt = job_school_type_txt;
                }
            }

            /**
             * Has the same four keys as LocationBean but is its own class; pid is declared between
             * the accessors, which does not affect mapping.
             */
            public static class WorkCityBean {

                private int location_id;
                private String location_name;
                private String parent_name;

                public int getPid() {
                    return pid;
                }

                public void setPid(int pid) {
                    this.pid = pid;
                }

                private int pid;

                public String getParent_name() {
                    return parent_name;
                }

                public void setParent_name(String parent_name) {
                    this.parent_name = parent_name;
                }

                public int getLocation_id() {
                    return location_id;
                }

                public void setLocation_id(int location_id) {
                    this.location_id = location_id;
                }

                public String getLocation_name() {
                    return location_name;
                }

                public void setLocation_name(String location_name) {
                    this.location_name = location_name;
                }


            }
        }

        /**
         * Keys are camelCase (cityCode, countyCode, provinceCode) and must match the JSON spelling
         * exactly, unlike the snake_case keys elsewhere.
         */
        public static class EntityLocationBean {

            private String cityCode;
            private String countyCode;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public void setCountyCode(String countyCode) {
                this.countyCode = countyCode;
            }

            private String provinceCode;


        }
        /**
         * pid and id are primitive ints that read 0 when absent. pname and name are Strings that
         * read null.
         */
        public static class JobTitleBean {
            private int pid;

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            private String pname;



            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }


            public void setName(String name) {
                this.name = name;
            }
            private int id;
            private String name;

        }


    }

    /**
     * Has the headimg, id, price, date and name keys that DataBean also declares. Passing it to
     * getData(Class) therefore reads just those values from the same payload JSON.
     */
    public static class ProjectDetail {

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        private String headimg;
        private  String id ;
        private  String price ;
        private  String date ;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



    }

    /**
     * max_salary and min_salary are Strings here, unlike DataBean's Integers. location reuses
     * DataBean.LocationBean.
     */
    public static class OfferDetail {

        private String name;
        private String uuid;
        private String max_salary;
        private String min_salary;
        private String company_logo;
        private String company_name;
        private DataBean.LocationBean location;
        private String creator;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMax_salary() {
            return max_salary;
        }

        public void setMax_salary(String max_salary) {
            this.max_salary = max_salary;
        }

        public String getMin_salary() {
            return min_salary;
        }

        public void setMin_salary(String min_salary) {
            this.min_salary = min_salary;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public DataBean.LocationBean getLocation() {
            return location;
        }

        public void setLocation(DataBean.LocationBean location) {
            this.location = location;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }




    }

    public static class ReplyInfo {

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        /**
         * A primitive int, so the value must fit in 32 bits and reads 0 when absent.
         */
        public int getLast_msg_time() {
            return last_msg_time;
        }

        public void setLast_msg_time(int last_msg_time) {
            this.last_msg_time = last_msg_time;
        }

        public int getReply_user_count() {
            return reply_user_count;
        }

        public void setReply_user_count(int reply_user_count) {
            this.reply_user_count = reply_user_count;
        }

        public List<UserInfosBean> getUser_infos() {
            return user_infos;
        }

        public void setUser_infos(List<UserInfosBean> user_infos) {
            this.user_infos = user_infos;
        }

        private int reply_count;
        private int last_msg_time;
        private int reply_user_count;
        private List<UserInfosBean> user_infos;

        @Override
        public @NonNull
        String toString() {
            return GsonUtils.toJson(this);
        }

        /**
         * One entry of user_infos; all three fields are Strings that read null when absent.
         */
        public static class UserInfosBean {

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String avatar;
            private String user_id;
            private String name;
        }
    }

    /**
     * stat is the only field with special handling; the other three are plain Strings.
     */
    public static class PostProgressDetails {
        private StatEntity stat;
        private String offer_uuid;
        private String offer_name;
        private String company_logo;
        public String getOffer_uuid() {
            return offer_uuid;
        }

        public void setOffer_uuid(String offer_uuid) {
            this.offer_uuid = offer_uuid;
        }

        public StatEntity getStat() {
            // The first call on a bean whose stat key was absent stores a new StatEntity with all
            // five counts at 0. Callers never get null, and later calls and serialization see that
            // same object. Calling setStat(null) makes the next call create a fresh one.
            if (stat == null) {
                stat = new StatEntity();
            }
            return stat;
        }

        public void setStat(StatEntity stat) {
            this.stat = stat;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public void setOffer_name(String offer_name) {
            this.offer_name = offer_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }


        /**
         * All five counts are primitive ints, so a fresh instance and a payload missing these keys
         * both report zeros.
         */
        public static class StatEntity {
            private int un_pick;
            private int un_exam;
            private int un_invite;
            private int un_offer;
            private int un_join;

            public int getUn_pick() {
                return un_pick;
            }

            public void setUn_pick(int un_pick) {
                this.un_pick = un_pick;
            }

            public int getUn_exam() {
                return un_exam;
            }

            public void setUn_exam(int un_exam) {
                this.un_exam = un_exam;
            }

            public int getUn_invite() {
                return un_invite;
            }

            public void setUn_invite(int un_invite) {
                this.un_invite = un_invite;
            }

            public int getUn_offer() {
                return un_offer;
            }

            public void setUn_offer(int un_offer) {
                this.un_offer = un_offer;
            }

            public int getUn_join() {
                return un_join;
            }

            public void setUn_join(int un_join) {
                this.un_join = un_join;
            }
        }
    }

    /**
     * Extra information attached next to the payload. updateMsgData reads file_name from here to
     * rename files in the payload.
     */
    public static class ExtraBean {

        private AtInfoBean at_info;
        /**
         * Declared as a concrete HashMap, so Gson builds one directly. updateMsgData treats the
         * keys as file ids and the values as the names to apply.
         */
        private HashMap<String, String> file_name;


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * A String status, separate from Msg.status, which is an int under the same key one level
         * up.
         */
        private String status;

        public AtInfoBean getAt_info() {
            return at_info;
        }

        public void setAt_info(AtInfoBean at_info) {
            this.at_info = at_info;
        }
        public HashMap<String, String> getFile_name() {
            return file_name;
        }

        public void setFile_name(HashMap<String, String> file_name) {
            this.file_name = file_name;
        }

        /**
         * targetIds is a list of Strings and is null when at_info carries no such key.
         */
        public static class AtInfoBean {
            public List<String> getTargetIds() {
                return targetIds;
            }

            public void setTargetIds(List<String> targetIds) {
                this.targetIds = targetIds;
            }

            private List<String> targetIds;

        }

    }

    /**
     * Compared with the exact string "send" in isSendMsg.
     */
    private String direction;
    /**
     * createat and sid are primitive longs, so missing keys read 0 and there is no null state.
     */
    private long createat;
    private String creator_id;

    private long sid;

    public String getRelated_conversation_id() {
        return related_conversation_id;
    }

    public void setRelated_conversation_id(String related_conversation_id) {
        this.related_conversation_id = related_conversation_id;
    }

    private String related_conversation_id;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        // The field is named Id with a capital letter, so the assignment needs no this. to tell it
        // apart from the parameter.
        Id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getReceiver_ids() {
        return receiver_ids;
    }

    public void setReceiver_ids(String receiver_ids) {
        this.receiver_ids = receiver_ids;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    private int read;

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getCreateat() {
        return createat;
    }

    public void setCreateat(long createat) {
        this.createat = createat;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }


    /**
     * Serializes data in whatever runtime form it has: a DataBean, Gson's map from a parsed Msg,
     * or another object given to setData. It returns an empty string for null. Both getData
     * overloads check for null first, so they never parse that empty string.
     */
    public String getDataString() {

        if (data != null) {
            return GsonUtils.toJson(data);
        }
        return "";
    }

    /**
     * Because it is transient, Gson neither writes it in toString nor fills it when reading a Msg.
     * A Msg parsed from JSON starts with it null, and the first getData() call builds it.
     */
    private transient DataBean mDataBean;

    /**
     * Parses data into a DataBean once and keeps it in mDataBean. Until setData() is called again,
     * and while data stays non-null, later calls return that same instance. data is declared
     * Object, so after Gson reads a Msg it holds
     * Gson's generic map rather than a DataBean. The JSON round trip through getDataString() is
     * what turns either form into a DataBean.
     */
    public DataBean getData() {
        if (data != null) {
            if (mDataBean != null) {
                return mDataBean;
            } else {
                // Each rebuild yields a new DataBean. Edits made to an earlier instance are lost
                // once setData() clears the cache and this line runs again.
                mDataBean = GsonUtils.fromJson(getDataString(), DataBean.class);
            }
        } else {
            // A null payload returns null without building or touching the cache.
            return null;
        }

        return mDataBean;
    }

    /**
     * Unlike getData(), this parses a new object on every call and caches nothing. Two calls
     * return two independent instances, and edits to either are not seen by getData(). Example:
     * getData(ProjectDetail.class) reads only headimg, id, price, date and name from the payload
     * JSON.
     */
    public <T> T getData(Class<T> gson) {
        if (data != null) {
            return GsonUtils.fromJson(getDataString(), gson);
        } else {
            return null;
        }
    }

    public void setData(Object data) {
        // Clearing the cache first makes the next getData() reparse the new value instead of
        // returning a DataBean built from the previous payload.
        mDataBean = null;
        if (data != null && data instanceof String) {
            // A String is parsed into a DataBean immediately, so data never holds raw text through
            // this setter. getDataString() later writes it as a JSON object, not a quoted string.
            this.data = GsonUtils.fromJson(data.toString(), DataBean.class);
        } else {
            // Any other object, including a DataBean, a map or null, is stored as given. null
            // makes both getData overloads return null.
            this.data = data;
        }
    }

    /**
     * Gson fills this field directly when parsing a Msg, without calling setData. The value is
     * then Gson's untyped form, and the cache in mDataBean is left as it was.
     */
    private Object data;


    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Typed as ExtraBean, so Gson builds it and its at_info and file_name contents directly.
     */
    private ExtraBean extra;

    public String getDefault_content() {
        return default_content;
    }

    public void setDefault_content(String default_content) {
        this.default_content = default_content;
    }

    private String default_content;

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    private int sequenceId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An int status on the message itself, separate from the String status in ExtraBean and
     * DataBean.
     */
    private int status;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    private String action;

    public String getCmd_msg_id() {
        return cmd_msg_id;
    }

    public void setCmd_msg_id(String cmd_msg_id) {
        this.cmd_msg_id = cmd_msg_id;
    }

    private String cmd_msg_id;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }


    /**
     * Declared by the IUser interface type, so the concrete object is whatever the caller sets.
     */
    private IUser targetUser;


    public IUser getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(IUser targetUser) {
        this.targetUser = targetUser;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    private String creator_name;

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    private String creator_avatar;

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    private String push_content;

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    /**
     * Boolean with the is- prefix, so the accessor reads isIs_starred; the JSON key is is_starred.
     */
    public boolean isIs_starred() {
        return is_starred;
    }

    public void setIs_starred(boolean is_starred) {
        this.is_starred = is_starred;
    }

    private String usergroup_id;
    private boolean is_starred;

    public String getConversation_name() {
        return conversation_name;
    }

    public void setConversation_name(String conversation_name) {
        this.conversation_name = conversation_name;
    }

    private String conversation_name;

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    private String thread_id;

    public Msg getRelated_msg() {
        return related_msg;
    }

    public void setRelated_msg(Msg related_msg) {
        this.related_msg = related_msg;
    }

    /**
     * Another full Msg. Its payload has its own lazy cache and is serialized along with this
     * message.
     */
    private Msg related_msg;
    private boolean is_add_thread;
    /**
     * Primitive int and boolean, so missing keys read 0 and false.
     */
    private int follow_thread_status;

    private ReplyInfo reply_info;

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    private String push_title;


    public ReplyInfo getReply_info() {
        return reply_info;
    }

    public void setReply_info(ReplyInfo reply_info) {
        this.reply_info = reply_info;
    }

    public int getFollow_thread_status() {
        return follow_thread_status;
    }

    public void setFollow_thread_status(int follow_thread_status) {
        this.follow_thread_status = follow_thread_status;
    }

    public boolean isIs_add_thread() {
        return is_add_thread;
    }

    public void setIs_add_thread(boolean is_add_thread) {
        this.is_add_thread = is_add_thread;
    }

    public boolean isSingleImageFile() {
        // True only when the payload has a files list of exactly one entry whose type equals
        // "image". A null list, an empty list, two images or a null type all give false. After the
        // first call, getData() returns the cached DataBean, so the repeated calls parse at most
        // once.
        return getData() != null && getData().getFiles() != null
                && getData().getFiles().size() == 1
                && "image".equals(((MultiFileBean) getData().getFiles().get(0)).getType());
    }

    public boolean isSingleVideoFile() {
        // Same test with "video". A single-file message satisfies at most one of isSingleImageFile
        // and isSingleVideoFile.
        return getData() != null && getData().getFiles() != null
                && getData().getFiles().size() == 1
                && "video".equals(((MultiFileBean) getData().getFiles().get(0)).getType());
    }

    /**
     * Copies names from extra.file_name onto the cached payload and returns the patched payload's
     * JSON, or an empty string when nothing applies. With a files list, each entry whose non-empty
     * file_id is a key in the map takes that name. Without a list, the DataBean's own file_id and
     * file_name fields are used instead. The changes stay on mDataBean, so later getData() calls
     * see them while data is unchanged.
     */
    public String updateMsgData() {
        // Needs a payload, an extra and a name map; if any one is missing, nothing is renamed and
        // "" is returned.
        if (getData() == null || getExtra() == null  || getExtra().getFile_name() == null) {
            return "";
        }
        DataBean dataBean = getData();
        if (dataBean == null)
            return "";
        Map<String, String> fileNameMap = getExtra().getFile_name();
        List<MultiFileBean> files = dataBean.getFiles();
        if (files != null) {
            // Example: files [{file_id:"a"},{file_id:""}] with map {a:"x.pdf"} renames only the
            // first entry. TextUtils.isEmpty skips the empty id and would skip a null id too.
            for (MultiFileBean file : files) {
                if (file != null && !TextUtils.isEmpty(file.getFile_id())) {
                    String file_id = file.getFile_id();
                    // Checked with containsKey, so a key that maps to null still sets the name to
                    // null.
                    if (fileNameMap.containsKey(file_id)) {
                        file.setFile_name(fileNameMap.get(file_id));
                    }
                }
            }
            // Returned whenever the list exists, even if it is empty or no id matched, so callers
            // get JSON rather than "" in that case.
            return dataBean.toString();
        } else {
            // Reached only when files is null. A missing or unmatched file_id falls through to the
            // final empty string.
            if (!TextUtils.isEmpty(dataBean.getFile_id()) && fileNameMap.containsKey(dataBean.getFile_id())) {
                dataBean.setFile_name(fileNameMap.get(dataBean.getFile_id()));

                return dataBean.toString();
            }
        }
        return "";
    }

    /**
     * 是否是自己和自己聊天
     *
     * @return
     */
    public boolean isSelfChat() {
        // conversation_type defaults to 0 when the JSON lacks the key, so such a message also
        // reports true here.
        return conversation_type == 0;
    }


    public boolean isSendMsg() {
        // Calling equals on the literal means a null direction gives false. The match is
        // case-sensitive, so "Send" also gives false.
        return "send".equals(getDirection());
    }


    /**
     * Implements Serializable, so Java serialization can write it. It is also the element type
     * Gson builds for DataBean.files.
     */
    public static class MultiFileBean implements Serializable {
        /**
         * Fixing the id keeps earlier Java-serialized instances readable after compatible changes.
         * Changing the value makes those forms fail with InvalidClassException.
         */
        private static final long serialVersionUID = 6337183318494935440L;

        private String type;
        private String file_url;
        private String file_id;
        private String file_name;
        private String oss_name;
        private String thumbnail;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        private String deviceId;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        private int duration;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        private int index;

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        private String creator_name;


        /**
         * creatat and file_size are primitive ints, so their JSON values must fit in 32 bits and
         * read 0 when absent.
         */
        public int getCreatat() {
            return creatat;
        }

        public void setCreatat(int creatat) {
            this.creatat = creatat;
        }

        private int creatat;

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        private int file_size;

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        private String file_type;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public boolean isIs_favor() {
            return is_favor;
        }

        public void setIs_favor(boolean is_favor) {
            this.is_favor = is_favor;
        }

        private boolean is_favor;

        public String getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        private String creator_id;

        public String getCreator_avatar() {
            return creator_avatar;
        }

        public void setCreator_avatar(String creator_avatar) {
            this.creator_avatar = creator_avatar;
        }

        private String creator_avatar;

        public int getFile_w() {
            return file_w;
        }

        public void setFile_w(int file_w) {
            this.file_w = file_w;
        }

        public int getFile_h() {
            return file_h;
        }

        public void setFile_h(int file_h) {
            this.file_h = file_h;
        }

        private int file_w;
        private int file_h;
        /**
         * width and height default to 0, which getWidth and getHeight treat as unset and replace
         * with a fallback.
         */
        private int width;
        private int height;
        private int size;


        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * The initializer runs because the class has a no-argument constructor, so Gson leaves
         * false in place when the key is absent. The field is not transient, so Gson and Java
         * serialization both write it out.
         */
        private boolean isSelected = false;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        private String filePath;

        public boolean isUpToOssSuccess() {
            return isUpToOssSuccess;
        }

        public void setUpToOssSuccess(boolean upToOssSuccess) {
            isUpToOssSuccess = upToOssSuccess;
        }

        /**
         * Same as isSelected: it starts false and is included whenever the bean is serialized.
         */
        private boolean isUpToOssSuccess = false;


        public int getThumbnail_w() {
            return thumbnail_w;
        }

        public void setThumbnail_w(int thumbnail_w) {
            this.thumbnail_w = thumbnail_w;
        }

        public int getThumbnail_h() {
            return thumbnail_h;
        }

        public void setThumbnail_h(int thumbnail_h) {
            this.thumbnail_h = thumbnail_h;
        }

        /**
         * Primitive ints here, unlike DataBean's Object thumbnail_w and thumbnail_h, so no runtime
         * type conversion is needed.
         */
        private int thumbnail_w;
        private int thumbnail_h;
        private String thumbnail_url;

        public String getOss_name() {
            return oss_name;
        }

        public void setOss_name(String oss_name) {
            this.oss_name = oss_name;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }


        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }


        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        // Falls back to the file size, then to 200
        public int getWidth() {
            // Example: width 0 and file_w 640 gives 640; width 0 and file_w 0 gives 200; width 300
            // gives 300 whatever file_w holds. Only exactly 0 triggers the fallback, so a negative
            // width is returned as it is.
            return width == 0 ? (file_w == 0 ? 200 : file_w) : width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            // Applies the same fallback to height through file_h. A bean with no size information
            // reports 200 for both getWidth and getHeight.
            return height == 0 ? (file_h == 0 ? 200 : file_h) : height;
        }

        public void setHeight(int height) {
            this.height = height;
        }


    }
}
