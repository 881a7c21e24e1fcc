package k.b.a.a.k;

import java.util.HashMap;
import java.util.Map;

import app.core.common.util.UserManager;

/**
 * The parameters every plain HTTP request carries: the signed-in user's token and huid.
 */
public class CommonParams {
    public static Map<String, String> get() {
        // A new map on each call, so a caller may add to it.
        Map<String, String> params = new HashMap<>();
        // Values go in as UserManager returns them; a HashMap also accepts null.
        params.put("token", UserManager.get().getToken());
        params.put("huid", UserManager.get().getHuid());
        return params;
    }
}
