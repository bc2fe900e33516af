/*
 * Runs JPushConfiguration end to end against a local JPushServer, started once, with the shared
 * ClientConfig singleton pointed at it before any Spring context is built. Each test boots a fresh
 * context with the app key and a chosen master secret, sends one entity through JPushSendClient,
 * and checks msg_id plus stdout, where the server prints every request body.
 */
package com.dorvilin.jpush;

import cn.jiguang.common.ClientConfig;
import cn.jpush.api.push.PushResult;
import com.dorvilin.jpush.client.JPushSendClient;
import com.dorvilin.jpush.entity.PushEntity;
import jpush.JPushServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.system.*;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

@ExtendWith(OutputCaptureExtension.class)
class JPushConfigurationTest {

    static final String APP_KEY = "0123456789abcdef01234567";

    static final String MASTER_SECRET = "secret0123456789abcdef01";

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back from the bound address.
        ClientConfig.getInstance().setPushHostName("http://127.0.0.1:" + JPushServer.start(0, APP_KEY, MASTER_SECRET).getAddress().getPort());
    }

    static PushResult push(String masterSecret) {
        PushEntity entity = new PushEntity();
        entity.setAlias(List.of("a1", "a2"));
        entity.setAlert("hello");
        return new SpringApplicationBuilder(JPushConfiguration.class).properties("com.dorvilin.jpush.app-key=" + APP_KEY,
                "com.dorvilin.jpush.master-secret=" + masterSecret).run().getBean(JPushSendClient.class).execute(entity);
    }

    @Test
    void sendsPushAndReturnsMsgId(CapturedOutput output) {
        assertNotEquals(0, push(MASTER_SECRET).msg_id);
        assertTrue(output.getOut().contains("\"apns_production\":true"));
    }

    @Test
    void rejectedSendReturnsBlankResult(CapturedOutput output) {
        // A wrong secret makes the server answer 401, yet execute still returns a result whose
        // msg_id stays 0.
        assertEquals(0, push("wrongsecret0123456789abc").msg_id);
        assertTrue(output.getOut().contains("[ " + APP_KEY + " ]"));
    }
}
