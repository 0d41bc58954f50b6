// Stand-in API server (see ApiServer): everything it knows, in memory, loaded from seed.json.
//
// The fields below are seed.json's top-level keys (Gson fills them). An area that keeps its own data
// (the spot market, the account screens) puts it under its own key in seed.json and reads it with
// part("spot", SpotData.class): parsed once per reset, then kept and changed in memory.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    public static class User {
        public String userid;
        public String username;
        public String passwd;
        /** 1: the password must be changed after login (user_login answers changepwd 1). */
        public int changepwd;
        public String mobile = "";
        public String idno = "";
        public String brokerid = "";
        /** The mall (订货) account, userinfo_query. */
        public Fund fund = new Fund();
    }

    /** Mall account amounts: avaifund (MyBalanceResponse), and the margin held for deals. */
    public static class Fund {
        public double avaifund;
        public double margin;
    }

    public static class Breed {
        public String breedid;
        public String breedname;
    }

    /** A mall good; fee and margin are per unit, for the buying and the selling side. */
    public static class Good {
        public String goodid;
        public String goodname;
        public String breedid;
        public String unit;
        /** Listing date, the "new" sort of goods_query. */
        public String listdate;
        public String impdate;
        public String delivdate;
        public String dlvaddr;
        public String dlvscale;
        public List<String> pics = new ArrayList<>();
        public String detailpic;
        public double feebuy;
        public double feesell;
        public double marginbuy;
        public double marginsell;
        public double pricemove;
        public int qtymove;
    }

    /** A mall offer (要约): bos 1 = buy offer (求购), 2 = sell offer (销售). */
    public static class Offer {
        public String orderno;
        public String userid;
        public String goodid;
        public int bos;
        public double price;
        public int quant;
        /** Quantity already dealt (coquant). */
        public int dealt;
        public String time;
        /** OPEN, PART, DONE or CANCELLED. */
        public String state = OPEN;

        public int left() {
            return quant - dealt;
        }

        public boolean inBook() {
            return (OPEN.equals(state) || PART.equals(state)) && left() > 0;
        }
    }

    public static final String OPEN = "未成交";
    public static final String PART = "部分成交";
    public static final String DONE = "全部成交";
    public static final String CANCELLED = "已撤销";

    /** A mall deal: one side took the other's offer (orderno) at the offer's price. */
    public static class Deal {
        public String dealid;
        public String goodid;
        public double price;
        public int quant;
        public String time;
        public String buyer;
        public String seller;
        public String orderno;
    }

    public static class News {
        public String infoid;
        /** "sace" (公告) or "event" (动态). */
        public String type;
        public String title;
        public String date;
        /** 1 置顶, 2 必读, 3 重要. */
        public int important;
        public String h5url;
        public String body;
    }

    public static class Banner {
        public String url;
        public String href;
    }

    public static class City {
        public String areaid;
        public String areaname;
    }

    public static class Broker {
        public String brokerid;
        public String brokername;
        public String areaid;
    }

    public static class Bank {
        public String bankid;
        public String bankname;
    }

    public static class Warehouse {
        public String houseid;
        public String housename;
    }

    /** A small HTML page served at path (rules pages, the bank pages). */
    public static class Page {
        public String path;
        public String title;
        public String body;
    }

    public static class Session {
        public final String id;
        public final String userid;
        public final int kind;

        Session(String id, String userid, int kind) {
            this.id = id;
            this.userid = userid;
            this.kind = kind;
        }
    }

    public List<User> users = new ArrayList<>();
    public List<Breed> breeds = new ArrayList<>();
    public List<Good> goods = new ArrayList<>();
    public List<Offer> offers = new ArrayList<>();
    public List<Deal> deals = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public String loadingimg;
    public String pinganbind;
    public List<City> cities = new ArrayList<>();
    public List<Broker> brokers = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();
    public List<Warehouse> warehouses = new ArrayList<>();
    public List<Page> pages = new ArrayList<>();

    /** The seed as read, for part(). */
    public transient JsonObject seed;
    public transient File dir;
    public transient Map<String, Session> sessions;
    private transient Map<String, Object> parts;
    private transient int serial;

    public static State load(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
            State st = new Gson().fromJson(seed, State.class);
            st.seed = seed;
            st.dir = file.getAbsoluteFile().getParentFile();
            st.sessions = new HashMap<>();
            st.parts = new HashMap<>();
            return st;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed file " + file.getAbsolutePath(), e);
        }
    }

    /** An area's own data: seed key name parsed into type on first use after a reset, then kept. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T part(String name, Class<T> type) {
        Object p = parts.get(name);
        if (p == null) {
            JsonElement section = seed.get(name);
            p = new Gson().fromJson(section == null ? new JsonObject() : section, type);
            parts.put(name, p);
        }
        return (T) p;
    }

    /** Starts a session of kind 1, 2 or 3 for the user; the id is s{kind}-{userid}-{serial}. */
    public String login(User user, int kind) {
        Session s = new Session("s" + kind + "-" + user.userid + "-" + (++serial), user.userid, kind);
        sessions.put(s.id, s);
        return s.id;
    }

    public User user(String userid) {
        for (User u : users) {
            if (u.userid.equals(userid)) {
                return u;
            }
        }
        return null;
    }

    public Good good(String goodid) {
        for (Good g : goods) {
            if (g.goodid.equals(goodid)) {
                return g;
            }
        }
        return null;
    }

    public Offer offer(String orderno) {
        for (Offer o : offers) {
            if (o.orderno.equals(orderno)) {
                return o;
            }
        }
        return null;
    }

    /** The next number after the largest numeric id in ids (start if none). */
    public static String nextId(List<String> ids, long start) {
        long max = start - 1;
        for (String id : ids) {
            try {
                max = Math.max(max, Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return Long.toString(max + 1);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
