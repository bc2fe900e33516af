/*
 * Carries target aliases and alert text and builds a JPush payload for all platforms and those
 * aliases; Lombok's @Data supplies the accessors.
 */
package com.dorvilin.jpush.entity;

import cn.jpush.api.push.model.Options;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.Notification;
import lombok.Data;

import java.util.List;

@Data
public class PushEntity {

    private List<String> alias;

    private String alert;

    /**
     * apnsProduction is copied into the payload options as the APNs production flag.
     */
    public PushPayload bulid(boolean apnsProduction) {
        return PushPayload.newBuilder()
                .setPlatform(Platform.all())
                .setAudience(Audience.alias(alias))
                .setNotification(Notification.alert(alert))
                .setOptions(Options.newBuilder().setApnsProduction(apnsProduction).build())
                .build();
    }
}
