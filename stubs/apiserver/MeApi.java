// Stand-in API server (see ApiServer): the user's own account screens: deposit ledger, mall offers and deals,
// delivery against deals, warehouse pickup registrations and booked deliveries into a warehouse.
//
// Sessions as the app sends them: the *_query actions use the user_login session (kind 1), the a_* pickup
// actions the a_userholdlogin one (kind 3). Offers and deals are the mall's (State), so a cancel here frees
// what MallApi froze. A deal is current until its seller has delivered all of it (holddlv_query), then history.
// The warehouse list (/api/getWh) is GeneralApi's; pickup forms name the same warehouses.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.money;
import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.ok;

public class MeApi {
    static void register(ApiServer s) {
        s.method("deposit_query", MeApi::ledger);
        s.method("myoffer_query", MeApi::myOffers);
        s.method("cancelorder_query", MeApi::cancelOffer);
        s.method("orders_query", c -> myDeals(c, false));
        s.method("historders_query", c -> myDeals(c, true));
        s.method("orderdetail_query", MeApi::dealDetail);
        s.method("historderdetail_query", MeApi::dealDetail);
        s.method("hold_query", MeApi::holdForDeal);
        s.method("holddlv_query", MeApi::deliver);
        s.method("a_getuserhold", MeApi::userHold);
        s.method("a_regform", MeApi::regForm);
        s.method("a_getregform", MeApi::regForms);
        s.method("a_cancelregform", MeApi::cancelRegForm);
        s.method("a_setformpwd", MeApi::setFormPwd);
        s.method("a_sendexpress", MeApi::sendExpress);
        s.method("a_getformfee", MeApi::formFee);
        s.method("a_confirmexpress", MeApi::confirmExpress);
        s.method("a_cancelexpress", MeApi::cancelExpress);
        s.method("myapt_query", MeApi::appointments);
        s.method("aptdetail_query", MeApi::appointment);
        s.method("apt_query", MeApi::book);
    }

