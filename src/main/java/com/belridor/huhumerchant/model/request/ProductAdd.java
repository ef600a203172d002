/*
 * Goods record with category, name, description, sale, purchase and promotion prices, and stock.
 * Money and stock are strings, not numbers. The picture list starts empty rather than null, and
 * ProductAddRequest wraps this record under goodsInfo.
 */
package com.belridor.huhumerchant.model.request;

import com.belridor.huhumerchant.model.entity.Pictures;

import java.util.ArrayList;
import java.util.List;

public class ProductAdd {

    //商品id
    public int  goodsId;
    //商品主图url
    public  String  logoUrl;
    //商品分类
    public int goodsCategory;
    //商品名称
    public String goodsName;
    //商品介绍
    public String goodsSpec;
    //销售价格
    public String price;
    //库存数量
    public String inventoryAmount;
    //进货价格
    public String purchasePrice;
    //促销类型
    public int promotionType;
    //促销价格
    public String promotionPrice;
    //商品图片list
    public List<Pictures> picList = new ArrayList<>();
}
