/*
 * Tests HelloCommand's reply checks against a FakeGateway. The default reply gives a null error. A
 * reply missing "code" or "seq", or one that is not JSON, gives ERR_RSP_INVALID. A nonzero code is
 * passed through as the error code, an empty reply gives ERR_RSP_EMPTY, and a reply slower than
 * the timeout gives ERR_NETWORK_TIMEOUT. helloError turns the command's callback into a future so
 * each case can be checked in turn.
 */
package com.weltaria.kgateway.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weltaria.kgateway.android.FakeGateway;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    /**
     * Only the error from the callback is kept, and the reply is ignored. The 10 s limit on get
     * makes a callback that never comes fail the test instead of hanging it.
     */
    private static ErrorNetwork helloError(FakeGateway gateway, int timeoutMs) throws Exception {
        CompletableFuture<ErrorNetwork> result = new CompletableFuture<>();
        new HelloCommand(RuntimeEnvironment.getApplication(), gateway.address(), timeoutMs)
                .execCommand((error, reply) -> result.complete(error));
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void repliesAreCheckedForCodeAndSeq() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            assertNull(helloError(gateway, 2000));

            gateway.reply = request -> "{\"code\":0}";
            assertEquals(ErrorNetwork.ERR_RSP_INVALID, helloError(gateway, 2000).getErrorCode());
            gateway.reply = request -> "{\"seq\":1}";
            assertEquals(ErrorNetwork.ERR_RSP_INVALID, helloError(gateway, 2000).getErrorCode());
            gateway.reply = request -> "not json";
            assertEquals(ErrorNetwork.ERR_RSP_INVALID, helloError(gateway, 2000).getErrorCode());
            // Code 7 comes back as the error code itself, not as ERR_RSP_INVALID.
            gateway.reply = request -> "{\"code\":7,\"seq\":1}";
            assertEquals(7, helloError(gateway, 2000).getErrorCode());
            gateway.reply = request -> "";
            assertEquals(ErrorNetwork.ERR_RSP_EMPTY, helloError(gateway, 2000).getErrorCode());
        }
    }

    @Test
    public void aGatewayThatAnswersTooLateTimesOut() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            gateway.reply = request -> {
                try {
                    // The 1500 ms delay is well past the 300 ms timeout passed below, so the
                    // command gives up first.
                    Thread.sleep(1500);
                } catch (InterruptedException ignore) {
                }
                return FakeGateway.identity(request);
            };
            assertEquals(ErrorNetwork.ERR_NETWORK_TIMEOUT, helloError(gateway, 300).getErrorCode());
        }
    }
}
