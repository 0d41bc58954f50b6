// Stand-in API server (see ApiServer): the account screens' own data, seed.json key "me" (State.part("me", ...)).
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeData {
    /** One bank transfer of the mall account: amount > 0 入金, < 0 出金. */
    public static class Entry {
        public String recordid;
        public String userid;
        public String time;
        public double amount;
        public String mktflowid;
        public String bankno;
        /** 成功, 处理中 or 失败. */
        public String state;
        public String comment;
    }

    /** Goods of a user lying in a warehouse (quant in the good's unit). */
    public static class Holding {
        public String userid;
        public String goodid;
        public String whid;
        public int quant;
    }

    /** Goods the seller handed over against a mall deal (holddlv_query). */
    public static class Delivery {
        public String dealid;
        public int quant;
    }

    /** A pickup registration (提货单): state 0 注册单, 2 待自提, 4 待收货 (delivery fee quoted), 6 配送完成. */
    public static class RegForm {
        public String billid;
        public String userid;
        public String goodid;
        public String whid;
        /** Pieces (交割件数). */
        public int dlvquant;
        /** Pieces x plusquant, held back from the holding while the form is open. */
        public int realquant;
        public String regdate;
        public String dlvdate;
        public String state;
        public String passwd;
        public String name;
        public String sex;
        public String idno;
        public String phone;
        public String code;
        public String addr;
        public String company;
        public double fee;

        public boolean open() {
            return "0".equals(state) || "2".equals(state) || "4".equals(state);
        }
    }

    /** A booked delivery of goods into a warehouse (预约送货). */
    public static class Appointment {
        public String aptno;
        public String userid;
        public String houseid;
        public String dlvdate;
        public String pname;
        public String pid;
        public String pmobile;
        public String createtime;
        public List<AptGood> goods = new ArrayList<>();
    }

    public static class AptGood {
        public String goodid;
        public String goodname;
        public String spec;
        public String year;
        public String quant;
    }

    public List<Entry> ledger = new ArrayList<>();
    public List<Holding> holdings = new ArrayList<>();
    /** Real quantity per registered piece, by goodid (1 when absent). */
    public Map<String, Integer> plusquant = new HashMap<>();
    public List<Delivery> deliveries = new ArrayList<>();
    public List<RegForm> regforms = new ArrayList<>();
    public List<Appointment> appointments = new ArrayList<>();
    /** Delivery fee of a pickup form: expressbase + expressperunit x realquant. */
    public double expressbase;
    public double expressperunit;
}
