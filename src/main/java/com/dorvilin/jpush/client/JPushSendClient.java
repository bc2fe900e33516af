/*
 * Sends one push per call through the injected JPush SDK client, turning a PushEntity into a
 * payload with the configured environment flag and logging both request and response as JSON.
 */
package com.dorvilin.jpush.client;

import cn.jpush.api.JPushClient;
import cn.jpush.api.push.PushResult;
import cn.jpush.api.push.model.PushPayload;

import com.dorvilin.jpush.config.JPushConfig;
import com.dorvilin.jpush.entity.PushEntity;
import com.ysscale.framework.utils.JSONUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JPushSendClient {

    private static final Logger log= LoggerFactory.getLogger(JPushSendClient.class);

    private JPushClient jPushClient;

    private JPushConfig jPushConfig;

    public JPushSendClient(JPushClient jPushClient, JPushConfig jPushConfig) {
        this.jPushClient = jPushClient;
        this.jPushConfig = jPushConfig;
    }

    public PushResult execute(PushEntity pushEntity) {
        log.debug("PushEntity 推送参数如下: {}", JSONUtils.objectToJson(pushEntity));
        PushPayload pushPayload=pushEntity.bulid(jPushConfig.isEnvironment());
        // Starts as an empty result so a failed send returns this object instead of null; errors
        // thrown by bulid happen before the try and still propagate.
        PushResult pushResult=new PushResult();
		try {
			pushResult=jPushClient.sendPush(pushPayload);
		} catch (Exception e) {
			log.error("应用[ {} ]推送异常：{}", jPushConfig.getAppKey(), e.getMessage(), e);
		}
        log.debug("PushEntity 推送响应结果如下: {}",JSONUtils.objectToJson(pushResult));
		return pushResult;
    }
}
