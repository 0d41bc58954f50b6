// Stand-in API server (see ApiServer): the spot market (挂牌交易), seed.json key "spot", read by State.part.
//
// Orders and deals use the mall's row classes (State.Offer, State.Deal). Money and holdings are not
// stored as they are now: funds and holdings hold what each user had before the deals listed, and
// SpotApi adds the deals and subtracts what the open orders freeze, so they can never disagree.
package apiserver;

import java.util.ArrayList;
import java.util.List;

public class SpotData {
    /** A listed good. Orders must lie within limitrate of the previous day's average price (refprice before any deal). */
    public static class Good {
        public String goodid;
        public String goodname;
        public String unit = "";
        public double refprice;
        public double limitrate = 0.1;
        public double minmoveprice = 0.01;
        /** Paid by both sides of a deal on price × quantity, e.g. 0.01. */
        public double feerate;
        public String detailpic = "";
    }

    /** A user's money before the deals listed (本金, 转入, 转出), and the account's other figures as they stand. */
    public static class Fund {
        public String userid;
        public double initfund;
        public double infund;
        public double outfund;
        public double otherfrozfund;
        public double marginfee;
        public double histfrozmoney;
        public double regformfee;
        public double cancelformfee;
        public double transformfee;
        public double dispchformfee;
        public double otherfee;
        public double otherchange;
        public double dailyactfund;
    }

    /** A user's holding of a good before the deals listed, at cost avg. */
    public static class Holding {
        public String userid;
        public String goodid;
        public int quant;
        public double avg;
    }

    public List<Good> goods = new ArrayList<>();
    /** bos 1 = 挂买 (buy order), 2 = 挂卖 (sell order); in the book while inBook(). */
    public List<State.Offer> orders = new ArrayList<>();
    /** In time order ("yyyy-MM-dd HH:mm:ss"); new deals are appended. */
    public List<State.Deal> deals = new ArrayList<>();
    public List<Fund> funds = new ArrayList<>();
    public List<Holding> holdings = new ArrayList<>();

    public Good good(String goodid) {
        for (Good g : goods) {
            if (g.goodid.equals(goodid)) {
                return g;
            }
        }
        return null;
    }

    public State.Offer order(String orderno) {
        for (State.Offer o : orders) {
            if (o.orderno.equals(orderno)) {
                return o;
            }
        }
        return null;
    }

    public Fund fund(String userid) {
        for (Fund f : funds) {
            if (f.userid.equals(userid)) {
                return f;
            }
        }
        return new Fund();
    }

    public Holding holding(String userid, String goodid) {
        for (Holding h : holdings) {
            if (h.userid.equals(userid) && h.goodid.equals(goodid)) {
                return h;
            }
        }
        return null;
    }
}
