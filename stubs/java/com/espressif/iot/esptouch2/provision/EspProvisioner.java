// Stand-in for the EspTouch v2 library's class of the same name (the library is not served): a
// small replacement with only the members that the app calls. It sends the request as JSON in UDP
// datagrams to port 7001 of the address that the system property "esptouch.target" names (the
// broadcast address by default) and takes each gateway's answer, {"bssid": "..."}, from the
// address that the gateway answered from.
package com.espressif.iot.esptouch2.provision;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class EspProvisioner {
    public static final int DEVICE_PORT = 7001;
    public static final long TIMEOUT_MS = 90000;
    private static final int RESEND_INTERVAL_MS = 500;

    private volatile DatagramSocket mSocket;
    private volatile boolean mProvisioning = false;

    public EspProvisioner(Context context) {
    }

    public synchronized void startProvisioning(EspProvisioningRequest request, EspProvisioningListener listener) {
        if (mProvisioning) {
            return;
        }
        mProvisioning = true;
        Thread thread = new Thread(() -> {
            listener.onStart();
            try (DatagramSocket socket = new DatagramSocket()) {
                mSocket = socket;
                socket.setBroadcast(true);
                InetAddress target = InetAddress.getByName(System.getProperty("esptouch.target", "255.255.255.255"));
                // This stub sends the credentials as plain JSON text, unlike the EspTouch v2
                // library, which encodes them in its own datagram format that the gateways decode.
                byte[] data = new JSONObject()
                        .put("ssid", new String(request.ssid, StandardCharsets.UTF_8))
                        .put("bssid", bssidText(request.bssid))
                        .put("password", new String(request.password, StandardCharsets.UTF_8))
                        .toString().getBytes(StandardCharsets.UTF_8);
                Set<String> answered = new HashSet<>();
                long end = System.currentTimeMillis() + TIMEOUT_MS;
                long nextSend = 0;
                byte[] buffer = new byte[512];
                while (mProvisioning && System.currentTimeMillis() < end) {
                    long now = System.currentTimeMillis();
                    if (now >= nextSend) {
                        socket.send(new DatagramPacket(data, data.length, target, DEVICE_PORT));
                        nextSend = now + RESEND_INTERVAL_MS;
                    }
                    socket.setSoTimeout((int) Math.max(1, nextSend - now));
                    try {
                        DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                        socket.receive(answer);
                        String bssid = new JSONObject(new String(answer.getData(), 0, answer.getLength(),
                                StandardCharsets.UTF_8)).getString("bssid");
                        if (mProvisioning && answered.add(bssid)) {
                            listener.onResponse(new EspProvisioningResult(answer.getAddress(), bssid));
                        }
                    } catch (SocketTimeoutException | JSONException ignore) {
                        // no gateway's answer before the next send
                    }
                }
            } catch (Exception e) {
                if (mProvisioning) {
                    listener.onError(e);
                }
            }
            mSocket = null;
            mProvisioning = false;
            listener.onStop();
        });
        thread.start();
    }

    private static String bssidText(byte[] bssid) {
        StringBuilder text = new StringBuilder();
        for (byte b : bssid) {
            text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    public void stopProvisioning() {
        mProvisioning = false;
    }

    public boolean isProvisioning() {
        return mProvisioning;
    }

    public void close() {
        stopProvisioning();
        DatagramSocket socket = mSocket;
        if (socket != null) {
            socket.close();
        }
    }
}
