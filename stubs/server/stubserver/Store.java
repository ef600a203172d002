// Stand-in for the app's backend: its in-memory state (JSON field names as the app's entities read them) and the seed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    static final class Merchant {
        int merchantId, merchantStatus, realnameFlag, businessCategory, merchantType = 1;
        String merchantName, logoUrl, contactTel, ownerName, idNumber, address, addressDetail, cityId, latitude, longitude,
                frontPhoto, internalPhoto, businessLicense, tradeLicense, personPhoto, idcardPerson, idcardFront, idcardBack,
                deliveryDistance = "3.00", minAmount = "0.00", openTime = "08:00:00", closeTime = "22:00:00", bulletin;
        transient String realName, payPasswd;
        transient double rebateCredit, promotionCredit;
    }

    static final class Clerk {
        int clerkId, merchantId, clerkType, clerkStatus = 1, workStatus, isReceivesms = 1;
        String clerkName, clerkMobile, editPerm = "0";
    }

    /** Business categories, base-library categories (businessId) and a merchant's own categories (merchantId). */
    static final class Category {
        int categoryId;
        String categoryName, categoryDesc;
        transient int merchantId, businessId;
    }

    static final class Goods {
        int goodsId, goodsCategory, basegoodsId, promotionType, isPromotion, InventoryAmount, isSale = 1, isTop, isRecommend;
        String goodsName, spec, goodsSpec, logoUrl, purchasePrice, promotionPrice, saleCount;
        double price;
        JsonArray picList = new JsonArray();
        transient int merchantId;
    }

    static final class BaseGoods {
        int basegoodsId, isJoin;
        String goodsName, spec, logoUrl, purchasePrice;
        double price;
        transient int categoryId;
        transient String barcode;
    }

    static final class Line {
        int goodsId, goodsQuantity;
        String goodsName;
        double payAmount;
    }

    static final class Order {
        int orderId, orderStatus, todayCount, count;
        String orderNo, consigneeName, consigneeTele, address, orderAmount, payAmount, commissionAmount, merchantAmount,
                useTime = "", deliveryName, deliveryMobile;
        long createTime, paymentTime;
        List<Line> orderDetailList = new ArrayList<>();
        transient int merchantId, clerkId;
        transient long doneTime;
    }

    static final class BankCard {
        int bindId, merchantId, cardType;
        String bankName, cardNo, realName;
    }

    static final class Cash {
        String statusDesc;
        long createTime;
        double withdrawAmount;
        transient int merchantId, accountType;
        transient double fee;
    }

    static final class Red {
        int id, maxQuality, receiveCount, status;
        String titleContent, msgContent, picUrl, startTime, endTime, effectiveTime, grossAmount, balance, detailUrl, redenvelopeUrl, qrcodeUrl;
        transient int merchantId, clerkId;
    }

    static final class Session {
        String mobile;
        int clerkId;
    }

    static final class Sms {
        String verifyId, code;
        boolean used;
    }

    final String base;
    private int seq;
    final List<Merchant> merchants = new ArrayList<>();
    final List<Clerk> clerks = new ArrayList<>();
    final List<Category> businessCategories = new ArrayList<>(), baseCategories = new ArrayList<>(), categories = new ArrayList<>();
    final List<BaseGoods> baseGoods = new ArrayList<>();
    final List<Goods> goods = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<BankCard> cards = new ArrayList<>();
    final List<Cash> cashes = new ArrayList<>();
    final List<Red> reds = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    // platform settings: red-envelope rule and flat withdrawal fees (yuan)
    final int redCount = 10, redLower = 1, redUpper = 5;
    final String incomeFee = "2", rebateFee = "0";
    JsonObject versionInfo; // the published app version (versionNumber, versionUrl); none in the seed

    Store(String base) {
        this.base = base;
        seed();
    }

    int next() {
        return ++seq;
    }

    static <T> List<T> all(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    Merchant merchant(int id) {
        return find(merchants, m -> m.merchantId == id);
    }

    Clerk clerk(int id) {
        return find(clerks, c -> c.clerkId == id);
    }

    Clerk clerk(String mobile) {
        return find(clerks, c -> c.clerkMobile.equals(mobile));
    }

    String file(String name, byte[] bytes) {
        files.put(name, bytes);
        return base + "/files/" + name;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // seed

    // base library: business category | base category | name | spec | price | purchase price | barcode
    private static final String[] BASE = {"便利店|饮料|矿泉水|550ml|2.00|1.20|6900000000011", "便利店|饮料|可乐|330ml|3.00|1.80|6900000000028",
            "便利店|饮料|橙汁|1L|9.90|6.50|6900000000035", "便利店|零食|薯片|70g|6.50|4.00|6900000000042",
            "便利店|零食|巧克力|43g|5.50|3.20|6900000000059", "便利店|日用品|抽纸|3包|12.90|8.00|6900000000066",
            "便利店|日用品|牙膏|120g|9.90|6.00|6900000000073", "水果生鲜|水果|苹果|500g|6.80|4.50|6900000000080",
            "水果生鲜|水果|香蕉|500g|4.50|2.80|6900000000097"};
    // the seed shop's goods: category | name | spec | price | purchase price | stock, or category | barcode | stock from the library
    private static final String[] GOODS = {"饮料|6900000000011|100", "饮料|6900000000028|80", "饮料|绿茶|500ml|3.50|2.00|60",
            "饮料|酸奶|200g|4.50|3.00|30", "零食|6900000000042|50", "零食|饼干|100g|5.00|3.00|40", "零食|坚果|150g|19.90|12.00|20",
            "日用品|6900000000066|35", "日用品|洗衣液|2kg|29.90|20.00|10", "日用品|电池|5号4粒|9.90|6.00|25", "日用品|牙刷|2支|8.90|5.00|45",
            "日用品|垃圾袋|50只|4.90|2.50|70"};
    // orders: status | consignee | phone | address | minutes ago | goods*quantity,... [| handling clerk's phone | delivered minutes ago]
    private static final String[] ORDERS = {"2|王先生|13900000001|3号楼201|5|矿泉水*2,薯片*1", "2|赵女士|13900000002|5号楼502|12|抽纸*1,矿泉水*1,可乐*1,薯片*1",
            "4|王先生|13900000001|3号楼201|40|可乐*3|13800000002|-1", "5|钱先生|13900000003|8号楼101|120|坚果*1,酸奶*2|13800000001|90",
            "6|王先生|13900000001|3号楼201|1500|饼干*2|13800000001|1470", "6|赵女士|13900000002|5号楼502|2900|洗衣液*1|13800000002|2870",
            "8|钱先生|13900000003|8号楼101|180|电池*1", "9|孙女士|13900000004|2号楼303|300|牙刷*2"};

    private Category category(List<Category> list, String name, int merchantId, int businessId) {
        Category c = find(list, x -> x.categoryName.equals(name) && x.merchantId == merchantId && x.businessId == businessId);
        if (c != null) return c;
        c = new Category();
        c.categoryId = next();
        c.categoryName = name;
        c.merchantId = merchantId;
        c.businessId = businessId;
        list.add(c);
        return c;
    }

    private String picture(String name, int rgb) {
        return file(name + ".png", Pages.png(160, rgb, rgb));
    }

    Goods goods(Merchant m, Category cat, String name, String spec, double price, String purchase, int stock, String logo) {
        Goods g = new Goods();
        g.goodsId = next();
        g.merchantId = m.merchantId;
        g.goodsCategory = cat.categoryId;
        g.goodsName = name;
        g.spec = g.goodsSpec = spec;
        g.price = price;
        g.purchasePrice = purchase;
        g.InventoryAmount = stock;
        g.logoUrl = logo != null ? logo : picture("goods-" + g.goodsId, name.hashCode() & 0xFFFFFF);
        JsonObject pic = new JsonObject();
        pic.addProperty("original", g.logoUrl);
        pic.addProperty("thumbnail", g.logoUrl);
        g.picList.add(pic);
        goods.add(g);
        return g;
    }

    private Goods named(String name) {
        return find(goods, g -> g.goodsName.equals(name));
    }

    private void seed() {
        category(businessCategories, "便利店", 0, 0).categoryDesc = "日用百货、饮料零食";
        category(businessCategories, "水果生鲜", 0, 0).categoryDesc = "新鲜水果、蔬菜";
        for (String row : BASE) {
            String[] v = row.split("\\|");
            BaseGoods b = new BaseGoods();
            b.categoryId = category(baseCategories, v[1], 0, category(businessCategories, v[0], 0, 0).categoryId).categoryId;
            b.basegoodsId = next();
            b.goodsName = v[2];
            b.spec = v[3];
            b.price = Double.parseDouble(v[4]);
            b.purchasePrice = v[5];
            b.barcode = v[6];
            b.logoUrl = picture("base-" + b.basegoodsId, v[2].hashCode() & 0xFFFFFF);
            baseGoods.add(b);
        }

        Merchant m = new Merchant();
        m.merchantId = next();
        m.merchantName = "示例便利店";
        m.merchantStatus = 1;
        m.businessCategory = businessCategories.get(0).categoryId;
        m.ownerName = "张三";
        m.contactTel = "13800000001";
        m.idNumber = "110101199001011234";
        m.address = "示例市示例区示例路1号";
        m.cityId = "110101";
        m.latitude = "39.915000";
        m.longitude = "116.404000";
        m.minAmount = "20.00";
        m.logoUrl = picture("logo-" + m.merchantId, 0xE67E22);
        m.frontPhoto = picture("front-" + m.merchantId, 0x95A5A6);
        m.internalPhoto = picture("inside-" + m.merchantId, 0x7F8C8D);
        m.businessLicense = m.tradeLicense = picture("license-" + m.merchantId, 0xBDC3C7);
        m.rebateCredit = 88;
        m.promotionCredit = 500;
        merchants.add(m);
        clerk(m, 1, "张三", "13800000001").workStatus = 1;
        clerk(m, 2, "李四", "13800000002");

        for (String row : GOODS) {
            String[] v = row.split("\\|");
            Category cat = category(categories, v[0], m.merchantId, 0);
            if (v.length == 3) {
                BaseGoods b = find(baseGoods, x -> x.barcode.equals(v[1]));
                goods(m, cat, b.goodsName, b.spec, b.price, b.purchasePrice, Integer.parseInt(v[2]), b.logoUrl).basegoodsId = b.basegoodsId;
            } else {
                goods(m, cat, v[1], v[2], Double.parseDouble(v[3]), v[4], Integer.parseInt(v[5]), null);
            }
        }
        Goods nuts = named("坚果"), brush = named("牙刷");
        nuts.promotionType = nuts.isPromotion = nuts.isTop = 1;
        nuts.promotionPrice = "16.90";
        brush.promotionType = 2;
        brush.isPromotion = brush.isRecommend = 1;
        brush.promotionPrice = "6.90";
        named("洗衣液").isSale = 0;

        for (String row : ORDERS) {
            String[] v = row.split("\\|");
            Order o = new Order();
            o.orderId = next();
            o.merchantId = m.merchantId;
            o.orderStatus = Integer.parseInt(v[0]);
            o.consigneeName = v[1];
            o.consigneeTele = v[2];
            o.address = "示例市示例区幸福小区" + v[3];
            o.createTime = System.currentTimeMillis() - Long.parseLong(v[4]) * 60000;
            o.paymentTime = o.createTime + 60000;
            o.orderNo = day(o.createTime).toString().replace("-", "") + o.orderId;
            double sum = 0;
            for (String item : v[5].split(",")) {
                Goods g = named(item.split("\\*")[0]);
                Line l = new Line();
                l.goodsId = g.goodsId;
                l.goodsName = g.goodsName;
                l.goodsQuantity = Integer.parseInt(item.split("\\*")[1]);
                l.payAmount = Math.round(g.price * l.goodsQuantity * 100) / 100.0;
                sum += l.payAmount;
                o.orderDetailList.add(l);
            }
            double commission = Math.round(sum * 4) / 100.0; // the platform's 4 % of the goods subtotal
            o.orderAmount = o.payAmount = money(sum);
            o.commissionAmount = money(commission);
            o.merchantAmount = money(sum - commission);
            if (v.length > 6) {
                Clerk c = clerk(v[6]);
                o.clerkId = c.clerkId;
                o.deliveryName = c.clerkName;
                o.deliveryMobile = c.clerkMobile;
                if (!v[7].startsWith("-")) {
                    o.doneTime = System.currentTimeMillis() - Long.parseLong(v[7]) * 60000;
                    o.useTime = (o.doneTime - o.paymentTime) / 60000 + "分钟";
                }
            }
            orders.add(o);
        }

        Red r = new Red();
        r.id = next();
        r.merchantId = m.merchantId;
        r.clerkId = clerk("13800000001").clerkId;
        r.titleContent = "新店开业红包";
        r.msgContent = "进店下单即可领取";
        r.picUrl = "";
        r.startTime = r.effectiveTime = LocalDate.now().minusDays(1) + " 00:00:00";
        r.endTime = LocalDate.now().plusDays(7) + " 23:59:59";
        r.maxQuality = 10;
        r.grossAmount = r.balance = money(30);
        redUrls(r);
        reds.add(r);
    }

    Clerk clerk(Merchant m, int type, String name, String mobile) {
        Clerk c = new Clerk();
        c.clerkId = next();
        c.merchantId = m.merchantId;
        c.clerkType = type;
        c.clerkName = name;
        c.clerkMobile = mobile;
        clerks.add(c);
        return c;
    }

    void redUrls(Red r) {
        r.detailUrl = r.redenvelopeUrl = base + "/pages/redenvelope/" + r.id + ".html";
        r.qrcodeUrl = base + "/qrcode/redenvelope-" + r.id + ".png";
    }
}
