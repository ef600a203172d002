// Stand-in for the app's backend: the JSON endpoints of ApiService, computed from the in-memory Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Store.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import static stubserver.Store.all;
import static stubserver.Store.find;

/** One call at a time (the server holds the Store's lock), so the per-call fields below are safe. */
final class Api {

    /**
     * Every rejected request surfaces as a Fail carrying its status code: check() raises 1002 for
     * input errors, call() raises 1001 when no session is left and 1404 for a path no branch
     * handles.
     */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson G = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Store st;
    private final Random random = new Random();
    /**
     * params, session, clerk and merchant are overwritten at the start of every call, so helpers
     * read the current request through them instead of taking arguments; saveGoods even swaps
     * params for a nested object.
     */
    private JsonObject params;
    private Session session;
    private Clerk clerk;
    private Merchant merchant;
    /**
     * Reset to null on each call and set only by login, so it holds a token only right after a
     * successful login.
     */
    String issued;

    Api(Store st) {
        this.st = st;
    }

    /** Returns the response's data (null for none); throws Fail for any other status code. */
    Object call(String path, JsonObject data, String token) {
        params = data;
        issued = null;
        // An unknown or missing token leaves session, clerk and merchant all null.
        session = token == null ? null : st.sessions.get(token);
        clerk = session == null ? null : st.clerk(session.clerkId);
        // && binds tighter than ||: a session is revoked when its clerk is disabled (status 3) or
        // when its clerkId is non-zero but no clerk is found for it, while a session with clerkId
        // 0 (mobile verified, no shop yet) survives.
        if (clerk != null && clerk.clerkStatus == 3 || session != null && session.clerkId != 0 && clerk == null) {
            st.sessions.remove(token);
            session = null;
            clerk = null;
        }
        merchant = clerk == null ? null : st.merchant(clerk.merchantId);
        // These four paths are served without a session.
        switch (path) {
            case "/api/sms/common/getSmsCode": return smsCode();
            case "/api/merchant/common/login": return login();
            case "/api/merchant/common/getMerchantRegistAgreements": return page("regist-agreement");
            case "/api/plat/common/getVersion": return st.versionInfo == null ? new JsonObject() : obj("versionInfo", st.versionInfo);
        }
        // Any other path, including an unknown one, fails here with 1001 when there is no live
        // session.
        if (session == null) throw new Fail(1001, "登录已失效，请重新登录");
        // These paths need a session but no merchant, so a freshly logged-in, unregistered mobile
        // can reach them.
        switch (path) {
            case "/api/merchant/common/getMerchant": return userInfo();
            case "/api/merchant/common/getBusinessCategory": return obj("businessCategoryList", st.businessCategories);
            case "/api/merchant/common/registMerchant": return regist();
        }
        // Everything below needs a merchant; an unknown path without one fails here with 1002
        // before reaching the 1404 default.
        check(merchant != null, "该手机号尚未注册商户");
        switch (path) {
            case "/api/merchant/common/modifyMerchant": return modifyMerchant();
            case "/api/merchant/common/setWorkTime":
                merchant.openTime = req("openTime", "请选择营业时间");
                merchant.closeTime = req("closeTime", "请选择营业时间");
                return null;
            case "/api/merchant/common/setDeliveryDistance":
                // num turns a missing value into 0, so a missing distance is rejected here, while
                // a non-numeric one fails inside num.
                check(num("deliveryDistance") > 0, "请输入配送距离");
                merchant.deliveryDistance = s("deliveryDistance");
                return null;
            case "/api/merchant/common/setDeliveryAmount":
                // A zero minimum is allowed: "0" passes both checks, but a missing value passes
                // this one (num gives 0) and is then rejected by req.
                check(num("deliveryAmount") >= 0, "请输入起送金额");
                merchant.minAmount = req("deliveryAmount", "请输入起送金额");
                return null;
            // Without the key nothing changes; any value other than 1 is stored as 0.
            case "/api/merchant/common/setReceivesms": if (params.has("isReceivesms")) clerk.isReceivesms = in("isReceivesms") == 1 ? 1 : 0; return null;
            case "/api/merchant/common/setBulletin": merchant.bulletin = s("bulletin"); return null;
            case "/api/merchant/clerkWork": clerk.workStatus = in("workStatus") == 1 ? 1 : 0; return null;
            case "/api/merchant/getClerkList": return clerkList();
            case "/api/merchant/addClerk": return addClerk();
            // staff() limits this to the owner removing one of the shop's staff clerks.
            case "/api/merchant/removeClerk": st.clerks.remove(staff()); return clerkList();
            case "/api/merchant/forbidClerk": {
                Clerk c = staff();
                String v = s("clerkStatus");
                // A numeric clerkStatus is stored as given; otherwise the status toggles, so 3
                // becomes 1 and any other value becomes 3. A clerk set to 3 loses its sessions at
                // the top of its next call.
                c.clerkStatus = v != null && v.matches("\\d+") ? Integer.parseInt(v) : c.clerkStatus == 3 ? 1 : 3;
                return clerkList();
            }
            // The permission is kept as the raw string, "0" when absent.
            case "/api/merchant/enableClerkEdit": staff().editPerm = s("editPerm") == null ? "0" : s("editPerm"); return clerkList();
            case "/api/goods/common/getMerchantGoodsCategory": return categoryList();
            case "/api/goods/common/addMerchantGoodsCategory": newCategory(categoryName()); return categoryList();
            // The category is resolved before categoryName() runs, so an unknown id fails as not
            // found before the name is validated.
            case "/api/goods/common/modifyMerchantGoodsCategory": category(in("categoryId")).categoryName = categoryName(); return categoryList();
            case "/api/goods/common/removeMerchantGoodsCategory": {
                Category c = category(in("categoryId"));
                st.categories.remove(c);
                // Deleting a category also deletes this merchant's goods filed under it.
                st.goods.removeIf(g -> g.goodsCategory == c.categoryId && g.merchantId == merchant.merchantId);
                return categoryList();
            }
            case "/api/goods/common/getMerchantGoodsList": return goodsList(false);
            case "/api/goods/common/getPromotionGoodsList": return goodsList(true);
            case "/api/goods/common/addMerchantGoods": return saveGoods(true);
            case "/api/goods/common/modifyMerchantGoods": return saveGoods(false);
            // The goods record is removed outright, not just taken off sale.
            case "/api/goods/common/delShelve": st.goods.remove(goods(in("goodsId"))); return null;
            case "/api/goods/common/openCloseShelve": goods(in("goodsId")).isSale = in("isSale") == 1 ? 1 : 0; return null;
            // Unlike shelf and top, which are clamped to 0 or 1, the recommend flag is stored as
            // any integer sent.
            case "/api/goods/common/putRecommend": goods(in("goodsId")).isRecommend = in("isRecommend"); return null;
            case "/api/goods/common/putTop": goods(in("goodsId")).isTop = in("isTop") == 1 ? 1 : 0; return null;
            case "/api/goods/common/setPromotionGoods": promote(goods(in("goodsId")), in("promotionType"), s("promotionAmout")); return null;
            case "/api/goods/common/cancelPromotionGoods":
                // Each id must be this merchant's goods; an unknown id fails after the earlier ids
                // in the list were already reset.
                for (JsonElement id : list("goodsIdList")) promote(goods(id.getAsInt()), 0, null);
                return null;
            case "/api/goods/common/getBasegoodsCategory": {
                // A missing or zero businessId falls back to the merchant's own business category.
                int biz = in("businessId") != 0 ? in("businessId") : merchant.businessCategory;
                List<Category> l = all(st.baseCategories, c -> c.businessId == biz);
                // If no base category belongs to that business, the whole base category list is
                // returned.
                return obj("categoryList", l.isEmpty() ? st.baseCategories : l);
            }
            case "/api/goods/common/getBasegoodsList": {
                int cat = in("categoryId");
                // categoryId 0 or missing lists every base item.
                List<BaseGoods> l = all(st.baseGoods, b -> cat == 0 || b.categoryId == cat);
                // isJoin is written onto the shared base items for the current merchant on every
                // listing.
                for (BaseGoods b : l) b.isJoin = joined(b) ? 1 : 0;
                return page("basegoodsList", l);
            }
            case "/api/goods/common/addBasegoods": return addBase();
            case "/api/goods/common/batchAddBasegoods": // stock 0, in the merchant category named like the base one
                // Items already on this merchant's shelf are skipped, so repeating the batch adds
                // nothing twice; an unknown id fails mid-list.
                for (JsonElement id : list("basegoodsIdList")) {
                    BaseGoods b = base(id.getAsInt());
                    if (!joined(b)) st.goods(merchant, mirror(b), b.goodsName, b.spec, b.price, b.purchasePrice, 0, b.logoUrl).basegoodsId = b.basegoodsId;
                }
                return null;
            case "/api/goods/common/scanBaseGoods": {
                String code = req("code", "请扫描商品条码");
                // The barcode must match exactly; the reply prefills an add form with stock 0, no
                // promotion and no pictures.
                BaseGoods b = found(find(st.baseGoods, x -> x.barcode.equals(code)), "未找到商品信息");
                return obj("basegoodsId", b.basegoodsId, "goodsName", b.goodsName, "spec", b.spec, "goodsSpec", b.spec, "logoUrl", b.logoUrl,
                        "price", b.price, "purchasePrice", b.purchasePrice, "InventoryAmount", 0, "promotionType", 0, "picList", new JsonArray());
            }
            // New orders are status 2 only and ignore any clerkId filter; the two lists below
            // filter by clerkId when one is sent.
            case "/api/order/common/getMerchantNewOrderList": return orders(o -> o.orderStatus == 2, false);
            case "/api/order/common/getMerchantDeliveryOrderList": return orders(o -> o.orderStatus >= 3 && o.orderStatus <= 5, true);
            case "/api/order/common/getMerchantOrderList": return orders(o -> true, true);
            case "/api/order/common/receiveOrder": { // 2 -> 4: the app has no dispatch step (3), so accepting starts the delivery
                // Only status exactly 2 can be accepted; the accepting clerk becomes the delivery
                // contact.
                Order o = move(2, 2, 4, "订单状态已变更，不能接单");
                o.clerkId = clerk.clerkId;
                o.deliveryName = clerk.clerkName;
                o.deliveryMobile = clerk.clerkMobile;
                return null;
            }
            case "/api/order/common/deliveryOrder": {
                Order o = move(4, 4, 5, "订单不在配送中");
                o.doneTime = System.currentTimeMillis();
                // Integer division truncates to whole minutes: 125000 ms from payment to delivery
                // gives 2, followed by the minutes unit.
                o.useTime = (o.doneTime - o.paymentTime) / 60000 + "分钟";
                return null;
            }
            // Cancelling accepts statuses 2, 3 or 4 and always moves to 8.
            case "/api/order/common/merchantCancelOrder": move(2, 4, 8, "该订单不能取消"); return null;
            case "/api/order/common/statMerchantOrder": {
                List<Order> l = all(st.orders, o -> o.merchantId == merchant.merchantId && o.orderStatus >= 2 && o.orderStatus <= 6 && inDates(o.createTime));
                // Example: orders paying 10.00 and 5.50 in range give totalAmount 15.5,
                // orderNumber "2" and perOrderAmount 7.75; an empty range gives 0 without dividing
                // by zero.
                double total = l.stream().mapToDouble(o -> Double.parseDouble(o.payAmount)).sum();
                return obj("totalAmount", Store.money(total), "orderNumber", String.valueOf(l.size()),
                        "perOrderAmount", Store.money(l.isEmpty() ? 0 : total / l.size()));
            }
            case "/api/account/common/getMerchantWallet":
            // Both paths return the same wallet object, which already includes the bank card list.
            case "/api/merchant/common/getMerchantBankCardList": return wallet();
            case "/api/merchant/common/merchantBindBankCard": return bindCard();
            case "/api/merchant/common/merchantUnbindBankCard": st.cards.remove(found(card(), "银行卡不存在")); return null;
            case "/api/account/common/merchantWithdraw": return withdraw();
            case "/api/account/common/getMerchantWalletDetailList": {
                List<JsonObject> l = new java.util.ArrayList<>();
                // Income lines come from delivered orders, newest delivery first, filtered by
                // delivery date rather than creation date.
                for (Order o : paidOut())
                    if (inDates(o.doneTime)) l.add(obj("title", "订单收入 " + o.orderNo, "createTime", o.doneTime, "amount", Double.parseDouble(o.merchantAmount)));
                return page("detailList", l);
            }
            case "/api/account/common/merchantWithdrawList": {
                List<Cash> l = all(st.cashes, c -> c.merchantId == merchant.merchantId && inDates(c.createTime));
                // withdraw appends to st.cashes, so reversing lists the latest withdrawal first.
                Collections.reverse(l);
                return page("detailList", l);
            }
            case "/api/merchant/common/merchantRealname": return realname();
            case "/api/merchant/common/resetMerchantPayPasswd":
            case "/api/merchant/common/modifyMerchantPayPasswd": // hashes are stored and compared as the app sends them
                // The code must have been sent to the merchant's contact number, not the logged-in
                // clerk's mobile, and it is consumed even if the old-password check below then
                // fails.
                checkSms(merchant.contactTel);
                if (path.endsWith("modifyMerchantPayPasswd")) check(merchant.payPasswd != null && merchant.payPasswd.equals(s("oldPasswd")), "原支付密码错误");
                merchant.payPasswd = req("payPasswd", "请输入支付密码");
                return null;
            case "/api/account/common/getRedenvelopeRule":
                return obj("redenvelopeCount", st.redCount, "amountLower", st.redLower, "amountUpper", st.redUpper);
            case "/api/account/common/sendRedenvelope": return sendRed();
            case "/api/account/common/getRedenvelopeList": {
                List<Red> l = all(st.reds, r -> r.merchantId == merchant.merchantId);
                // Status is recomputed from the current time on every listing and written onto the
                // stored envelopes.
                l.forEach(r -> r.status = redStatus(r));
                // sendRed appends, so reversing lists the latest envelope first.
                Collections.reverse(l);
                return page("detailList", l);
            }
            case "/api/account/common/getRedenvelopeRuleUrl": return page("redenvelope-rule");
            case "/api/merchant/common/getMerchantQrcode": return obj("qrcodeUrl", st.base + "/qrcode/shop-" + merchant.merchantId + ".png");
            case "/api/merchant/common/merchantInviteMerchant":
                return obj("inviteUrl", st.base + "/merchanth5/index.html?inviter=" + merchant.merchantId, "shareTitle", "邀请你一起开店",
                        "shareContent", merchant.merchantName + "邀请你入驻开店", "shareImage", merchant.logoUrl, "qrcodeUrl", st.base + "/qrcode/invite-" + merchant.merchantId + ".png");
            case "/api/merchant/common/getServiceAgreements": return page("area-agreement");
            case "/api/merchant/common/getInviteMerchantUrl": return url("/merchanth5/index.html#/merc/invitation");
            case "/api/merchant/common/getPromotionStrategyUrl": return url("/merchanth5/strategypush.html");
            case "/api/merchant/common/getMerchantManual": return page("manual");
            case "/api/plat/common/feedback":
                // obj drops null values, so feedback without a contact number is stored without
                // that key.
                st.feedback.add(obj("merchantId", merchant.merchantId, "clerkId", clerk.clerkId, "content", req("content", "请输入反馈内容"),
                        "contactTele", s("contactTele"), "createTime", System.currentTimeMillis()));
                return null;
            // Reached only by callers with a live session and a merchant.
            default: throw new Fail(1404, "接口不存在：" + path);
        }
    }

