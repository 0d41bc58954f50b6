// Stand-in API server (see ApiServer): one request, its parameters and the state it acts on.
package apiserver;

import java.util.Map;

public class Call {
    public final String path;
    public final Map<String, String> params;
    /** Path segments after the registered prefix, e.g. {"sace", "2"} for /api/getinfolist/sace/2. */
    public String[] rest = new String[0];
    public State state;

    Call(String path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }

    /** The trimmed parameter, "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The parameter, or a refusal with the given message when it is absent or empty. */
    public String required(String name, String info) {
        String v = param(name);
        if (v.isEmpty()) {
            throw ApiError.refuse(info);
        }
        return v;
    }

    /** The parameter as an int, or def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The 1-based page number (pageno), or 0 (all rows) when not sent. */
    public int pageno() {
        return param("pageno").isEmpty() ? 0 : Math.max(1, intParam("pageno", 1));
    }

    /**
     * The user of sessid = a session of one of the given kinds (1 user_login, 2 a_user_login,
     * 3 a_userholdlogin) whose user is the userid sent (if sent); status -1 otherwise.
     */
    public State.User user(int... kinds) {
        State.Session s = state.sessions.get(param("sessid"));
        boolean kindOk = false;
        for (int k : kinds) {
            kindOk |= s != null && s.kind == k;
        }
        if (!kindOk || (!param("userid").isEmpty() && !param("userid").equals(s.userid))) {
            throw new ApiError(ApiError.SESSION_EXPIRED, "登录已失效，请重新登录");
        }
        return state.user(s.userid);
    }
}
