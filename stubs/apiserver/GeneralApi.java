// Stand-in API server (see ApiServer): start-up, news, login, password, registration, pages and images.
package apiserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.ok;

public class GeneralApi {
    static void register(ApiServer s) {
        s.path("/api/getLoadingImg", c -> data(obj("url", c.state.loadingimg)));
        s.path("/api/getBanner", GeneralApi::banners);
        s.path("/api/getindexinfo", GeneralApi::indexInfo);
        s.path("/api/getinfolist", GeneralApi::infoList);
        s.path("/api/getPinganBind", c -> data(obj("url", c.state.pinganbind)));
        s.path("/api/getWh", GeneralApi::warehouses);
        s.method("user_login", c -> login(c, 1));
        s.method("a_user_login", c -> login(c, 2));
        s.method("a_userholdlogin", c -> login(c, 3));
        s.method("changepwd_query", GeneralApi::changePwd);
        s.method("brokerregion_query", GeneralApi::cities);
        s.method("broker_query", GeneralApi::brokers);
        s.method("bank_query", GeneralApi::banks);
        s.method("userreg_query", c -> register(c, false));
        s.method("orgreg_query", c -> register(c, true));
        s.path("/img", GeneralApi::image);
        s.path("/news", GeneralApi::newsPage);
        s.path("/getrules", GeneralApi::page);
        s.path("/page", GeneralApi::page);
    }

    static JsonObject data(Object data) {
        return obj("status", 1, "info", "", "data", data);
    }

