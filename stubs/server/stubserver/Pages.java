// Stand-in for the app's backend: the H5 pages it links to, placeholder images, and the bank-card BIN check.
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {

    // card BIN prefix, bank code, card type (DC debit, CC credit)
    private static final String[][] BINS = {
            {"622202", "ICBC", "DC"}, {"621700", "CCB", "DC"}, {"622848", "ABC", "DC"}, {"621661", "BOC", "DC"},
            {"622588", "CMB", "DC"}, {"622262", "COMM", "DC"}, {"622575", "CMB", "CC"}};

    private final Store st;

    Pages(Store st) {
        this.st = st;
    }

    /** A square PNG of colour bg with a centred square of colour fg. */
    static byte[] png(int size, int bg, int fg) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) {
                boolean inner = x >= size / 8 && x < size - size / 8 && y >= size / 8 && y < size - size / 8;
                img.setRGB(x, y, inner ? fg : bg);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Answer of the card check: validated (Luhn and a known BIN), cardType and bank. */
    static String card(String cardNo) {
        JsonObject o = new JsonObject();
        String no = cardNo == null ? "" : cardNo.replace(" ", "");
        o.addProperty("validated", false);
        o.addProperty("key", no);
        o.addProperty("stat", "ok");
        for (String[] bin : BINS)
            if (no.startsWith(bin[0]) && Api.luhn(no)) {
                o.addProperty("validated", true);
                o.addProperty("bank", bin[1]);
                o.addProperty("cardType", bin[2]);
            }
        return o.toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>button{display:block;width:100%;margin:8px 0;padding:10px}</style></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
    }

    /** The page for a GET path, or null. */
    String html(String path, Map<String, String> query) {
        switch (path) {
            case "/pages/regist-agreement.html":
                return doc("商户服务协议", "<p>商户提交的门店与身份资料审核通过后开店接单；商品信息须真实，按时配送。平台按订单商品金额收取4%服务费，其余计入营业收入。</p>");
            case "/pages/area-agreement.html":
                return doc("区域授权协议", "<p>商户在配送范围内经营，配送距离在门店管理中设置，最长3公里。</p>");
            case "/pages/manual.html":
                return doc("运营手册", "<p>新订单接单后配送，送达后点“确认送达”。商品可从商品库引入或扫码添加。实名认证、设置支付密码并绑卡后可提现，营业收入每笔手续费"
                        + st.incomeFee + "元。</p>");
            case "/pages/redenvelope-rule.html":
                return doc("新手红包规则", "<p>每次至少" + st.redCount + "个红包，单个金额" + st.redLower + "至" + st.redUpper
                        + "元，总金额从推广账户余额中扣除；活动在开始日生效，结束日24点过期。</p>");
            case "/merchanth5/index.html": // in the app: the invitation page with the "android" bridge; ?inviter=id: the shared link
                Store.Merchant inviter = Store.find(st.merchants, x -> String.valueOf(x.merchantId).equals(query.get("inviter")));
                if (inviter != null) return doc("邀请你一起开店", "<p>" + esc(inviter.merchantName) + "邀请你入驻：用手机号登录商户端并提交门店资料即可开店。</p>");
                return query.containsKey("inviter") ? null : doc("邀请开店", "<button onclick=\"android.share('invitation')\">微信邀请</button>"
                        + "<button onclick=\"android.shareQrcode('invitation')\">面对面扫码邀请</button><input id=\"t\" value=\"你好\">"
                        + "<button onclick=\"android.showJsText(document.getElementById('t').value)\">回显文字</button><p id=\"echo\"></p>"
                        + "<script>function jsText(t){document.getElementById('echo').textContent=t;}</script>");
            case "/merchanth5/strategypush.html":
                return doc("推广攻略", "<p>用“微信邀请”把链接发给好友商户，或当面打开二维码让对方扫码。</p>");
        }
        if (path.startsWith("/pages/redenvelope/")) {
            Store.Red r = Store.find(st.reds, x -> path.equals("/pages/redenvelope/" + x.id + ".html"));
            if (r == null) return null;
            return doc(r.titleContent, (r.picUrl.isEmpty() ? "" : "<img src=\"" + esc(r.picUrl) + "\" style=\"width:100%\">") + "<p>"
                    + esc(r.msgContent) + "</p><p>" + esc(st.merchant(r.merchantId).merchantName) + "</p><p>" + r.startTime + " 至 " + r.endTime
                    + "</p><p>" + r.maxQuality + "个红包共¥" + r.grossAmount + "，已领" + r.receiveCount + "个，余额¥" + r.balance + "</p><p>"
                    + new String[]{"未生效", "进行中", "已过期"}[Api.redStatus(r)] + "</p>");
        }
        return null;
    }
}
