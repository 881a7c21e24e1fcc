package app.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;

/**
 * The signed-in user, read from the "user" settings that sign-in writes: token, userType, huid and
 * userInfo (the user's JSON). No token means nobody is signed in.
 */
public class UserManager {
    public static final String PREFS = "user";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager get() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The preferences are read again on each call, so values written by sign-in or sign-out
        // are seen at once.
        return AppManager.getAppManager().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Empty, not null, when no token is stored.
        return prefs().getString("token", "");
    }

    public int getUserType() {
        // 0 when no type is stored.
        return prefs().getInt("userType", 0);
    }

    public String getHuid() {
        return prefs().getString("huid", "");
    }

    public UserInfoBean getUserInfoBean() {
        // Gson returns null for a null string, so a missing userInfo gives an empty bean, never
        // null.
        UserInfoBean bean = new Gson().fromJson(prefs().getString("userInfo", null), UserInfoBean.class);
        return bean != null ? bean : new UserInfoBean();
    }

    public boolean isLogin() {
        // Signed in means only that the token is non-empty. userInfo is not looked at.
        return !TextUtils.isEmpty(getToken());
    }
}
