/*
 * Holds JPush credentials bound from properties under com.dorvilin.jpush, such as
 * com.dorvilin.jpush.app-key.
 */
package com.dorvilin.jpush.config;

import lombok.Data;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties
@ConfigurationProperties(prefix = "com.dorvilin.jpush")
@Data
@ToString
public class JPushConfig {

    private String appKey;

    private String masterSecret;

    /**
     * Defaults to true when unset; JPushSendClient passes it to PushEntity.bulid for every push.
     */
    private boolean environment=true;
}