    static MeData me(Call c) {
        return c.state.part("me", MeData.class);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static int positive(Call c, String name, String info) {
        int n = c.intParam(name, 0);
        if (n <= 0) {
            throw ApiError.refuse(info);
        }
        return n;
    }

    static String goodName(State st, String goodid) {
        State.Good g = st.good(goodid);
        return g == null ? goodid : g.goodname;
    }

    static String unit(State st, String goodid) {
        State.Good g = st.good(goodid);
        return g == null ? "" : g.unit;
    }

    static String whName(State st, String whid) {
        for (State.Warehouse w : st.warehouses) {
            if (w.houseid.equals(whid)) {
                return w.housename;
            }
        }
        return null;
    }

    // ---- deposit / withdrawal ledger ----

    /** startdate..enddate (yyyy-MM-dd, both days included), newest first, 10 a page. */
    static Object ledger(Call c) {
        State.User u = c.user(1);
        String start = c.required("startdate", "请选择开始日期");
        String end = c.required("enddate", "请选择结束日期");
        if (start.compareTo(end) > 0) {
            throw ApiError.refuse("开始日期不能晚于结束日期");
        }
        List<MeData.Entry> list = new ArrayList<>();
        for (MeData.Entry e : me(c).ledger) {
            String day = e.time.substring(0, 10);
            if (e.userid.equals(u.userid) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparing((MeData.Entry e) -> e.time).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (MeData.Entry e : list) {
            rows.add(obj("time", e.time, "recordid", e.recordid, "mktflowid", e.mktflowid, "bankno", e.bankno,
                    "amount", (e.amount > 0 ? "+" : "") + money(e.amount), "state", e.state,
                    "comment", (e.amount > 0 ? "入金" : "出金") + (e.comment == null || e.comment.isEmpty() ? "" : "：" + e.comment)));
        }
        return ApiServer.page(rows, c.pageno());
    }

    // ---- mall offers ----

    /** The user's offers still in the book (bos 0 both sides, 1 buy, 2 sell), newest first. */
    static Object myOffers(Call c) {
        State.User u = c.user(1);
        int bos = c.intParam("bos", 0);
        List<State.Offer> list = new ArrayList<>();
        for (State.Offer o : c.state.offers) {
            if (o.userid.equals(u.userid) && o.inBook() && (bos == 0 || o.bos == bos)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((State.Offer o) -> o.time).thenComparing(o -> o.orderno).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (State.Offer o : list) {
            rows.add(obj("goodname", goodName(c.state, o.goodid), "goodid", o.goodid, "orderno", o.orderno,
                    "ordertime", o.time, "bos", Integer.toString(o.bos), "price", money(o.price),
                    "quant", Integer.toString(o.quant), "coquant", Integer.toString(o.dealt), "state", o.state));
        }
        return ApiServer.page(rows, c.pageno());
    }

    /** Withdraws the rest of one of the user's offers: out of the book, its frozen fee and margin released. */
    static Object cancelOffer(Call c) {
        State.User u = c.user(1);
        String orderno = c.required("orderno", "请选择要撤销的要约");
        State.Offer o = c.state.offer(orderno);
        if (o == null || !o.userid.equals(u.userid)) {
            throw ApiError.refuse("要约不存在");
        }
        if (!o.inBook()) {
            throw ApiError.refuse("该要约已" + (State.CANCELLED.equals(o.state) ? "撤销" : "全部成交") + "，不能撤销");
        }
        State.Good g = c.state.good(o.goodid);
        double frozen = g == null ? 0 : o.left() * MallApi.costPerUnit(g, o.bos);
        u.fund.avaifund += frozen;
        int left = o.left();
        o.state = State.CANCELLED;
        return ok("撤销成功：要约" + o.orderno + "剩余" + left + unit(c.state, o.goodid) + "已撤销，解冻资金" + money(frozen));
    }

    // ---- mall deals ----

    static int delivered(MeData me, String dealid) {
        int n = 0;
        for (MeData.Delivery d : me.deliveries) {
            n += d.dealid.equals(dealid) ? d.quant : 0;
        }
        return n;
    }

    static String perfState(int delivered, int quant) {
        return delivered >= quant ? "已履约" : delivered > 0 ? "履约中" : "待履约";
    }

    /** The user's side of a deal: "1" bought, "2" sold, null not the user's. */
    static String side(State.Deal d, String userid) {
        return userid.equals(d.buyer) ? "1" : userid.equals(d.seller) ? "2" : null;
    }

    static State.Deal deal(Call c, State.User u, String param) {
        String dealid = c.required(param, "缺少成交号");
        for (State.Deal d : c.state.deals) {
            if (d.dealid.equals(dealid) && side(d, u.userid) != null) {
                return d;
            }
        }
        throw ApiError.refuse("成交单不存在");
    }

    /** Current deals (not yet all delivered; bos 0 both sides, 1 bought, 2 sold) or history (all delivered), newest first. */
    static Object myDeals(Call c, boolean history) {
        State.User u = c.user(1);
        int bos = history ? 0 : c.intParam("bos", 0);
        MeData me = me(c);
        List<State.Deal> list = new ArrayList<>();
        for (State.Deal d : c.state.deals) {
            String side = side(d, u.userid);
            if (side != null && (bos == 0 || side.equals(Integer.toString(bos)))
                    && (delivered(me, d.dealid) >= d.quant) == history) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparing((State.Deal d) -> d.time).thenComparing(d -> d.dealid).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (State.Deal d : list) {
            State.Good g = c.state.good(d.goodid);
            String side = side(d, u.userid);
            rows.add(obj("dealid", d.dealid, "goodid", d.goodid, "goodname", goodName(c.state, d.goodid),
                    "apppic", g == null || g.pics.isEmpty() ? "" : g.pics.get(0), "price", money(d.price),
                    "quant", Integer.toString(d.quant), "bos", side, "dealtime", d.time,
                    "impdate", g == null ? "" : g.impdate, "deadline", g == null ? "" : g.delivdate,
                    "state", perfState(delivered(me, d.dealid), d.quant)));
        }
        return ApiServer.page(rows, c.pageno());
    }

    static double fee(State.Good g, String side, int quant) {
        return g == null ? 0 : quant * ("1".equals(side) ? g.feebuy : g.feesell);
    }

    static double margin(State.Good g, String side, int quant) {
        return g == null ? 0 : quant * ("1".equals(side) ? g.marginbuy : g.marginsell);
    }

    /** One of the user's deals (orderid = dealid), seen from the user's side. */
    static Object dealDetail(Call c) {
        State.User u = c.user(1);
        State.Deal d = deal(c, u, "orderid");
        State.Good g = c.state.good(d.goodid);
        String side = side(d, u.userid);
        int done = delivered(me(c), d.dealid);
        double goodmoney = d.price * d.quant;
        double fee = fee(g, side, d.quant);
        double paid = d.price * done;
        JsonObject data = obj("dealid", d.dealid, "dealno", "HT" + d.dealid, "dealtime", d.time,
                "orderno", d.orderno, "goodid", d.goodid, "apppic", g == null || g.pics.isEmpty() ? "" : g.pics.get(0),
                "bos", side, "price", money(d.price), "quant", Integer.toString(d.quant),
                "goodmoney", money(goodmoney), "fee", money(fee), "fund", money(goodmoney + fee),
                "impdate", g == null ? "" : g.impdate, "dlvdate", g == null ? "" : g.impdate,
                "dlvenddate", g == null ? "" : g.delivdate, "impstatus", perfState(done, d.quant),
                "impquant", Integer.toString(done), "opimpquant", Integer.toString(done),
                "impgoodmoney", money(paid), "refund", money(margin(g, side, done)),
                "payfee", money(fee), "paymoney", money(paid),
                "remoney", money(goodmoney - paid));
        return GeneralApi.data(data);
    }

    // ---- warehouse holdings ----

    /** What of a holding is not held back by open pickup forms. */
    static int available(MeData me, MeData.Holding h) {
        int n = h.quant;
        for (MeData.RegForm f : me.regforms) {
            if (f.open() && f.userid.equals(h.userid) && f.goodid.equals(h.goodid) && f.whid.equals(h.whid)) {
                n -= f.realquant;
            }
        }
        return n;
    }

    static MeData.Holding holding(MeData me, String userid, String goodid, String whid, boolean create) {
        for (MeData.Holding h : me.holdings) {
            if (h.userid.equals(userid) && h.goodid.equals(goodid) && h.whid.equals(whid)) {
                return h;
            }
        }
        if (!create) {
            return null;
        }
        MeData.Holding h = new MeData.Holding();
        h.userid = userid;
        h.goodid = goodid;
        h.whid = whid;
        me.holdings.add(h);
        return h;
    }

    static int available(MeData me, String userid, String goodid) {
        int n = 0;
        for (MeData.Holding h : me.holdings) {
            if (h.userid.equals(userid) && h.goodid.equals(goodid)) {
                n += Math.max(0, available(me, h));
            }
        }
        return n;
    }

    /** The stock the seller of deal orderno can deliver: the deal's good, when some of it is free in a warehouse. */
    static Object holdForDeal(Call c) {
        State.User u = c.user(1);
        State.Deal d = deal(c, u, "orderno");
        if (!"2".equals(side(d, u.userid))) {
            throw ApiError.refuse("买入的成交无需交货");
        }
        MeData me = me(c);
        int left = d.quant - delivered(me, d.dealid);
        if (left <= 0) {
            throw ApiError.refuse("该成交已全部交货");
        }
        int free = available(me, u.userid, d.goodid);
        if (free <= 0) {
            throw ApiError.refuse("仓库中没有可交货的" + goodName(c.state, d.goodid));
        }
        List<JsonObject> rows = new ArrayList<>();
        rows.add(obj("goodid", d.goodid, "goodname", goodName(c.state, d.goodid)));
        return GeneralApi.data(ApiServer.array(rows));
    }

    /**
     * Delivers quant of the seller's free stock against sell deal orderno: the goods change owner in their
     * warehouses, the buyer pays the goods money to the seller, both get that part's margin back.
     */
    static Object deliver(Call c) {
        State.User u = c.user(1);
        State.Deal d = deal(c, u, "orderno");
        if (!"2".equals(side(d, u.userid))) {
            throw ApiError.refuse("买入的成交无需交货");
        }
        int quant = positive(c, "quant", "请输入正确的交货数量");
        MeData me = me(c);
        int left = d.quant - delivered(me, d.dealid);
        if (quant > left) {
            throw ApiError.refuse(left <= 0 ? "该成交已全部交货" : "交货数量超过未交货数量" + left);
        }
        int free = available(me, u.userid, d.goodid);
        if (quant > free) {
            throw ApiError.refuse("可交货库存不足：可用" + free + unit(c.state, d.goodid));
        }
        State.Good g = c.state.good(d.goodid);
        State.User buyer = c.state.user(d.buyer);
        double money = d.price * quant;
        double buyerBack = buyer == null ? 0 : Math.min(buyer.fund.margin, margin(g, "1", quant));
        if (buyer != null && buyer.fund.avaifund + buyerBack + 1e-9 < money) {
            throw ApiError.refuse("买方可用资金不足，暂不能交货");
        }
        double sellerBack = Math.min(u.fund.margin, margin(g, "2", quant));
        if (buyer != null) {
            buyer.fund.margin -= buyerBack;
            buyer.fund.avaifund += buyerBack - money;
        }
        u.fund.margin -= sellerBack;
        u.fund.avaifund += sellerBack + money;
        int todo = quant;
        for (MeData.Holding h : new ArrayList<>(me.holdings)) {
            if (todo > 0 && h.userid.equals(u.userid) && h.goodid.equals(d.goodid)) {
                int n = Math.min(todo, Math.max(0, available(me, h)));
                h.quant -= n;
                holding(me, d.buyer, d.goodid, h.whid, true).quant += n;
                todo -= n;
            }
        }
        MeData.Delivery dl = new MeData.Delivery();
        dl.dealid = d.dealid;
        dl.quant = quant;
        me.deliveries.add(dl);
        return ok("交货成功：" + quant + unit(c.state, d.goodid) + "，货款" + money(money)
                + (quant == left ? "，该成交已全部履约" : "，尚余" + (left - quant) + unit(c.state, d.goodid) + "待交货"));
    }

    static int plusquant(MeData me, String goodid) {
        Integer n = me.plusquant.get(goodid);
        return n == null || n <= 0 ? 1 : n;
    }

    /** Goods the user may register for pickup, each with the warehouses holding some of it free. */
    static Object userHold(Call c) {
        State.User u = c.user(3);
        MeData me = me(c);
        Map<String, JsonArray> byGood = new LinkedHashMap<>();
        for (MeData.Holding h : me.holdings) {
            int free = available(me, h);
            if (h.userid.equals(u.userid) && free > 0) {
                if (!byGood.containsKey(h.goodid)) {
                    byGood.put(h.goodid, new JsonArray());
                }
                byGood.get(h.goodid).add(obj("wh_id", h.whid, "wh_name", whName(c.state, h.whid),
                        "user_hold", Integer.toString(free)));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byGood.entrySet()) {
            rows.add(obj("goodid", e.getKey(), "goodname", goodName(c.state, e.getKey()),
                    "unit", unit(c.state, e.getKey()), "plusquant", Integer.toString(plusquant(me, e.getKey())),
                    "wh", e.getValue()));
        }
        return GeneralApi.data(ApiServer.array(rows));
    }

    // ---- pickup registrations ----

    /** Registers a pickup: real_quant = dlv_quant x plusquant, at most the free stock in wh_id. */
    static Object regForm(Call c) {
        State.User u = c.user(3);
        String goodid = c.required("goodid", "请选择商品代码");
        String whid = c.required("wh_id", "请选择仓库");
        int pieces = positive(c, "dlv_quant", "请输入正确的交割件数");
        String dlvdate = c.required("dlv_date", "请选择日期");
        MeData me = me(c);
        int ratio = plusquant(me, goodid);
        int real = c.intParam("real_quant", -1);
        if (real != pieces * ratio) {
            throw ApiError.refuse("实际数量应为" + pieces + "×" + ratio + "=" + (pieces * ratio));
        }
        MeData.Holding h = holding(me, u.userid, goodid, whid, false);
        int free = h == null ? 0 : available(me, h);
        if (real > free) {
            throw ApiError.refuse("可注册数量不足：该仓库可注册" + free + unit(c.state, goodid));
        }
        if (dlvdate.compareTo(today()) < 0) {
            throw ApiError.refuse("提货日期不能早于今天");
        }
        List<String> ids = new ArrayList<>();
        for (MeData.RegForm f : me.regforms) {
            ids.add(f.billid);
        }
        MeData.RegForm f = new MeData.RegForm();
        f.billid = State.nextId(ids, 300001);
        f.userid = u.userid;
        f.goodid = goodid;
        f.whid = whid;
        f.dlvquant = pieces;
        f.realquant = real;
        f.regdate = today();
        f.dlvdate = dlvdate;
        f.state = "0";
        me.regforms.add(f);
        return ok("提货单注册成功，提货单号" + f.billid);
    }

    /** The user's open pickup forms (states 0, 2, 4), newest first, 10 a page. */
    static Object regForms(Call c) {
        State.User u = c.user(3);
        MeData me = me(c);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = me.regforms.size() - 1; i >= 0; i--) {
            MeData.RegForm f = me.regforms.get(i);
            if (f.userid.equals(u.userid) && f.open()) {
                rows.add(obj("billid", f.billid, "state", f.state, "goodid", f.goodid,
                        "goodname", goodName(c.state, f.goodid), "whid", f.whid, "whname", whName(c.state, f.whid),
                        "dlvquant", Integer.toString(f.dlvquant), "realquant", Integer.toString(f.realquant),
                        "unit", unit(c.state, f.goodid), "regdate", f.regdate, "dlvdate", f.dlvdate));
            }
        }
        return ApiServer.page(rows, c.pageno());
    }

    /** The user's open form billid, refused unless in one of the given states. */
    static MeData.RegForm form(Call c, State.User u, String... states) {
        String billid = c.required("billid", "缺少提货单号");
        for (MeData.RegForm f : me(c).regforms) {
            if (f.billid.equals(billid) && f.userid.equals(u.userid) && f.open()) {
                for (String s : states) {
                    if (s.equals(f.state)) {
                        return f;
                    }
                }
                throw ApiError.refuse("提货单" + billid + "当前状态（"
                        + ("0".equals(f.state) ? "注册单" : "2".equals(f.state) ? "待自提" : "待收货") + "）不能办理此业务");
            }
        }
        throw ApiError.refuse("提货单不存在");
    }

    static Object cancelRegForm(Call c) {
        State.User u = c.user(3);
        MeData.RegForm f = form(c, u, "0", "2");
        f.state = "-1";
        return ok("提货单" + f.billid + "已注销，" + f.realquant + unit(c.state, f.goodid) + "恢复为可用库存");
    }

    /** Sets the pickup password: the form waits for self-pickup (state 2). */
    static Object setFormPwd(Call c) {
        State.User u = c.user(3);
        MeData.RegForm f = form(c, u, "0");
        f.passwd = c.required("passwd", "请输入密码");
        f.state = "2";
        return ok("提货密码设置成功，请于" + f.dlvdate + "凭提货单号和密码到" + whName(c.state, f.whid) + "自提");
    }

    /** Asks for delivery to an address: the fee is quoted from the quantity and the form awaits confirmation (state 4). */
    static Object sendExpress(Call c) {
        State.User u = c.user(3);
        MeData.RegForm f = form(c, u, "0");
        f.name = c.required("name", "请输入收货人姓名");
        f.addr = c.required("addr", "请输入地址");
        f.phone = c.required("phone", "请输入电话");
        f.code = c.required("code", "请输入邮编");
        f.idno = c.required("id", "请输入证件号码");
        f.sex = c.param("sex").equals("女") ? "女" : "男";
        f.company = c.param("company");
        MeData me = me(c);
        f.fee = me.expressbase + me.expressperunit * f.realquant;
        f.state = "4";
        return ok("配送申请已提交，配送费￥" + money(f.fee) + "，请确认配送");
    }

    static Object formFee(Call c) {
        State.User u = c.user(3);
        MeData.RegForm f = form(c, u, "0", "2", "4");
        if (!"4".equals(f.state)) {
            throw ApiError.refuse("配送费用尚未核定，请稍后再试");
        }
        return GeneralApi.data(obj("fee", money(f.fee)));
    }

    /** Accepts the quoted fee (paid from the mall account): the goods leave the warehouse and the form is done. */
    static Object confirmExpress(Call c) {
        State.User u = c.user(3);
        MeData.RegForm f = form(c, u, "4");
        if (f.fee > u.fund.avaifund + 1e-9) {
            throw ApiError.refuse("可用资金不足：配送费" + money(f.fee) + "，可用" + money(u.fund.avaifund));
        }
        u.fund.avaifund -= f.fee;
        MeData.Holding h = holding(me(c), u.userid, f.goodid, f.whid, true);
        h.quant -= f.realquant;
        f.state = "6";
        return ok("配送已确认，已扣配送费￥" + money(f.fee) + "，货物将发往" + f.addr);
    }

    static Object cancelExpress(Call c) {
        State.User u = c.user(3);
        MeData.RegForm f = form(c, u, "4");
        f.state = "0";
        f.fee = 0;
        f.name = f.sex = f.idno = f.phone = f.code = f.addr = f.company = null;
        return ok("已取消配送，提货单" + f.billid + "恢复为注册单");
    }

    // ---- booked deliveries into a warehouse ----

    static Object appointments(Call c) {
        State.User u = c.user(1);
        List<MeData.Appointment> list = new ArrayList<>();
        for (MeData.Appointment a : me(c).appointments) {
            if (a.userid.equals(u.userid)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((MeData.Appointment a) -> a.createtime).thenComparing(a -> a.aptno).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (MeData.Appointment a : list) {
            rows.add(obj("aptno", a.aptno, "createtime", a.createtime));
        }
        return ApiServer.page(rows, c.pageno());
    }

    static Object appointment(Call c) {
        State.User u = c.user(1);
        String aptno = c.required("aptno", "缺少预约号");
        for (MeData.Appointment a : me(c).appointments) {
            if (a.aptno.equals(aptno) && a.userid.equals(u.userid)) {
                JsonArray goods = new JsonArray();
                for (MeData.AptGood g : a.goods) {
                    goods.add(obj("goodid", g.goodid, "goodname", g.goodname, "spec", g.spec, "year", g.year,
                            "quant", g.quant));
                }
                return GeneralApi.data(obj("aptno", a.aptno, "dlvdate", a.dlvdate, "pname", a.pname, "pid", a.pid,
                        "pmobile", a.pmobile, "createtime", a.createtime, "houseid", a.houseid,
                        "goods", goods));
            }
        }
        throw ApiError.refuse("预约单不存在");
    }

    /** Books a delivery into warehouse houseid on dlvdate: goodinfo = [{goodid, quant, speci, year}]. */
    static Object book(Call c) {
        State.User u = c.user(1);
        String dlvdate = c.required("dlvdate", "请选择送货日期");
        String houseid = c.required("houseid", "请选择仓库");
        if (whName(c.state, houseid) == null) {
            throw ApiError.refuse("仓库不存在");
        }
        if (dlvdate.compareTo(today()) < 0) {
            throw ApiError.refuse("送货日期不能早于今天");
        }
        JsonArray rows = JsonParser.parseString(c.required("goodinfo", "请添加送货商品")).getAsJsonArray();
        if (rows.size() == 0) {
            throw ApiError.refuse("请添加送货商品");
        }
        MeData.Appointment a = new MeData.Appointment();
        int year = Integer.parseInt(today().substring(0, 4));
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            String goodid = text(r, "goodid");
            State.Good g = c.state.good(goodid);
            if (g == null) {
                throw ApiError.refuse("商品代码" + goodid + "不存在");
            }
            int y = number(text(r, "year"));
            int quant = number(text(r, "quant"));
            if (y < 1900 || y > year) {
                throw ApiError.refuse("商品" + goodid + "的年份不正确");
            }
            if (quant <= 0) {
                throw ApiError.refuse("商品" + goodid + "的数量不正确");
            }
            MeData.AptGood ag = new MeData.AptGood();
            ag.goodid = goodid;
            ag.goodname = g.goodname;
            ag.spec = text(r, "speci").isEmpty() ? g.unit : text(r, "speci");
            ag.year = Integer.toString(y);
            ag.quant = Integer.toString(quant);
            a.goods.add(ag);
        }
        MeData me = me(c);
        List<String> ids = new ArrayList<>();
        for (MeData.Appointment x : me.appointments) {
            ids.add(x.aptno);
        }
        a.aptno = State.nextId(ids, 200001);
        a.userid = u.userid;
        a.houseid = houseid;
        a.dlvdate = dlvdate;
        a.pname = c.param("pname");
        a.pid = c.param("pidno");
        a.pmobile = c.param("pmobile");
        a.createtime = State.now();
        me.appointments.add(a);
        return ok("预约成功，预约号" + a.aptno + "，请于" + dlvdate + "送货至" + whName(c.state, houseid));
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    /** A whole number, or 0. */
    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
