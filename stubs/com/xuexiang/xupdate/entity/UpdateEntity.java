// Stands in for XUpdate's UpdateEntity: what a parser makes of the version answer.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    public boolean hasUpdate, isIgnorable, isAutoInstall, force, showNotification;
    public String versionName, updateContent, downloadUrl;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public UpdateEntity setIsAutoInstall(boolean isAutoInstall) {
        this.isAutoInstall = isAutoInstall;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        // Only stores the flag, whereas XUpdate's setForce(true) also clears isIgnorable and its
        // setIsIgnorable(true) also clears force.
        this.force = force;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateEntity setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }
}