    // helpers

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(1002, msg);
    }

    private static <T> T found(T t, String msg) {
        check(t != null, msg);
        return t;
    }

    /**
     * A missing key, JSON null, an array or an object all give null; any primitive comes back as
     * trimmed text, so the number 5 reads as "5".
     */
    private String s(String k) {
        JsonElement e = params.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString().trim();
    }

    private String req(String k, String msg) {
        // Whitespace-only values count as missing because s trims them.
        check(s(k) != null && !s(k).isEmpty(), msg);
        return s(k);
    }

    private double num(String k) {
        try {
            // Missing or blank reads as 0, so callers needing a positive value reject it; text
            // such as "12.5" parses to 12.5, and non-numeric text becomes a 1002 Fail rather than
            // an uncaught exception.
            return s(k) == null || s(k).isEmpty() ? 0 : Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            throw new Fail(1002, "数字格式不正确：" + s(k));
        }
    }

    private int in(String k) {
        // The cast truncates toward zero: "3.9" gives 3 and "-1.5" gives -1.
        return (int) num(k);
    }

    private JsonArray list(String k) {
        JsonElement e = params.get(k);
        // A missing or non-array value gives an empty array, so the loops over it do nothing.
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate String key and value; pairs whose value is null are left out, and
        // values go through Gson reflection, so stored entities are serialized with all their
        // fields.
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) o.add((String) kv[k], G.toJsonTree(kv[k + 1]));
        return o;
    }

    /** pageIndex is 0-based, pageNumber the page size; without pageNumber the whole list is one page. */
    private <T> JsonObject page(String key, List<T> all) {
        // Example: 25 items, pageNumber 10, pageIndex 2 give from 20 and items 20 to 24 plus
        // totalCount 25; pageIndex 5 is clamped to an empty page. Without pageNumber the page is
        // the whole list (size 1 when empty), so pageIndex 1 or more returns nothing, and a
        // negative pageIndex acts as 0.
        int size = in("pageNumber") > 0 ? in("pageNumber") : Math.max(all.size(), 1), from = Math.max(0, in("pageIndex")) * size;
        return obj(key, all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)), "totalCount", all.size());
    }

    private JsonObject url(String path) {
        // The same URL is returned under both keys.
        return obj("accessUrl", st.base + path, "agreementsUrl", st.base + path);
    }

    private JsonObject page(String name) {
        return url("/pages/" + name + ".html");
    }

    private static double round(double v) {
        // Rounds to cents: 12.3456 becomes 1234.56, then 1235, then 12.35.
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Both bounds are inclusive calendar days, compared with the day Store.day gives for the
     * timestamp; a bound with a time part is cut to its first ten characters before parsing.
     */
    private boolean inDates(long time) {
        LocalDate day = Store.day(time);
        String from = s("startDate"), to = s("endDate");
        return (from == null || from.isEmpty() || !day.isBefore(LocalDate.parse(from.substring(0, 10))))
                && (to == null || to.isEmpty() || !day.isAfter(LocalDate.parse(to.substring(0, 10))));
    }

    private void idNumber() {
        // Eighteen characters: seventeen digits, then a digit or X/x. A missing value fails in req
        // with its own message before the format is checked.
        check(req("idNumber", "请输入身份证号").matches("\\d{17}[\\dXx]"), "身份证格式不对");
    }

    /** Copies the request's non-empty values of these keys into the fields of the same name. */
    private void copy(Object target, String... keys) {
        for (String k : keys) {
            // Blank values are skipped, so leaving a field empty keeps the stored value.
            if (s(k) == null || s(k).isEmpty()) continue;
            try {
                // Each key must name a String field declared on the target's own class and
                // accessible from here, since setAccessible is not called; an unknown name becomes
                // an IllegalStateException instead of a Fail.
                target.getClass().getDeclaredField(k).set(target, s(k));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // session and merchant

    private Object smsCode() {
        String mobile = req("mobile", "请输入手机号");
        check(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        Sms sms = new Sms();
        sms.verifyId = UUID.randomUUID().toString();
        // Always six digits, zero-padded: 4821 becomes "004821".
        sms.code = String.format("%06d", random.nextInt(1000000));
        // Only the latest code per mobile is kept, so requesting a new one invalidates the
        // previous one.
        st.sms.put(mobile, sms);
        System.out.println("[SMS] to " + mobile + ": 验证码 " + sms.code);
        return obj("verifyId", sms.verifyId);
    }

    /** The code must be the mobile's latest unused one (and match verifyId when that is sent). */
    private void checkSms(String mobile) {
        Sms sms = st.sms.get(mobile);
        String code = req("verifyCode", "请输入验证码"), id = s("verifyId");
        // A wrong attempt does not consume the code; when the check passes, sms is known to be
        // non-null.
        check(sms != null && !sms.used && sms.code.equals(code) && (id == null || id.equals(sms.verifyId)), "验证码错误");
        // Marking the code used makes it single-use across login, payment-password changes and any
        // other caller.
        sms.used = true;
    }

    private Object login() {
        String mobile = req("mobile", "请输入手机号");
        checkSms(mobile);
        clerk = st.clerk(mobile);
        // An unregistered mobile (no clerk) may log in; only a disabled clerk is refused.
        check(clerk == null || clerk.clerkStatus != 3, "该账号已被禁用");
        session = new Session();
        session.mobile = mobile;
        // clerkId 0 marks a verified mobile without a shop, which can only reach the session-only
        // endpoints until it registers.
        session.clerkId = clerk == null ? 0 : clerk.clerkId;
        // The token is a UUID without hyphens, 32 hex characters, also left in issued for the
        // caller.
        issued = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(issued, session);
        merchant = clerk == null ? null : st.merchant(clerk.merchantId);
        return userInfo();
    }

    private Object userInfo() {
        // registStatus 0 means the mobile has no clerk yet; 1 returns the merchant and clerk
        // entities in full.
        return clerk == null ? obj("registStatus", 0) : obj("registStatus", 1, "merchantInfo", merchant, "clerkInfo", clerk);
    }

    /** The stand-in reviews a complete submission at once and approves it (merchantStatus 1). */
    private Object regist() {
        // Both the session's clerk and any clerk already holding this mobile block a second
        // registration.
        check(clerk == null && st.clerk(session.mobile) == null, "该手机号已注册商户");
        String name = req("clerkName", "请输入姓名");
        Merchant n = new Merchant();
        n.merchantName = req("merchantName", "请输入商家名称");
        n.businessCategory = in("businessCategory");
        check(find(st.businessCategories, c -> c.categoryId == n.businessCategory) != null, "请选择商户类型");
        n.address = req("address", "请选择商户地址");
        // num reads missing coordinates as 0, so missing and exactly zero are both rejected.
        check(num("latitude") != 0 && num("longitude") != 0, "商户经纬度不能为空,请重新定位");
        idNumber();
        String[] photos = {"frontPhoto", "请上传门店照", "internalPhoto", "请上传店内照", "logoUrl", "请上传门店LOGO",
                "businessLicense", "请上传营业执照", "tradeLicense", "请上传行业许可证"};
        // Entries alternate key and message; the first missing photo in this order is the one
        // reported.
        for (int k = 0; k < photos.length; k += 2) req(photos[k], photos[k + 1]);
        copy(n, "idNumber", "addressDetail", "cityId", "latitude", "longitude", "frontPhoto", "internalPhoto", "logoUrl",
                "businessLicense", "tradeLicense", "personPhoto", "idcardPerson", "idcardFront", "idcardBack", "ownerName", "contactTel");
        // Owner name falls back to the clerk name, and contact number to the session's mobile.
        if (n.ownerName == null) n.ownerName = name;
        if (n.contactTel == null) n.contactTel = session.mobile;
        // merchantType is at least 1 when absent or non-positive.
        n.merchantType = Math.max(1, in("merchantType"));
        n.merchantId = st.next();
        n.merchantStatus = 1;
        st.merchants.add(n);
        // The first clerk is created with type 1, the type staff() and addClerk require of the
        // owner.
        clerk = st.clerk(n, 1, name, session.mobile);
        // Binding the session to the new clerk lets the same token reach merchant endpoints from
        // the next call on.
        session.clerkId = clerk.clerkId;
        merchant = n;
        return userInfo();
    }

    private Object modifyMerchant() {
        copy(merchant, "merchantName", "logoUrl", "address", "cityId", "contactTel", "frontPhoto", "internalPhoto", "idNumber", "latitude", "longitude", "ownerName");
        int biz = in("businessCategory");
        // An unknown business category is ignored silently instead of failing; merchantType
        // likewise changes only when positive.
        if (find(st.businessCategories, c -> c.categoryId == biz) != null) merchant.businessCategory = biz;
        if (in("merchantType") > 0) merchant.merchantType = in("merchantType");
        return userInfo();
    }

    // clerks (staff only; the owner manages them)

    private Object clerkList() {
        // Only type-2 staff are listed; the owner is excluded.
        return obj("clerkList", all(st.clerks, c -> c.merchantId == merchant.merchantId && c.clerkType == 2));
    }

    private Clerk staff() {
        // Only the owner may manage staff, and the target must be a staff clerk of the same shop,
        // so the owner can never remove or disable itself this way.
        check(clerk.clerkType == 1, "只有店主可以管理店员");
        int id = in("clerkId");
        return found(find(st.clerks, c -> c.clerkId == id && c.merchantId == merchant.merchantId && c.clerkType == 2), "店员不存在");
    }

    private Object addClerk() {
        check(clerk.clerkType == 1, "只有店主可以管理店员");
        String name = req("name", "请输入店员姓名"), mobile = req("mobile", "请输入店员手机号");
        check(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        // A mobile may belong to only one clerk across all shops.
        check(st.clerk(mobile) == null, "该手机号已注册");
        st.clerk(merchant, 2, name, mobile);
        return clerkList();
    }

    // categories and goods

    private List<Category> myCategories() {
        return all(st.categories, c -> c.merchantId == merchant.merchantId);
    }

    private Object categoryList() {
        return obj("categoryList", myCategories());
    }

    private Category category(int id) {
        return found(find(myCategories(), c -> c.categoryId == id), "分类不存在");
    }

    private String categoryName() {
        String name = req("categoryName", "请输入分类名称");
        int id = in("categoryId");
        // The category being renamed is excluded, so renaming category 7 to its current name
        // passes; when adding, categoryId is absent and reads as 0.
        check(find(myCategories(), c -> c.categoryName.equals(name) && c.categoryId != id) == null, "分类名称已存在");
        return name;
    }

    private Category newCategory(String name) {
        Category c = new Category();
        c.categoryId = st.next();
        c.categoryName = name;
        c.merchantId = merchant.merchantId;
        st.categories.add(c);
        return c;
    }

    private Goods goods(int id) {
        return found(find(st.goods, g -> g.goodsId == id && g.merchantId == merchant.merchantId), "商品不存在");
    }

    private int sold(Goods g) {
        int n = 0;
        // Counts quantities from this merchant's orders in statuses 2 to 6, so cancelled orders
        // (8) add nothing.
        for (Order o : all(st.orders, o -> o.merchantId == g.merchantId && o.orderStatus >= 2 && o.orderStatus <= 6))
            for (Line l : o.orderDetailList) if (l.goodsId == g.goodsId) n += l.goodsQuantity;
        return n;
    }

    /** saleStatus 0 all, 1 on shelf, 2 off shelf, 3 promoted; orderType 0 pinned then newest, 1/2 sales, 3/4 price, 5/6 stock (odd descending). */
    private Object goodsList(boolean promotions) {
        int cat = in("categoryId"), sale = promotions ? 3 : in("saleStatus"), type = in("orderType");
        List<Goods> l = all(st.goods, g -> g.merchantId == merchant.merchantId && (cat == 0 || g.goodsCategory == cat)
                && (sale == 3 ? g.promotionType != 0 : sale == 1 ? g.isSale == 1 : sale != 2 || g.isSale != 1));
        // The computed sales count is written onto the stored goods on every listing.
        l.forEach(g -> g.saleCount = String.valueOf(sold(g)));
        ToDoubleFunction<Goods> key = type == 1 || type == 2 ? g -> Integer.parseInt(g.saleCount)
                : type == 3 || type == 4 ? g -> g.price : type == 5 || type == 6 ? g -> g.InventoryAmount : g -> -g.isTop;
        Comparator<Goods> c = Comparator.comparingDouble(key);
        // Odd types sort their key descending, even ones ascending, e.g. 3 is price high to low
        // and 4 low to high; ties fall back to goodsId descending.
        l.sort((type % 2 == 1 ? c.reversed() : c).thenComparing(g -> -g.goodsId));
        return page("goodsList", l);
    }

    private void promote(Goods g, int type, String price) {
        check(type >= 0 && type <= 2, "优惠类型不正确");
        // Type 0 clears the promotion and needs no price; types 1 and 2 need a positive price.
        check(type == 0 || price != null && !price.isEmpty() && Double.parseDouble(price) > 0, "请输入优惠价格");
        g.promotionType = type;
        g.isPromotion = type == 0 ? 0 : 1;
        g.promotionPrice = type == 0 ? null : price;
    }

    /** Pictures (logoUrl, picList) are only sent when there are some; otherwise the stored ones stay. A logo may come alone. */
    private Object saveGoods(boolean add) {
        check(params.has("goodsInfo") && params.get("goodsInfo").isJsonObject(), "商品信息不能为空");
        // From here every read, goodsId included, comes from inside goodsInfo; the swap lasts only
        // for this call because call resets params.
        params = params.getAsJsonObject("goodsInfo");
        Goods g = add ? new Goods() : goods(in("goodsId"));
        String name = req("goodsName", "请输入商品名称"), spec = req("goodsSpec", "请输入商品规格");
        // Every check, including those in prices and promote, runs before the first field of g is
        // written, so a rejected edit leaves the stored goods unchanged.
        Category c = category(in("goodsCategory"));
        prices();
        promote(g, in("promotionType"), s("promotionPrice"));
        g.goodsName = name;
        g.goodsCategory = c.categoryId;
        g.spec = g.goodsSpec = spec;
        g.InventoryAmount = in("inventoryAmount");
        g.purchasePrice = s("purchasePrice");
        g.price = num("price");
        JsonArray pics = list("picList");
        if (pics.size() > 0) {
            g.picList = pics;
            // Without a logoUrl the logo becomes the first picture's "original" URL.
            g.logoUrl = s("logoUrl") != null ? s("logoUrl") : pics.get(0).getAsJsonObject().get("original").getAsString();
        } else if (s("logoUrl") != null) {
            g.logoUrl = s("logoUrl");
        }
        // A new item gets its id and owner only after all checks pass, so a rejected add stores
        // nothing.
        if (add) {
            g.goodsId = st.next();
            g.merchantId = merchant.merchantId;
            st.goods.add(g);
        }
        return null;
    }

    private void prices() {
        // A missing stock reads as 0 and passes, while missing purchase or sale prices are
        // rejected.
        check(num("inventoryAmount") >= 0, "请输入商品库存");
        check(num("purchasePrice") > 0, "请输入商品进价");
        check(num("price") > 0, "请输入商品售价");
    }

    // base goods library

    private boolean joined(BaseGoods b) {
        // Membership is per merchant: the same base item can sit on many shops' shelves.
        return find(st.goods, g -> g.merchantId == merchant.merchantId && g.basegoodsId == b.basegoodsId) != null;
    }

    private BaseGoods base(int id) {
        return found(find(st.baseGoods, b -> b.basegoodsId == id), "商品不存在");
    }

    /** The merchant category named like the base item's category, created when missing. */
    private Category mirror(BaseGoods b) {
        String name = find(st.baseCategories, c -> c.categoryId == b.categoryId).categoryName;
        Category c = find(myCategories(), x -> x.categoryName.equals(name));
        return c != null ? c : newCategory(name);
    }

    /** goodsCategory is a merchant category, or the base category when the merchant has none. */
    private Object addBase() {
        BaseGoods b = base(in("basegoodsId"));
        check(!joined(b), "该商品已在货架上");
        prices();
        // An unknown or missing goodsCategory falls back to mirror(b); the price and stock come
        // from the request, not from the base item.
        int cat = in("goodsCategory");
        Category c = find(myCategories(), x -> x.categoryId == cat);
        st.goods(merchant, c != null ? c : mirror(b), b.goodsName, b.spec, num("price"), s("purchasePrice"), in("inventoryAmount"), b.logoUrl)
                .basegoodsId = b.basegoodsId;
        return null;
    }

    // orders

    /** Newest first; todayCount = the order's number that day, count = the customer's n-th order here. */
    private Object orders(Predicate<Order> status, boolean byClerk) {
        // The clerkId filter applies only when byClerk is set and the id is non-zero.
        int cid = in("clerkId");
        List<Order> mine = all(st.orders, o -> o.merchantId == merchant.merchantId);
        List<Order> l = all(mine, o -> status.test(o) && (!byClerk || cid == 0 || o.clerkId == cid));
        for (Order o : l) {
            // Counted over all of the shop's orders regardless of the status filter: three orders
            // created that day at 9, 10 and 11 give the 10 o'clock one todayCount 2.
            o.todayCount = all(mine, p -> p.createTime <= o.createTime && Store.day(p.createTime).equals(Store.day(o.createTime))).size();
            // Orders are matched to the customer by consignee phone across all days.
            o.count = all(mine, p -> p.createTime <= o.createTime && p.consigneeTele.equals(o.consigneeTele)).size();
        }
        l.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return page("orderList", l);
    }

    /** Moves the order from a status in [from, to] to status next. */
    private Order move(int from, int to, int next, String msg) {
        int id = in("orderId");
        Order o = found(find(st.orders, x -> x.orderId == id && x.merchantId == merchant.merchantId), "订单不存在");
        // The range is inclusive: move(2, 4, 8) accepts statuses 2, 3 and 4.
        check(o.orderStatus >= from && o.orderStatus <= to, msg);
        o.orderStatus = next;
        return o;
    }

    // wallet

    /** Delivered orders: their merchantAmount is the income account's credit. */
    private List<Order> paidOut() {
        // Statuses 5 and 6 count as paid out; ordering is by delivery time, newest first.
        List<Order> l = all(st.orders, o -> o.merchantId == merchant.merchantId && (o.orderStatus == 5 || o.orderStatus == 6));
        l.sort((a, b) -> Long.compare(b.doneTime, a.doneTime));
        return l;
    }

    /** Account 1 (income) or 2 (rebate) less its withdrawals and their fees. */
    private double account(int type) {
        double v = type == 1 ? paidOut().stream().mapToDouble(o -> Double.parseDouble(o.merchantAmount)).sum() : merchant.rebateCredit;
        // Both the withdrawn amount and its fee reduce the account: 100 of income with one
        // withdrawal of 50 at fee 2 leaves 48.
        for (Cash c : st.cashes) if (c.merchantId == merchant.merchantId && c.accountType == type) v -= c.withdrawAmount + c.fee;
        return round(v);
    }

    private Object wallet() {
        // balance is the promotion credit less the gross of every red envelope this merchant has
        // sent, started or not.
        double withdrawn = 0, balance = merchant.promotionCredit;
        // withdrawAmount totals both accounts and leaves fees out.
        for (Cash c : st.cashes) if (c.merchantId == merchant.merchantId) withdrawn += c.withdrawAmount;
        for (Red r : st.reds) if (r.merchantId == merchant.merchantId) balance -= Double.parseDouble(r.grossAmount);
        return obj("income", account(1), "rebate", account(2), "withdrawAmount", round(withdrawn), "balance", round(balance),
                "incomeWithdrawRate", st.incomeFee, "rebateWithdrawRate", st.rebateFee,
                "incomeAccountId", merchant.merchantId * 10 + 1, "rebateAccountId", merchant.merchantId * 10 + 2, "hasPayPasswd", merchant.payPasswd == null ? 0 : 1,
                "realnameFlag", merchant.realnameFlag, "bankcardList", all(st.cards, c -> c.merchantId == merchant.merchantId));
    }

    static boolean luhn(String no) {
        if (!no.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int k = 0; k < no.length(); k++) {
            // Digits are read from the right, and every second one (k odd) is doubled; a doubled 7
            // gives 14, which counts as 5.
            int v = (no.charAt(no.length() - 1 - k) - '0') * (k % 2 + 1);
            sum += v > 9 ? v - 9 : v;
        }
        return sum % 10 == 0;
    }

    private BankCard card() {
        int id = in("bindId");
        // A missing bindId reads as 0; the lookup is limited to this merchant's cards and may
        // return null.
        return find(st.cards, c -> c.bindId == id && c.merchantId == merchant.merchantId);
    }

    /** The app only uses one card, so binding replaces the merchant's card. */
    private Object bindCard() {
        BankCard c = new BankCard();
        c.realName = req("realName", "持卡人姓名不能为空");
        c.cardNo = req("cardNo", "卡号不能为空").replace(" ", "");
        check(luhn(c.cardNo), "卡号格式不正确");
        c.bankName = req("bankNname", "请选择开户银行");
        c.cardType = in("cardType");
        c.bindId = st.next();
        c.merchantId = merchant.merchantId;
        // Any earlier card of this merchant is dropped before the new one is added.
        st.cards.removeIf(x -> x.merchantId == merchant.merchantId);
        st.cards.add(c);
        return null;
    }

    /** accountType 1 income, 2 rebate (0: from accountId); the flat fee is charged on top of the amount. */
    private Object withdraw() {
        check(merchant.payPasswd != null, "请先设置支付密码");
        check(merchant.payPasswd.equals(s("payPasswd")), "支付密码错误");
        check(merchant.realnameFlag == 2, "请先完成实名认证");
        // The request must name a bound card by bindId; having a card on file is not enough.
        check(card() != null, "请先绑定银行卡");
        // Without accountType, accountId 10×merchantId+2 means rebate and any other value income;
        // merchant 42 sending 422 withdraws from rebate.
        int account = in("accountId"), type = in("accountType") != 0 ? in("accountType") : account == merchant.merchantId * 10 + 2 ? 2 : 1;
        // accountId 0 is accepted with any valid type; otherwise it must be this merchant's id for
        // that type.
        check((type == 1 || type == 2) && (account == 0 || account == merchant.merchantId * 10 + type), "提现账户不存在");
        // The amount is rounded to cents first, and the fee is the flat rate string from the store
        // for that account.
        double amount = round(num("withdrawAmount")), fee = Double.parseDouble(type == 1 ? st.incomeFee : st.rebateFee);
        check(amount > 0, "请输入提现金额");
        // The fee must fit too: with 48 available and a fee of 2, at most 46 can be withdrawn.
        check(amount + fee <= account(type), "超过最大可提现金额");
        Cash c = new Cash();
        c.merchantId = merchant.merchantId;
        c.accountType = type;
        c.withdrawAmount = amount;
        c.fee = fee;
        c.createTime = System.currentTimeMillis();
        // Nothing in this class changes the status after it is set here.
        c.statusDesc = "审核中";
        st.cashes.add(c);
        return null;
    }

    /** The stand-in checks a complete submission at once and marks it verified (realnameFlag 2). */
    private Object realname() {
        // Flags 1 and 2 block a second submission; any other flag allows one.
        check(merchant.realnameFlag != 1 && merchant.realnameFlag != 2, "实名认证已提交");
        merchant.realName = req("readlName", "请输入个人姓名");
        idNumber();
        String[] photos = {"personPhoto", "请上传正脸照", "idcardPerson", "请上传手持证件照", "idcardFront", "请上传身份证正面照",
                "idcardBack", "请上传身份证反面照"};
        for (int k = 0; k < photos.length; k += 2) req(photos[k], photos[k + 1]);
        copy(merchant, "idNumber", "personPhoto", "idcardPerson", "idcardFront", "idcardBack");
        merchant.realnameFlag = 2;
        // Returning the wallet lets the caller see realnameFlag 2 at once.
        return wallet();
    }

    // red envelopes

    private LocalDateTime time(String k) {
        String t = req(k, "请选择活动时间");
        // A date-only value such as "2024-05-01" becomes midnight of that day; anything else must
        // match the full pattern.
        return LocalDateTime.parse(t.length() == 10 ? t + " 00:00:00" : t, TIME);
    }

    /** Count and per-envelope amount follow the rule; the total is paid from the promotion balance. */
    private Object sendRed() {
        Red r = new Red();
        r.titleContent = req("titleContent", "请输入分享标题");
        r.msgContent = req("msgContent", "请输入分享内容");
        r.maxQuality = in("maxQuality");
        double gross = num("grossAmount");
        check(r.maxQuality >= st.redCount, "红包个数不能少于" + st.redCount + "个");
        // Each envelope's share is gross divided by count: with a minimum count of 10 and bounds
        // 0.5 to 5, 20 envelopes totalling 30 give 1.5 each and pass.
        check(gross / r.maxQuality >= st.redLower && gross / r.maxQuality <= st.redUpper, "单个红包金额应在" + st.redLower + "到" + st.redUpper + "元之间");
        LocalDateTime start = time("startTime"), end = time("endTime");
        check(!start.isAfter(end), "开始时间不能大于结束时间");
        // The available balance is read from the wallet reply, so envelopes already sent are
        // deducted.
        check(gross <= ((JsonObject) wallet()).get("balance").getAsDouble(), "推广账户余额不足");
        r.id = st.next();
        r.merchantId = merchant.merchantId;
        r.clerkId = clerk.clerkId;
        r.picUrl = s("picUrl") == null ? "" : s("picUrl");
        r.startTime = start.format(TIME);
        r.endTime = end.format(TIME);
        // effectiveTime defaults to the normalized start time.
        r.effectiveTime = s("effectiveTime") == null ? r.startTime : s("effectiveTime");
        // The remaining balance starts equal to the gross amount, both formatted by Store.money.
        r.grossAmount = r.balance = Store.money(gross);
        st.redUrls(r);
        st.reds.add(r);
        return obj("redenvelopeUrl", r.redenvelopeUrl, "qrcodeUrl", r.qrcodeUrl);
    }

    /** 0 not started, 1 running, 2 expired (3 voided is never set here). */
    static int redStatus(Red r) {
        LocalDateTime now = LocalDateTime.now();
        // Both bounds count as running: exactly at startTime or at endTime the status is 1.
        return now.isBefore(LocalDateTime.parse(r.startTime, TIME)) ? 0 : now.isAfter(LocalDateTime.parse(r.endTime, TIME)) ? 2 : 1;
    }
}
