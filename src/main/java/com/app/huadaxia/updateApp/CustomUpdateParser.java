/*
 * Turns the update server's JSON reply into an UpdateEntity for the update library. Gson maps the
 * reply onto AppVersionInfo, whose data field carries the server's version fields. Both parseJson
 * overloads go through getParseResult, so the sync and callback paths build the same entity. The
 * ignorable flag given at construction is copied into every entity built.
 */
package com.app.huadaxia.updateApp;

import android.content.Context;

import com.app.huadaxia.bean.VersionBean;
import com.google.gson.Gson;
import com.solnevel.xlibs.utils.XAppUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * @description: 更新解析器，根据自己的服务端Json返回结构进行解析
 *
 */
public class CustomUpdateParser implements IUpdateParser {

    private Context mContext;
    /**
     * Set only by the constructors; false unless the two-argument constructor passes true.
     */
    private boolean ignorable;

    public CustomUpdateParser(Context context) {
        this(context, false);
    }

    public CustomUpdateParser(Context context, boolean ignorable) {
        mContext = context;
        this.ignorable = ignorable;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * Returns null when json is null or the reply has no data object, so callers must handle a
     * null entity. A Gson syntax error or a version that is not all digits once its dots are
     * removed throws out of parseJson.
     */
    private UpdateEntity getParseResult(String json) {
        UpdateEntity updateEntity = null;
        if (json != null) {
            AppVersionInfo updateInfo = new Gson().fromJson(json, AppVersionInfo.class);
            if (updateInfo != null && updateInfo.getData() != null) {
                // The version string with dots stripped is read as an integer: "1.2.3" becomes
                // 123, and with a local version code of 122 hasUpdate is true.
                String version = updateInfo.getData().getVersion().replace(".", "");
                boolean hasUpdate = Integer.parseInt(version) > XAppUtils.getVersionCode(mContext);
                updateEntity = new UpdateEntity()
                        .setHasUpdate(hasUpdate)    //有新版本
                        .setIsIgnorable(ignorable)  //默认设置为不忽略此版本，如果为true，则该版本会被忽略
                        .setIsAutoInstall(true)
                        .setForce(updateInfo.getData().getNeedUp() == 1)    //强制更新
                        .setVersionName(updateInfo.getData().getVersion())  //此版本的版本号
                        .setUpdateContent("注：如不更新有可能会导致某些功能异常以及不可用\r\n" + updateInfo.getData().getDescription())
                        .setDownloadUrl(updateInfo.getData().getIosUrl())  //下载地址
                        .setShowNotification(false);
            }
        }
        return updateEntity;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        UpdateEntity updateEntity = getParseResult(json);
        // The callback receives the same result as the synchronous overload, null included.
        callback.onParseResult(updateEntity);
    }

    @Override
    public boolean isAsyncParser() {
        // False marks parsing as synchronous.
        return false;
    }


    /**
     * Gson fills these private fields by reflection from the JSON keys data, errorCode and msg.
     */
    public static class AppVersionInfo {

        private VersionBean data;
        private int errorCode;
        private String msg;

        public VersionBean getData() {
            return data;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getMsg() {
            return msg;
        }
    }


}
