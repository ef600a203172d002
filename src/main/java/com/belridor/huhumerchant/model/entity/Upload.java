/*
 * Holds an uploaded file's name and its preview URL as public Strings.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 上传实体
 */
public class Upload {

    public String previewUrl;
    public String fileName;

}
