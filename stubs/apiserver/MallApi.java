// Stand-in API server (see ApiServer): the mall (订货商城): goods, the offer book, deals, the mall account.
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static apiserver.ApiServer.money;
import static apiserver.ApiServer.obj;

public class MallApi {
    static void register(ApiServer s) {
        s.method("breed_query", MallApi::breeds);
        s.method("goods_query", MallApi::goods);
        s.method("gooddetail_query", MallApi::detail);
        s.method("gooddeal_query", MallApi::deals);
        s.method("goodquot_query", MallApi::quotes);
        s.method("userinfo_query", MallApi::userInfo);
        s.method("depute_query", MallApi::depute);
        s.method("orderbos_query", MallApi::take);
    }

    static Object breeds(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Breed b : c.state.breeds) {
            rows.add(obj("breedid", b.breedid, "breedname", b.breedname));
        }
        return GeneralApi.data(ApiServer.array(rows));
    }

    static State.Good good(Call c) {
        State.Good g = c.state.good(c.param("goodid"));
        if (g == null) {
            throw ApiError.refuse("商品不存在");
        }
        return g;
    }

    /** Open offers of one side (bos 1 buy, 2 sell), best first (lowest sell, highest buy), older first at a price. */
    static List<State.Offer> book(State st, String goodid, int bos) {
        List<State.Offer> list = new ArrayList<>();
        for (State.Offer o : st.offers) {
            if (o.goodid.equals(goodid) && o.bos == bos && o.inBook()) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingDouble((State.Offer o) -> bos == 2 ? o.price : -o.price)
                .thenComparing(o -> o.time));
        return list;
    }

    /** Deals of a good, newest first. */
    static List<State.Deal> dealsOf(State st, String goodid) {
        List<State.Deal> list = new ArrayList<>();
        for (State.Deal d : st.deals) {
            if (d.goodid.equals(goodid)) {
                list.add(d);
            }
        }
        // Oldest first (stable, so same-second deals keep their order), then turned round.
        list.sort(Comparator.comparing((State.Deal d) -> d.time));
        Collections.reverse(list);
        return list;
    }

    /** {price, quant} of the best level of one side (quantity summed over that price), or "-". */
    static String[] best(State st, String goodid, int bos) {
        List<State.Offer> book = book(st, goodid, bos);
        if (book.isEmpty()) {
            return new String[]{"-", "-"};
        }
        int quant = 0;
        for (State.Offer o : book) {
            quant += o.price == book.get(0).price ? o.left() : 0;
        }
        return new String[]{money(book.get(0).price), Integer.toString(quant)};
    }

    static String lastPrice(State st, String goodid) {
        List<State.Deal> deals = dealsOf(st, goodid);
        return deals.isEmpty() ? "-" : money(deals.get(0).price);
    }

    /** breedid ("0" all), goodid (code or name contains), orderstr "price|sprice|bprice|new asc|desc", pageno. */
    static Object goods(Call c) {
        String breedid = c.param("breedid");
        String keyword = c.param("goodid");
        List<JsonObject> rows = new ArrayList<>();
        List<State.Good> goods = new ArrayList<>();
        for (State.Good g : c.state.goods) {
            if ((breedid.isEmpty() || breedid.equals("0") || breedid.equals(g.breedid))
                    && (g.goodid.contains(keyword) || g.goodname.contains(keyword))) {
                goods.add(g);
            }
        }
        String[] order = c.param("orderstr").split("\\s+");
        String col = order.length == 2 ? order[0] : "";
        boolean desc = order.length == 2 && order[1].equals("desc");
        if (col.equals("new")) {
            goods.sort(Comparator.comparing((State.Good g) -> g.listdate));
            if (desc) {
                Collections.reverse(goods);
            }
        }
        for (State.Good g : goods) {
            String[] sell = best(c.state, g.goodid, 2);
            String[] buy = best(c.state, g.goodid, 1);
            rows.add(obj("goodid", g.goodid, "goodname", g.goodname, "unit", g.unit,
                    "apppic", g.pics.isEmpty() ? "" : g.pics.get(0), "newprice", lastPrice(c.state, g.goodid),
                    "sellprice", sell[0], "sellquant", sell[1], "buyprice", buy[0], "buyquant", buy[1]));
        }
        String key = col.equals("price") ? "newprice" : col.equals("sprice") ? "sellprice"
                : col.equals("bprice") ? "buyprice" : null;
        if (key != null) {
            // Goods without a price ("-") go last either way.
            rows.sort((a, b) -> {
                String x = a.get(key).getAsString();
                String y = b.get(key).getAsString();
                if (x.equals("-") || y.equals("-")) {
                    return Boolean.compare(x.equals("-"), y.equals("-"));
                }
                int cmp = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
                return desc ? -cmp : cmp;
            });
        }
        return ApiServer.page(rows, Math.max(1, c.pageno()));
    }

    static JsonObject offerRow(State st, State.Offer o) {
        State.User u = st.user(o.userid);
        return obj("time", o.time, "price", money(o.price), "quant", Integer.toString(o.left()),
                "orderno", o.orderno, "text", u == null ? o.userid : u.username);
    }

    static JsonObject emptyRow() {
        return obj("time", "", "price", "-", "quant", "-", "orderno", "", "text", "");
    }

    /** The good; sell5 = best five sell offers, lowest last, "-" rows first; buy5 = highest first, "-" rows last. */
    static Object detail(Call c) {
        State.Good g = good(c);
        JsonObject data = obj("goodid", g.goodid, "goodname", g.goodname, "breedname", breedName(c.state, g.breedid),
                "unit", g.unit, "impdate", g.impdate, "delivdate", g.delivdate,
                "dlvaddr", g.dlvaddr, "dlvscale", g.dlvscale, "apppic", String.join("#@", g.pics),
                "detailpic", g.detailpic, "feebuy", money(g.feebuy), "feesell", money(g.feesell),
                "marginbuy", money(g.marginbuy), "marginsell", money(g.marginsell),
                "pricemove", money(g.pricemove), "qtymove", g.qtymove);
        List<JsonObject> sell5 = new ArrayList<>();
        for (State.Offer o : book(c.state, g.goodid, 2)) {
            if (sell5.size() < 5) {
                sell5.add(0, offerRow(c.state, o));
            }
        }
        while (sell5.size() < 5) {
            sell5.add(0, emptyRow());
        }
        List<JsonObject> buy5 = new ArrayList<>();
        for (State.Offer o : book(c.state, g.goodid, 1)) {
            if (buy5.size() < 5) {
                buy5.add(offerRow(c.state, o));
            }
        }
        while (buy5.size() < 5) {
            buy5.add(emptyRow());
        }
        return obj("status", 1, "info", "", "data", data, "sell5", ApiServer.array(sell5),
                "buy5", ApiServer.array(buy5));
    }

    static String breedName(State st, String breedid) {
        for (State.Breed b : st.breeds) {
            if (b.breedid.equals(breedid)) {
                return b.breedname;
            }
        }
        return "";
    }

    /** Deals of a good, newest first: all of them, or a page when pageno is sent. */
    static Object deals(Call c) {
        State.Good g = good(c);
        List<JsonObject> rows = new ArrayList<>();
        for (State.Deal d : dealsOf(c.state, g.goodid)) {
            rows.add(obj("price", money(d.price), "quant", Integer.toString(d.quant), "date", d.time));
        }
        return ApiServer.page(rows, c.pageno());
    }

    /** One side of the book, best first, paged: bos 2 sell offers, 1 buy offers. */
    static Object quotes(Call c) {
        State.Good g = good(c);
        List<JsonObject> rows = new ArrayList<>();
        for (State.Offer o : book(c.state, g.goodid, c.intParam("bos", 0))) {
            JsonObject row = offerRow(c.state, o);
            rows.add(obj("goodid", g.goodid, "orderno", o.orderno,
                    "orderuser", row.get("text"), "price", row.get("price"), "quant", row.get("quant"),
                    "time", o.time));
        }
        return ApiServer.page(rows, Math.max(1, c.pageno()));
    }

    /** The mall account of the session's user (flat). */
    static Object userInfo(Call c) {
        return obj("status", 1, "info", "", "avaifund", money(c.user(1).fund.avaifund));
    }

    /** Fee plus margin per unit for one side (bos 1 buy, 2 sell). */
    static double costPerUnit(State.Good g, int bos) {
        return bos == 1 ? g.feebuy + g.marginbuy : g.feesell + g.marginsell;
    }

    static int quant(Call c) {
        int quant = c.intParam("quant", 0);
        if (quant <= 0) {
            throw ApiError.refuse("请输入正确的数量");
        }
        return quant;
    }

    /** Publishes a buy (bos 1) or sell (bos 2) offer; its fee and margin are frozen until it deals or is cancelled. */
    static Object depute(Call c) {
        State.User u = c.user(1);
        int bos = c.intParam("bos", 0);
        State.Good g = good(c);
        double price;
        try {
            price = Double.parseDouble(c.param("price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) {
            throw ApiError.refuse("请输入正确的价格");
        }
        int quant = quant(c);
        double cost = quant * costPerUnit(g, bos);
        if (cost > u.fund.avaifund + 1e-9) {
            throw ApiError.refuse("可用资金不足：需要" + money(cost) + "，可用" + money(u.fund.avaifund));
        }
        u.fund.avaifund -= cost;
        List<String> ids = new ArrayList<>();
        for (State.Offer o : c.state.offers) {
            ids.add(o.orderno);
        }
        State.Offer o = new State.Offer();
        o.orderno = State.nextId(ids, 100001);
        o.userid = u.userid;
        o.goodid = g.goodid;
        o.bos = bos;
        o.price = Math.round(price * 100) / 100.0;
        o.quant = quant;
        o.time = State.now();
        c.state.offers.add(o);
        return ApiServer.ok((bos == 1 ? "求购" : "销售") + "要约发布成功，要约号" + o.orderno);
    }

    /** Takes offer orderno: bos 1 buys from a sell offer, bos 2 sells into a buy offer, at the offer's price. */
    static Object take(Call c) {
        State.User u = c.user(1);
        int bos = c.intParam("bos", 0);
        State.Good g = good(c);
        State.Offer o = c.state.offer(c.param("orderno"));
        if (o == null || !o.inBook()) {
            throw ApiError.refuse("要约不存在或已失效");
        }
        if (o.bos == bos) {
            throw ApiError.refuse(bos == 1 ? "只能从销售要约买入" : "只能向求购要约卖出");
        }
        if (o.userid.equals(u.userid)) {
            throw ApiError.refuse("不能与自己的要约成交");
        }
        int quant = quant(c);
        if (quant > o.left()) {
            throw ApiError.refuse("数量超过要约剩余数量" + o.left());
        }
        double cost = quant * costPerUnit(g, bos);
        if (cost > u.fund.avaifund + 1e-9) {
            throw ApiError.refuse("可用资金不足：需要" + money(cost) + "，可用" + money(u.fund.avaifund));
        }
        // The taker pays fee and margin from available funds; the maker's frozen share becomes margin and fee.
        u.fund.avaifund -= cost;
        u.fund.margin += quant * (bos == 1 ? g.marginbuy : g.marginsell);
        State.User maker = c.state.user(o.userid);
        if (maker != null) {
            maker.fund.margin += quant * (o.bos == 1 ? g.marginbuy : g.marginsell);
        }
        o.dealt += quant;
        o.state = o.left() == 0 ? State.DONE : State.PART;
        List<String> ids = new ArrayList<>();
        for (State.Deal d : c.state.deals) {
            ids.add(d.dealid);
        }
        State.Deal d = new State.Deal();
        d.dealid = State.nextId(ids, 500001);
        d.goodid = g.goodid;
        d.price = o.price;
        d.quant = quant;
        d.time = State.now();
        d.buyer = bos == 1 ? u.userid : o.userid;
        d.seller = bos == 1 ? o.userid : u.userid;
        d.orderno = o.orderno;
        c.state.deals.add(d);
        return ApiServer.ok((bos == 1 ? "买入" : "卖出") + "成功：" + quant + g.unit + "，价格"
                + money(o.price)
                + "，成交号" + d.dealid);
    }
}
