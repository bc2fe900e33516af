/*
 * Exposes one JPushSendClient bean built from the bound JPushConfig; @ComponentScan picks up that
 * config class from this package tree so it can be injected here.
 */
package com.dorvilin.jpush;

import cn.jiguang.common.ClientConfig;
import cn.jpush.api.JPushClient;

import com.dorvilin.jpush.client.JPushSendClient;
import com.dorvilin.jpush.config.JPushConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan
@Configuration
public class JPushConfiguration {

    private static final Logger log= LoggerFactory.getLogger(JPushConfiguration.class);

    @Bean
    public JPushSendClient pushSendClient(@Autowired JPushConfig jPushConfig){
        // The SDK constructor takes the master secret before the app key; no proxy is given and
        // the shared default ClientConfig is used.
        JPushClient jPushClient=new JPushClient(jPushConfig.getMasterSecret(),jPushConfig.getAppKey(),null, ClientConfig.getInstance());
        return new JPushSendClient(jPushClient,jPushConfig);
    }

}
