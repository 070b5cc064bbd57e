/*
 * Keeps the current user in a process-wide singleton and mirrors the user's fields into
 * PreferenceHelper so they outlive the process. saveUser marks the session logged in and stores
 * the login fields and token; updateUser refreshes profile and institution fields; clearUser
 * resets memory and the stored keys. When a user field is empty, as after a restart, its getter
 * reloads it from preferences and caches it on the user object. The token is always read from
 * preferences.
 */
package com.symerex.bayininstitution.common.navigation;

import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.shop.model.StudentInformationModel;
import com.symerex.bayininstitution.module.user.model.TaskModel;

import java.util.List;

public class UserSession {

    /**
     * Set only by saveUser and cleared by clearUser; it is not restored from preferences, so it
     * starts false in a new process.
     */
    private boolean loggedIn;

    private UserModel user = new UserModel();

    public boolean isLoggedIn() {
        return loggedIn;
    }

    private List<TaskModel> tasks;

    public List<TaskModel> getTasks() {
        return tasks;
    }

    private String token;

    public String getToken() {
        return getValidToken();
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String schoolName;

    /** The name of the user's school, as the school tab's answer gives it (TAB_name). */
    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    private static UserSession instance;

    /**
     * The whole check runs under the class lock, so concurrent first calls share one instance.
     */
    public static final UserSession getInstance() {

        synchronized (UserSession.class) {
            if (instance == null) {
                instance = new UserSession();
            }
            return instance;
        }
    }



    /**
     * user must be non-null; its token is stored under sessionIdKey, which getToken reads back.
     */
    public void saveUser(UserModel user) {
        this.user = user;
        this.loggedIn = true;
        PreferenceHelper.getInstance().putString(Constants.userIdKey, this.user.id);
        PreferenceHelper.getInstance().putString(Constants.userNameKey, this.user.nickname);
        PreferenceHelper.getInstance().putString(Constants.userHeadKey, this.user.avatar_img);
        PreferenceHelper.getInstance().putString(Constants.userPhoneKey, this.user.telephone);
        PreferenceHelper.getInstance().putString(Constants.sessionIdKey, this.user.token);
    }

    /**
     * Leaves loggedIn, the id and the token unchanged, but also stores the institution id,
     * verification flag and tags.
     */
    public void updateUser(UserModel user) {
        this.user = user;
        PreferenceHelper.getInstance().putString(Constants.userNameKey, user.nickname);
        PreferenceHelper.getInstance().putString(Constants.userHeadKey, user.avatar_img);
        PreferenceHelper.getInstance().putString(Constants.userPhoneKey, user.telephone);
        PreferenceHelper.getInstance().putString(Constants.insIdKey, user.ins_id);
        PreferenceHelper.getInstance().putString(Constants.insVerifyKey, user.is_verify);
        PreferenceHelper.getInstance().putString(Constants.insTagKey, user.institutiontags);
    }

    public UserModel getUser() {
        return user;
    }

    /**
     * Afterwards the getters find empty fields, fall back to the emptied preferences and return
     * empty strings; the three unread counters become zero.
     */
    public void clearUser() {
        this.user = new UserModel();
        this.loggedIn = false;
        PreferenceHelper.getInstance().putString(Constants.userIdKey, "");
        PreferenceHelper.getInstance().putString(Constants.userNameKey, "");
        PreferenceHelper.getInstance().putString(Constants.userPhoneKey, "");
        PreferenceHelper.getInstance().putString(Constants.sessionIdKey, "");
        PreferenceHelper.getInstance().putString(Constants.insIdKey, "");
        PreferenceHelper.getInstance().putString(Constants.insVerifyKey, "");
        PreferenceHelper.getInstance().putString(Constants.insTagKey, "");
        PreferenceHelper.getInstance().putInt("unread_msg_system", 0);
        PreferenceHelper.getInstance().putInt("unread_msg_trade", 0);
        PreferenceHelper.getInstance().putInt("unread_msg_school", 0);
    }

    /**
     * Writes only to preference keys; the in-memory user is not changed.
     */
    public void saveStudentInfo(StudentInformationModel info) {
        PreferenceHelper.getInstance().putString(Constants.nicknameKey, info.title);
        PreferenceHelper.getInstance().putString(Constants.ageNumKey, info.age_num);
        PreferenceHelper.getInstance().putString(Constants.sexIdKey, info.sex_id);
        PreferenceHelper.getInstance().putString(Constants.telephoneKey, info.telephone);
        PreferenceHelper.getInstance().putString(Constants.noteTextKey, info.note_texta);
        PreferenceHelper.getInstance().putString(Constants.xuexijichuIdKey, info.xuexijichu_id);
    }


    public String getId() {
        // Example: after a restart user.id is empty, so a stored id such as "42" is read once and
        // copied into user.id, and later calls skip preferences; the getters below work the same
        // way.
        if(StringUtils.isEmpty(user.id)){
            user.id = PreferenceHelper.getInstance().getString(Constants.userIdKey,"");
        }
        return user.id;
    }

    public String getAvatarImg() {
        if(StringUtils.isEmpty(user.avatar_img)){
            user.avatar_img = PreferenceHelper.getInstance().getString(Constants.userHeadKey,"");
        }
        return user.avatar_img;
    }

    public String getNickname() {
        if(StringUtils.isEmpty(user.nickname)){
            user.nickname = PreferenceHelper.getInstance().getString(Constants.userNameKey,"");
        }
        return user.nickname;
    }

    public String getInstitutionTags() {
        if(StringUtils.isEmpty(user.institutiontags)){
            user.institutiontags = PreferenceHelper.getInstance().getString(Constants.insTagKey,"");
        }
        return user.institutiontags;
    }

    public String getInsId() {
        if(StringUtils.isEmpty(user.ins_id)){
            user.ins_id = PreferenceHelper.getInstance().getString(Constants.insIdKey,"");
        }
        return user.ins_id;
    }

    public String getTelephone() {
        if (StringUtils.isEmpty(user.telephone)) {
            user.telephone = PreferenceHelper.getInstance().getString(Constants.userPhoneKey, "");
        }
        return user.telephone;
    }


    public String getValidToken() {
        // Returns the stored token when it is not empty, and an empty string otherwise.
        if (StringUtils.isNotEmpty(PreferenceHelper.getInstance().getString(Constants.sessionIdKey, ""))) {
            return PreferenceHelper.getInstance().getString(Constants.sessionIdKey, "");
        }
        return "";
    }

}
