// Stands in for XUpdate's IUpdateParseCallback (an asynchronous parser's answer).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
