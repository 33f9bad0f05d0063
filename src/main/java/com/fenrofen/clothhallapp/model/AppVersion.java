/*
 * Read-only app release record apart from name: an integer version, a name, description and
 * content texts, an APK address and a forced-update flag.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//App版本
public class AppVersion implements Serializable {
    private int version;
    private String name;
    private String description;
    private String content;
    private String apkAddress;
    private boolean isForceUpdate;

    public int getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getApkAddress() {
        return apkAddress;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }
}
