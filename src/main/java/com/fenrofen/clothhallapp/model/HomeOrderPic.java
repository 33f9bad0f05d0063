/*
 * A picture on a home order: id, a path, an integer type, an uploadPic string that has a setter
 * but no getter, and a flag telling whether it is a network picture.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//家居单图片
public class HomeOrderPic implements Serializable {
    private int id;
    private String picPath;
    private int type;
    private String uploadPic;
    /**
     * False by default, so a new instance counts as not a network picture until
     * setNetWorkPic(true) is called.
     */
    private boolean isNetWorkPic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadPic(String uploadPic) {
        this.uploadPic = uploadPic;
    }

    public boolean isNetWorkPic() {
        return isNetWorkPic;
    }

    public void setNetWorkPic(boolean netWorkPic) {
        this.isNetWorkPic = netWorkPic;
    }
}
