/*
 * Pair of picture URLs fixed at construction. Serializable lets it travel through Java
 * serialization, and only the original URL has a getter.
 */
package com.belridor.huhumerchant.model.entity;

import java.io.Serializable;

/**
 * desc   : 商品图片（原图 + 缩略图）
 */
public class Pictures implements Serializable {

    private String original;
    private String thumbnail;

    public Pictures(String original, String thumbnail) {
        this.original = original;
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }
}