    static Object banners(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Banner b : c.state.banners) {
            rows.add(obj("url", b.url, "href", b.href == null ? "" : b.href));
        }
        return data(ApiServer.array(rows));
    }

    /** News of one type: 置顶 (important 1) first, then newest first. */
    static List<JsonObject> news(State st, String type) {
        List<State.News> list = new ArrayList<>();
        for (State.News n : st.news) {
            if (n.type.equals(type)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparing((State.News n) -> n.important == 1 ? 0 : 1)
                .thenComparing(n -> n.date, Comparator.reverseOrder()));
        List<JsonObject> rows = new ArrayList<>();
        for (State.News n : list) {
            rows.add(obj("infoid", n.infoid, "title", n.title, "date", n.date, "h5url", n.h5url,
                    "important", n.important));
        }
        return rows;
    }

    /** The first five of each type, at the top level. */
    static Object indexInfo(Call c) {
        List<JsonObject> sace = news(c.state, "sace");
        List<JsonObject> event = news(c.state, "event");
        return obj("status", 1, "info", "", "sace", ApiServer.array(sace.subList(0, Math.min(5, sace.size()))),
                "event", ApiServer.array(event.subList(0, Math.min(5, event.size()))));
    }

    /** /api/getinfolist/{sace|event}/{page}, 10 a page. */
    static Object infoList(Call c) {
        if (c.rest.length != 2 || !(c.rest[0].equals("sace") || c.rest[0].equals("event"))) {
            throw ApiError.refuse("没有这个资讯类别");
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.rest[1]));
        } catch (NumberFormatException e) {
            page = 1;
        }
        return ApiServer.page(news(c.state, c.rest[0]), page);
    }

    static Object warehouses(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Warehouse w : c.state.warehouses) {
            rows.add(obj("houseid", w.houseid, "housename", w.housename));
        }
        return data(ApiServer.array(rows));
    }

    static State.User checkPassword(Call c) {
        String userid = c.required("userid", "请输入注册账号");
        State.User u = c.state.user(userid);
        if (u == null || !u.passwd.equals(c.param("passwd"))) {
            throw ApiError.refuse("账号或密码错误");
        }
        return u;
    }

    /** 1 user_login {sessionid, changepwd}; 2 a_user_login, 3 a_userholdlogin {sessid, userid, username}. */
    static Object login(Call c, int kind) {
        State.User u = checkPassword(c);
        String session = c.state.login(u, kind);
        if (kind == 1) {
            return obj("status", 1, "info", u.changepwd == 1 ? "首次登录，请修改初始密码" : "登录成功",
                    "sessionid", session, "changepwd", u.changepwd);
        }
        return obj("status", 1, "info", "登录成功", "sessid", session, "userid", u.userid, "username", u.username);
    }

    static Object changePwd(Call c) {
        State.User u = c.user(1);
        String oldpwd = c.required("oldpwd", "请输入旧密码");
        String newpwd = c.required("newpwd", "请输入新密码");
        if (!u.passwd.equals(oldpwd)) {
            throw ApiError.refuse("旧密码错误");
        }
        u.passwd = newpwd;
        u.changepwd = 0;
        return ok("密码修改成功");
    }

    static Object cities(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.City a : c.state.cities) {
            rows.add(obj("areaid", a.areaid, "areaname", a.areaname));
        }
        return data(ApiServer.array(rows));
    }

    static State.City city(State st, String areaid) {
        for (State.City a : st.cities) {
            if (a.areaid.equals(areaid)) {
                return a;
            }
        }
        return null;
    }

    static Object brokers(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Broker b : c.state.brokers) {
            if (b.areaid.equals(c.param("areaid"))) {
                rows.add(obj("brokerid", b.brokerid, "brokername", b.brokername,
                        "areaname", city(c.state, b.areaid).areaname));
            }
        }
        return ApiServer.page(rows, 0);
    }

    static Object banks(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Bank b : c.state.banks) {
            rows.add(obj("bankid", b.bankid, "bankname", b.bankname));
        }
        return data(ApiServer.array(rows));
    }

    /** userreg_query (person) / orgreg_query (company): a new account id and a six-digit initial password. */
    static Object register(Call c, boolean org) {
        String name = org ? c.required("corpname", "请输入企业名称") : c.required("name", "请输入姓名");
        if (org) {
            c.required("tradeno", "请输入营业执照代码");
            c.required("name", "请输入法定代表人");
            c.required("pname", "请输入指定业务办理人");
        }
        String mobile = c.required("mobile", "请输入手机号码");
        String idno = c.required("idno", "请输入身份证号码");
        String bankid = c.required("bankid", "请选择结算银行");
        c.required("account", "请输入银行账户");
        c.required("addr", "请输入详细住址");
        String brokerid = c.required("brokerid", "请选择经纪会员");
        boolean bankOk = false;
        for (State.Bank b : c.state.banks) {
            bankOk |= b.bankid.equals(bankid);
        }
        boolean brokerOk = false;
        for (State.Broker b : c.state.brokers) {
            brokerOk |= b.brokerid.equals(brokerid);
        }
        if (!bankOk || !brokerOk) {
            throw ApiError.refuse(bankOk ? "经纪会员不存在" : "结算银行不存在");
        }
        List<String> ids = new ArrayList<>();
        for (State.User u : c.state.users) {
            if (u.idno.equals(idno)) {
                throw ApiError.refuse("该证件号码已开户");
            }
            ids.add(u.userid);
        }
        State.User u = new State.User();
        u.userid = State.nextId(ids, 10001);
        u.passwd = String.format("%06d", new Random(Long.parseLong(u.userid)).nextInt(1000000));
        u.username = name;
        u.changepwd = 1;
        u.mobile = mobile;
        u.idno = idno;
        u.brokerid = brokerid;
        c.state.users.add(u);
        JsonObject reply = data(obj("userid", u.userid, "passwd", u.passwd));
        reply.addProperty("info", "开户成功");
        return reply;
    }

    /** /img/{name}: a file from img/ beside the seed. */
    static Object image(Call c) throws Exception {
        File f = new File(new File(c.state.dir, "img"), c.rest.length == 1 ? c.rest[0] : "");
        if (c.rest.length != 1 || c.rest[0].startsWith(".") || !f.isFile()) {
            return ApiServer.Reply.notFound();
        }
        String type = f.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
        return new ApiServer.Reply(200, type, Files.readAllBytes(f.toPath()));
    }

    /** /news/{infoid}: the article a news row links to. */
    static Object newsPage(Call c) {
        for (State.News n : c.state.news) {
            if (c.rest.length == 1 && n.infoid.equals(c.rest[0])) {
                return ApiServer.Reply.html(n.title, "<p>" + n.date + "</p><p>" + n.body + "</p>");
            }
        }
        return ApiServer.Reply.notFound();
    }

    /** Pages listed in the seed by path: /getrules/N (also under api.exchange.example), /page/... */
    static Object page(Call c) {
        for (State.Page p : c.state.pages) {
            if (p.path.equals(c.path)) {
                return ApiServer.Reply.html(p.title, p.body);
            }
        }
        return ApiServer.Reply.notFound();
    }
}
