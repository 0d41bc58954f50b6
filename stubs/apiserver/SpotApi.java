// Stand-in API server (see ApiServer): the spot market (挂牌交易) a_* actions, the account's spot side included.
//
// Every figure is worked out from SpotData on each call: a good's quote from its deals of the trading
// day (the date of the latest deal in the market) and its open orders; a user's money and holdings
// from the seed amounts, the deals the user was in and what the user's open orders freeze.
package apiserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.ok;

/**
 * Binds thirteen a_* action names to static handlers through register, and each handler reads the
 * "spot" part of the call's State. The read handlers build a new Quote or Account on every
 * request, so no figure is kept between calls. userOrder only adds an Offer to the book once it
 * passes the price-limit and cover checks; it does not match the new order against the book. Deals
 * come only from userBargain, which fills part or all of one chosen order at that order's price.
 * cancelOrder just marks the order cancelled, so the next Account no longer counts what the order
 * froze.
 */
public class SpotApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer s) {
        s.method("a_market", SpotApi::market);
        s.method("a_gooddetail", SpotApi::goodDetail);
        s.method("a_getgoodbs5", SpotApi::book5);
        s.method("a_dailycharts", SpotApi::dailyCharts);
        s.method("a_klinecharts", SpotApi::klineCharts);
        s.method("a_myfund", SpotApi::myFund);
        s.method("a_mygoods", SpotApi::myGoods);
        s.method("a_userorder", SpotApi::userOrder);
        s.method("a_goodorders", SpotApi::goodOrders);
        s.method("a_userbargain", SpotApi::userBargain);
        s.method("a_mytrade", SpotApi::myTrade);
        s.method("a_myorders", SpotApi::myOrders);
        s.method("a_cancelorder", SpotApi::cancelOrder);
    }

    static SpotData data(Call c) {
        return c.state.part("spot", SpotData.class);
    }

    static JsonObject reply(Object data) {
        return obj("status", 1, "info", "", "data", data);
    }

    static double round2(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == 0 ? 0 : r;
    }

    static String money(double v) {
        return ApiServer.money(round2(v));
    }

    static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    static SpotData.Good good(Call c, SpotData d) {
        SpotData.Good g = d.good(c.required("goodid", "请选择商品"));
        if (g == null) {
            throw ApiError.refuse("商品不存在：" + c.param("goodid"));
        }
        return g;
    }

    /** The deals of one good (all goods if null), in time order. */
    static List<State.Deal> deals(SpotData d, String goodid) {
        List<State.Deal> list = new ArrayList<>();
        for (State.Deal x : d.deals) {
            if (goodid == null || x.goodid.equals(goodid)) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparing((State.Deal x) -> x.time));
        return list;
    }

    /** The market's trading day: the date of the latest deal, today if there is none. */
    static String tradingDay(SpotData d) {
        List<State.Deal> all = deals(d, null);
        return all.isEmpty() ? LocalDate.now().toString() : all.get(all.size() - 1).time.substring(0, 10);
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---- quotes ----

    /** One good's figures on a day, and the average price of its last day with deals before it (昨结均价). */
    static class Quote {
        final SpotData.Good good;
        int count;
        int quant;
        int allquant;
        double money;
        double first;
        double last;
        double high;
        double low;
        double ystavg;

        Quote(SpotData d, SpotData.Good g, String day) {
            good = g;
            String prevDay = "";
            double prevMoney = 0;
            int prevQuant = 0;
            for (State.Deal x : deals(d, g.goodid)) {
                String xday = x.time.substring(0, 10);
                allquant += x.quant;
                if (xday.equals(day)) {
                    if (count++ == 0) {
                        first = high = low = x.price;
                    }
                    high = Math.max(high, x.price);
                    low = Math.min(low, x.price);
                    last = x.price;
                    quant += x.quant;
                    money += x.price * x.quant;
                } else if (xday.compareTo(day) < 0) {
                    if (!xday.equals(prevDay)) {
                        prevDay = xday;
                        prevMoney = 0;
                        prevQuant = 0;
                    }
                    prevMoney += x.price * x.quant;
                    prevQuant += x.quant;
                }
            }
            ystavg = prevQuant > 0 ? round2(prevMoney / prevQuant) : g.refprice;
        }

        /** 涨板价: ystavg × (1 + limitrate), down to a price step. */
        double upLimit() {
            return round2(Math.floor(ystavg * (1 + good.limitrate) / good.minmoveprice + 1e-6) * good.minmoveprice);
        }

        /** 跌板价: ystavg × (1 − limitrate), up to a price step. */
        double lowLimit() {
            return round2(Math.ceil(ystavg * (1 - good.limitrate) / good.minmoveprice - 1e-6) * good.minmoveprice);
        }
    }

    /** The last deal price of a good, its refprice if it never dealt: what holdings are valued at. */
    static double lastPrice(SpotData d, SpotData.Good g) {
        List<State.Deal> list = deals(d, g.goodid);
        return list.isEmpty() ? g.refprice : list.get(list.size() - 1).price;
    }

    /** The book of one side by price level, best first: bos 2 sells lowest first, bos 1 buys highest first. */
    static List<Map.Entry<Double, Integer>> levels(SpotData d, String goodid, int bos) {
        TreeMap<Double, Integer> book = new TreeMap<>(bos == 1 ? Collections.<Double>reverseOrder() : null);
        for (State.Offer o : d.orders) {
            if (o.goodid.equals(goodid) && o.bos == bos && o.inBook()) {
                book.merge(o.price, o.left(), Integer::sum);
            }
        }
        return new ArrayList<>(book.entrySet());
    }

    /** sprice1..5/squant1..5 (1 = lowest ask) and bprice1..5/bquant1..5 (1 = highest bid); "-" where empty. */
    static void addBook(JsonObject row, SpotData d, String goodid) {
        List<Map.Entry<Double, Integer>> sells = levels(d, goodid, 2);
        List<Map.Entry<Double, Integer>> buys = levels(d, goodid, 1);
        for (int i = 1; i <= 5; i++) {
            row.addProperty("sprice" + i, i <= sells.size() ? money(sells.get(i - 1).getKey()) : "-");
            row.addProperty("squant" + i, i <= sells.size() ? String.valueOf(sells.get(i - 1).getValue()) : "-");
            row.addProperty("bprice" + i, i <= buys.size() ? money(buys.get(i - 1).getKey()) : "-");
            row.addProperty("bquant" + i, i <= buys.size() ? String.valueOf(buys.get(i - 1).getValue()) : "-");
        }
    }

    /** The ActualsMarketItem fields; "-" for prices of a good with no deal on the day. */
    static JsonObject quoteRow(SpotData d, Quote q) {
        List<Map.Entry<Double, Integer>> sells = levels(d, q.good.goodid, 2);
        List<Map.Entry<Double, Integer>> buys = levels(d, q.good.goodid, 1);
        int orderquant = 0;
        for (Map.Entry<Double, Integer> e : sells) {
            orderquant += e.getValue();
        }
        for (Map.Entry<Double, Integer> e : buys) {
            orderquant += e.getValue();
        }
        boolean dealt = q.count > 0;
        double range = dealt ? q.last - q.ystavg : 0;
        double uplow = dealt && q.ystavg > 0 ? range / q.ystavg * 100 : 0;
        return obj("goodid", q.good.goodid, "goodname", q.good.goodname,
                "newprice", dealt ? money(q.last) : "-",
                "range", money(range), "uplow", money(uplow),
                "first", dealt ? money(q.first) : "-",
                "high", dealt ? money(q.high) : "-",
                "low", dealt ? money(q.low) : "-",
                "avg", dealt ? money(q.money / q.quant) : "-",
                "ystavg", money(q.ystavg),
                "donequant", String.valueOf(q.quant), "donemoney", money(q.money),
                "actquant", String.valueOf(q.allquant), "orderquant", String.valueOf(orderquant),
                "sellprice", sells.isEmpty() ? "-" : money(sells.get(0).getKey()),
                "sellquant", sells.isEmpty() ? "-" : String.valueOf(sells.get(0).getValue()),
                "buyprice", buys.isEmpty() ? "-" : money(buys.get(0).getKey()),
                "buyquant", buys.isEmpty() ? "-" : String.valueOf(buys.get(0).getValue()));
    }

    /** goodid: a keyword matched in the code or the name; orderstr: "goodid|price|uplow|range|donemoney|donequant asc|desc". */
    static Object market(Call c) {
        c.user(2);
        SpotData d = data(c);
        String day = tradingDay(d);
        String keyword = c.param("goodid");
        List<JsonObject> rows = new ArrayList<>();
        for (SpotData.Good g : d.goods) {
            if (g.goodid.contains(keyword) || g.goodname.contains(keyword)) {
                rows.add(quoteRow(d, new Quote(d, g, day)));
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("goodid").getAsString()));
        String[] order = c.param("orderstr").split("\\s+");
        if (!order[0].isEmpty()) {
            String key = order[0].equals("price") ? "newprice" : order[0];
            boolean desc = order.length > 1 && order[1].equalsIgnoreCase("desc");
            Comparator<JsonObject> cmp;
            if (key.equals("goodid")) {
                cmp = Comparator.comparing((JsonObject r) -> r.get("goodid").getAsString());
                cmp = desc ? cmp.reversed() : cmp;
            } else {
                // A "-" (no deal yet) goes last either way.
                cmp = Comparator.comparing((JsonObject r) -> number(r.get(key).getAsString()),
                        Comparator.nullsLast(desc ? Comparator.<Double>reverseOrder() : Comparator.<Double>naturalOrder()));
            }
            rows.sort(cmp);
        }
        return ApiServer.page(rows, 0);
    }

    static Double number(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The quote, the five-level book, the price limits and the trading parameters of one good. */
    static Object goodDetail(Call c) {
        c.user(2);
        SpotData d = data(c);
        SpotData.Good g = good(c, d);
        Quote q = new Quote(d, g, tradingDay(d));
        JsonObject row = quoteRow(d, q);
        addBook(row, d, g.goodid);
        row.addProperty("orderupprice", money(q.upLimit()));
        row.addProperty("orderlowprice", money(q.lowLimit()));
        row.addProperty("feerate", plain(g.feerate));
        row.addProperty("detailpic", g.detailpic);
        return reply(row);
    }

    static Object book5(Call c) {
        c.user(2);
        SpotData d = data(c);
        JsonObject row = new JsonObject();
        addBook(row, d, good(c, d).goodid);
        return reply(row);
    }

    // ---- charts ----

    /**
     * The good's last day with deals: type 1 one point a minute from its first to its last deal
     * (the price reached, the quantity dealt in that minute), type 2 one point a deal. No session.
     */
    static Object dailyCharts(Call c) {
        SpotData d = data(c);
        SpotData.Good g = good(c, d);
        String type = c.param("type");
        List<State.Deal> all = deals(d, g.goodid);
        String day = all.isEmpty() ? tradingDay(d) : all.get(all.size() - 1).time.substring(0, 10);
        List<State.Deal> today = new ArrayList<>();
        for (State.Deal x : all) {
            if (x.time.startsWith(day)) {
                today.add(x);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        if (type.equals("2")) {
            for (State.Deal x : today) {
                rows.add(obj("price", round2(x.price), "quant", x.quant,
                        "timestamp", millis(LocalDateTime.parse(x.time, TIME))));
            }
        } else if (!today.isEmpty()) {
            LocalDateTime end = LocalDateTime.parse(today.get(today.size() - 1).time, TIME).truncatedTo(ChronoUnit.MINUTES);
            double price = today.get(0).price;
            int next = 0;
            for (LocalDateTime m = LocalDateTime.parse(today.get(0).time, TIME).truncatedTo(ChronoUnit.MINUTES);
                    !m.isAfter(end); m = m.plusMinutes(1)) {
                int quant = 0;
                while (next < today.size()
                        && LocalDateTime.parse(today.get(next).time, TIME).truncatedTo(ChronoUnit.MINUTES).equals(m)) {
                    price = today.get(next).price;
                    quant += today.get(next).quant;
                    next++;
                }
                rows.add(obj("price", round2(price), "quant", quant, "timestamp", millis(m)));
            }
        }
        return ApiServer.page(rows, 0);
    }

    /** One K-line bar: the deals of a day, week (Monday to Sunday), month, season or year. */
    static class Bar {
        String from;
        String to;
        double open;
        double close;
        double high;
        double low;
    }

    /** type daily|week|month|season|year: bars oldest first, ClearDate "yyyy-MM-dd" (daily) or "first~last" deal day. No session. */
    static Object klineCharts(Call c) {
        SpotData d = data(c);
        SpotData.Good g = good(c, d);
        String type = c.param("type");
        Map<String, Bar> bars = new LinkedHashMap<>();
        for (State.Deal x : deals(d, g.goodid)) {
            LocalDate date = LocalDate.parse(x.time.substring(0, 10));
            String key;
            if (type.equals("daily")) {
                key = date.toString();
            } else if (type.equals("week")) {
                key = date.with(DayOfWeek.MONDAY).toString();
            } else if (type.equals("month")) {
                key = date.getYear() + "-" + date.getMonthValue();
            } else if (type.equals("season")) {
                key = date.getYear() + "-Q" + ((date.getMonthValue() - 1) / 3 + 1);
            } else {
                key = String.valueOf(date.getYear());
            }
            Bar b = bars.get(key);
            if (b == null) {
                b = new Bar();
                b.from = date.toString();
                b.open = b.high = b.low = x.price;
                bars.put(key, b);
            }
            b.to = date.toString();
            b.close = x.price;
            b.high = Math.max(b.high, x.price);
            b.low = Math.min(b.low, x.price);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Bar b : bars.values()) {
            rows.add(obj("ClearDate", type.equals("daily") ? b.from : b.from + "~" + b.to,
                    "OpenPrice", b.open, "ClosePrice", b.close, "High", b.high, "Low", b.low));
        }
        return ApiServer.page(rows, 0);
    }

    // ---- a user's money and holdings ----

    /** A user's holding of one good and the user's deals in it. */
    static class Position {
        int total;
        double avg;
        /** In the user's open sell orders. */
        int frozen;
        int bquant;
        int squant;
        double bmoney;
        double smoney;
        double bfee;
        double sfee;
    }

    /** A user's money and positions now: the seed amounts plus the user's deals, less what open orders freeze. */
    static class Account {
        final SpotData.Fund fund;
        double buy;
        double sell;
        double fee;
        /** Price × quantity × (1 + feerate) of the user's open buy orders. */
        double frozen;
        final Map<String, Position> positions = new LinkedHashMap<>();

        Account(SpotData d, String userid) {
            fund = d.fund(userid);
            for (SpotData.Good g : d.goods) {
                SpotData.Holding h = d.holding(userid, g.goodid);
                Position p = new Position();
                if (h != null) {
                    p.total = h.quant;
                    p.avg = h.avg;
                }
                positions.put(g.goodid, p);
            }
            for (State.Deal x : deals(d, null)) {
                Position p = positions.get(x.goodid);
                if (p == null || !(userid.equals(x.buyer) || userid.equals(x.seller))) {
                    continue;
                }
                double amount = x.price * x.quant;
                double f = fee(d.good(x.goodid), x.price, x.quant);
                if (userid.equals(x.buyer)) {
                    buy += amount;
                    fee += f;
                    p.avg = (p.avg * p.total + amount) / (p.total + x.quant);
                    p.total += x.quant;
                    p.bquant += x.quant;
                    p.bmoney += amount;
                    p.bfee += f;
                }
                if (userid.equals(x.seller)) {
                    sell += amount;
                    fee += f;
                    p.total -= x.quant;
                    p.squant += x.quant;
                    p.smoney += amount;
                    p.sfee += f;
                }
            }
            for (State.Offer o : d.orders) {
                if (o.userid.equals(userid) && o.inBook() && positions.containsKey(o.goodid)) {
                    if (o.bos == 1) {
                        frozen += o.left() * o.price * (1 + d.good(o.goodid).feerate);
                    } else {
                        positions.get(o.goodid).frozen += o.left();
                    }
                }
            }
        }

        /** The money free to use (dailymoney): nothing can be ordered beyond it. */
        double available() {
            return round2(fund.initfund + fund.infund - fund.outfund + sell - buy - fee - frozen);
        }
    }

    /** Each side of a deal pays price × quantity × feerate, to the cent. */
    static double fee(SpotData.Good g, double price, int quant) {
        return round2(price * quant * g.feerate);
    }

    /** MyBalance2Response, flat. */
    static Object myFund(Call c) {
        State.User u = c.user(2);
        SpotData d = data(c);
        Account a = new Account(d, u.userid);
        SpotData.Fund f = a.fund;
        double value = 0;
        for (SpotData.Good g : d.goods) {
            value += a.positions.get(g.goodid).total * lastPrice(d, g);
        }
        String avail = money(a.available());
        return obj("status", 1, "info", "",
                "initfund", money(f.initfund), "infund", money(f.infund), "outfund", money(f.outfund),
                "bargain_b", money(a.buy), "bargain_s", money(a.sell), "fee", money(a.fee),
                "quotefrozfund", money(a.frozen), "dailyfrozfund", money(a.frozen), "otherfrozfund", money(f.otherfrozfund),
                "dailymoney", avail, "actright", avail, "dailydrawmoney", avail,
                "goodvalue", money(value), "dailyactfund", money(f.dailyactfund),
                "marginfee", money(f.marginfee), "histfrozmoney", money(f.histfrozmoney), "regformfee", money(f.regformfee),
                "cancelformfee", money(f.cancelformfee), "transformfee", money(f.transformfee),
                "dispchformfee", money(f.dispchformfee), "otherfee", money(f.otherfee), "otherchange", money(f.otherchange));
    }

    /** MyStockListResponse: the goods the user holds, valued at the last deal price. */
    static Object myGoods(Call c) {
        State.User u = c.user(2);
        SpotData d = data(c);
        Account a = new Account(d, u.userid);
        List<JsonObject> rows = new ArrayList<>();
        for (SpotData.Good g : d.goods) {
            Position p = a.positions.get(g.goodid);
            if (p.total <= 0) {
                continue;
            }
            double last = lastPrice(d, g);
            rows.add(obj("goodid", g.goodid, "goodname", g.goodname,
                    "totalquant", String.valueOf(p.total), "actquant", String.valueOf(p.total - p.frozen),
                    "avg", money(p.avg), "goodfee", money(p.bfee + p.sfee), "goodvalue", money(p.total * last),
                    "valuemove", money(p.total * (last - p.avg)),
                    "movepercent", money(p.avg > 0 ? (last - p.avg) / p.avg * 100 : 0) + "%"));
        }
        return ApiServer.page(rows, 0);
    }

    /** ActualsMySpotOrderListResponse: the user's bought and sold totals per good. */
    static Object myTrade(Call c) {
        State.User u = c.user(2);
        SpotData d = data(c);
        Account a = new Account(d, u.userid);
        List<JsonObject> rows = new ArrayList<>();
        for (SpotData.Good g : d.goods) {
            Position p = a.positions.get(g.goodid);
            if (p.bquant + p.squant == 0) {
                continue;
            }
            rows.add(obj("goodid", g.goodid, "goodname", g.goodname,
                    "bquant", String.valueOf(p.bquant), "bfee", money(p.bfee),
                    "bavgpri", money(p.bquant > 0 ? p.bmoney / p.bquant : 0),
                    "squant", String.valueOf(p.squant), "sfee", money(p.sfee),
                    "savgpri", money(p.squant > 0 ? p.smoney / p.squant : 0),
                    "totalquant", String.valueOf(p.bquant + p.squant), "totalfee", money(p.bfee + p.sfee),
                    "realquant", String.valueOf(p.bquant - p.squant)));
        }
        return ApiServer.page(rows, 0);
    }

    // ---- orders and deals ----

    static int positiveInt(String text, String info) {
        try {
            int n = Integer.parseInt(text);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw ApiError.refuse(info);
    }

    /** a_userorder: bos 1 挂买 / 2 挂卖 at price for quant, within the limits and what the user has; it freezes that. */
    static Object userOrder(Call c) {
        State.User u = c.user(2);
        SpotData d = data(c);
        SpotData.Good g = good(c, d);
        String bos = c.param("bos");
        Double price = number(c.required("price", "请输入价格"));
        if (price == null || price <= 0) {
            throw ApiError.refuse("价格不正确");
        }
        int quant = positiveInt(c.required("quant", "请输入数量"), "数量不正确");
        Quote q = new Quote(d, g, tradingDay(d));
        if (price < q.lowLimit() - 1e-6) {
            throw ApiError.refuse("挂单价格低于跌板价 " + money(q.lowLimit()));
        }
        if (price > q.upLimit() + 1e-6) {
            throw ApiError.refuse("挂单价格高于涨板价 " + money(q.upLimit()));
        }
        checkCover(new Account(d, u.userid), g, bos.equals("1"), price, quant);
        List<String> ids = new ArrayList<>();
        for (State.Offer o : d.orders) {
            ids.add(o.orderno);
        }
        State.Offer o = new State.Offer();
        o.orderno = State.nextId(ids, 900001);
        o.userid = u.userid;
        o.goodid = g.goodid;
        o.bos = Integer.parseInt(bos);
        o.price = round2(price);
        o.quant = quant;
        o.time = State.now();
        d.orders.add(o);
        return ok((o.bos == 1 ? "挂买" : "挂卖") + "成功，挂单号 " + o.orderno);
    }

    /** Refuses a buy the available funds do not cover (fee included), or a sale beyond the free holding. */
    static void checkCover(Account a, SpotData.Good g, boolean buying, double price, int quant) {
        if (buying) {
            double need = round2(price * quant * (1 + g.feerate));
            if (need > a.available() + 1e-6) {
                throw ApiError.refuse("可用资金不足：需要 " + money(need) + "，可用 " + money(a.available()));
            }
        } else {
            Position p = a.positions.get(g.goodid);
            if (quant > p.total - p.frozen) {
                throw ApiError.refuse("可卖数量不足：可卖 " + (p.total - p.frozen));
            }
        }
    }

    /** a_goodorders: the open orders of a good on side bos (1 buy, 2 sell), best price first, 10 a page. */
    static Object goodOrders(Call c) {
        c.user(2);
        SpotData d = data(c);
        SpotData.Good g = good(c, d);
        int bos = c.intParam("bos", 0);
        List<State.Offer> list = new ArrayList<>();
        for (State.Offer o : d.orders) {
            if (o.goodid.equals(g.goodid) && o.bos == bos && o.inBook()) {
                list.add(o);
            }
        }
        Comparator<State.Offer> byPrice = Comparator.comparing((State.Offer o) -> o.price);
        list.sort((bos == 1 ? byPrice.reversed() : byPrice).thenComparing(o -> o.time));
        List<JsonObject> rows = new ArrayList<>();
        for (State.Offer o : list) {
            rows.add(obj("orderno", o.orderno, "goodid", g.goodid, "goodname", g.goodname, "oppuserid", o.userid,
                    "orderprice", money(o.price), "orderquant", String.valueOf(o.quant),
                    "actquant", String.valueOf(o.left()), "time", o.time));
        }
        return ApiServer.page(rows, c.pageno());
    }

    /** a_userbargain: take quant of order orderno at its price, on the order's opposite side. */
    static Object userBargain(Call c) {
        State.User u = c.user(2);
        SpotData d = data(c);
        State.Offer o = d.order(c.required("orderno", "请选择要摘牌的挂单"));
        if (o == null) {
            throw ApiError.refuse("挂单不存在：" + c.param("orderno"));
        }
        if (!o.inBook()) {
            throw ApiError.refuse("该挂单已成交或已撤销");
        }
        if (o.userid.equals(u.userid)) {
            throw ApiError.refuse("不能摘自己的挂单");
        }
        int quant = positiveInt(c.required("quant", "请输入摘牌数量"), "摘牌数量不正确");
        if (quant > o.left()) {
            throw ApiError.refuse("摘牌数量超过可摘数量 " + o.left());
        }
        SpotData.Good g = d.good(o.goodid);
        checkCover(new Account(d, u.userid), g, o.bos == 2, o.price, quant);
        List<String> ids = new ArrayList<>();
        for (State.Deal x : d.deals) {
            ids.add(x.dealid);
        }
        State.Deal x = new State.Deal();
        x.dealid = State.nextId(ids, 950001);
        x.goodid = o.goodid;
        x.price = o.price;
        x.quant = quant;
        x.time = State.now();
        x.buyer = o.bos == 2 ? u.userid : o.userid;
        x.seller = o.bos == 2 ? o.userid : u.userid;
        x.orderno = o.orderno;
        d.deals.add(x);
        o.dealt += quant;
        o.state = o.left() == 0 ? State.DONE : State.PART;
        return ok((o.bos == 2 ? "摘牌买入" : "摘牌卖出") + "成功：" + quant + g.unit + "，成交价 " + money(o.price));
    }

    /** ActualsMyPendingOrderListResponse: the user's orders still in the book, newest first. */
    static Object myOrders(Call c) {
        State.User u = c.user(2);
        SpotData d = data(c);
        List<State.Offer> list = new ArrayList<>();
        for (State.Offer o : d.orders) {
            if (o.userid.equals(u.userid) && o.inBook()) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((State.Offer o) -> o.time).thenComparing(o -> o.orderno).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (State.Offer o : list) {
            rows.add(obj("orderno", o.orderno, "ordertime", o.time, "bos", String.valueOf(o.bos),
                    "goodid", o.goodid, "goodname", d.good(o.goodid).goodname, "orderprice", money(o.price),
                    "orderquant", String.valueOf(o.quant), "actquant", String.valueOf(o.left()), "state", o.state));
        }
        return ApiServer.page(rows, 0);
    }

    /** a_cancelorder: takes one of the user's open orders out of the book, which frees what it froze. */
    static Object cancelOrder(Call c) {
        State.User u = c.user(2);
        SpotData d = data(c);
        State.Offer o = d.order(c.required("orderno", "请选择要撤销的挂单"));
        if (o == null || !o.userid.equals(u.userid)) {
            throw ApiError.refuse("挂单不存在：" + c.param("orderno"));
        }
        if (!o.inBook()) {
            throw ApiError.refuse("该挂单已成交或已撤销");
        }
        o.state = State.CANCELLED;
        return ok("撤单成功，挂单号 " + o.orderno);
    }
}
