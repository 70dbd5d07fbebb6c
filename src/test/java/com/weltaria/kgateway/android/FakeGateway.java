package com.weltaria.kgateway.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * A gateway's JSON API for tests: it records each request and answers with what reply makes of
 * it (by default code 0, the seq, and the gateway's identity). Also the tests' shared helpers.
 */
public class FakeGateway implements AutoCloseable {
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    public volatile Function<JSONObject, String> reply = FakeGateway::identity;
    private final HttpServer mServer;

    public FakeGateway(String host, int port) throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(host, port), 0);
        mServer.createContext("/api", exchange -> {
            JSONObject request;
            String body;
            try {
                request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                requests.add(request);
                body = reply.apply(request);
            } catch (Exception e) {
                body = "";
            }
            byte[] data = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        mServer.start();
    }

    public FakeGateway() throws Exception {
        this("127.0.0.1", 0);
    }

    /** The address that the app's commands take: host and port. */
    public String address() {
        return mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort();
    }

    /** Serves body as a plain file at path, such as a certificate or a release list. */
    public String serve(String path, byte[] body) {
        mServer.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://" + address() + path;
    }

    /** A gateway's whole config, as getPara answers it, with the given protocol. */
    public static String config(String protocol) {
        return "{\"code\":0,\"seq\":1,\"model\":\"KGW-1\",\"hver\":\"1.0\",\"ver\":\"v1.0\","
                + "\"common\":{\"protocol\":\"" + protocol + "\",\"upload_itvl\":10,\"time_server\":\"pool.ntp.org\",\"time_zone\":\"UTC+8\"},"
                + "\"ble\":{\"scan_itvl\":100,\"scan_window\":100,\"active_scan\":1,\"flt_rssi\":-90,\"flt_regex_mac\":\"\",\"flt_regex_raw\":\"\",\"flt_mac_list\":\"\"},"
                + "\"mqtt\":{\"mhost\":\"mqtt.example.com\",\"mport\":1883,\"mssl\":0,\"client_id\":\"kgw-1\",\"musername\":\"\",\"mpassword\":\"\",\"qos\":0,"
                + "\"keep_alive\":60,\"publish_topic\":\"kgw/pub\",\"subscribe_topic\":\"kgw/sub\",\"response_topic\":\"kgw/rsp\"},"
                + "\"http\":{\"hurl\":\"http://example.com/upload\",\"hssl\":0,\"auth_type\":0,\"hname\":\"\",\"hpassword\":\"\"},"
                + "\"cert\":{\"server_crt\":0,\"client_crt\":0,\"client_key\":0}}";
    }

    public static String identity(JSONObject request) {
        return "{\"code\":0,\"seq\":" + request.optInt("seq") + ",\"model\":\"KGW-1\",\"hver\":\"1.0\",\"ver\":\"v1.0\"}";
    }

    public JSONObject last(String msg) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (msg.equals(requests.get(i).optString("msg"))) {
                return requests.get(i);
            }
        }
        return null;
    }

    @Override
    public void close() {
        mServer.stop(0);
    }

    /**
     * Answers the provisioning datagrams that reach port 7001 (sent to the loopback broadcast
     * address) from the given address with {"bssid": bssid}, as a gateway does.
     */
    public static AutoCloseable answerProvisioning(String address, String bssid) throws Exception {
        DatagramSocket listen = new DatagramSocket(null);
        listen.setReuseAddress(true);
        listen.bind(new InetSocketAddress(7001));
        DatagramSocket answer = new DatagramSocket(new InetSocketAddress(address, 0));
        byte[] data = ("{\"bssid\":\"" + bssid + "\"}").getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            try {
                while (true) {
                    DatagramPacket request = new DatagramPacket(new byte[1024], 1024);
                    listen.receive(request);
                    answer.send(new DatagramPacket(data, data.length, request.getSocketAddress()));
                }
            } catch (Exception closed) {
                answer.close();
            }
        }).start();
        return listen::close;
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Drops the storage singletons that a former test's application left. */
    public static void resetStorage() throws Exception {
        for (String name : new String[] {"main.GatewayCfgDb.shareDBCfg", "main.SharePreferenceMgr.sPrefMgr"}) {
            int dot = name.lastIndexOf('.');
            Field field = Class.forName("com.weltaria.kgateway.android." + name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
