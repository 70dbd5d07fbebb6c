#!/usr/bin/env python3
"""Stand-in for the BLE-to-Wi-Fi gateway (a device, not rebuilt here): a plain program that lets
the app run against one or more gateways on this machine.

Each gateway answers the JSON API (POST /api) on port 80 of its own loopback address, keeps its
config in memory, and answers the provisioning datagrams of the EspTouch replacement
(stubs/java) on UDP port 7001 from that same address with its BSSID.

    python3 stubs/gateway.py 127.0.0.2 127.0.0.3,KGW-2,2.0,v2.1

Each argument is ADDRESS[,MODEL,HVER,VER] (default model KGW-1, hver 1.0, ver v1.0); the MAC is
a4:c1:38 followed by the address's last three bytes.
"""
import json
import socket
import sys
import threading
import urllib.request
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

CERT_NAMES = ["server_crt", "client_crt", "client_key"]


class Gateway:
    def __init__(self, address, model="KGW-1", hver="1.0", ver="v1.0"):
        self.address = address
        self.mac = "a4:c1:38:" + ":".join("%02x" % int(b) for b in address.split(".")[1:])
        self.model, self.hver, self.ver = model, hver, ver
        self.ota = None
        self.wifi = None
        self.certs = {}
        topic = "kgw/" + self.mac.replace(":", "")
        self.config = {
            "common": {"protocol": "mqtt", "upload_itvl": 10, "time_server": "pool.ntp.org", "time_zone": "UTC+8"},
            "ble": {"scan_itvl": 100, "scan_window": 100, "active_scan": 1, "flt_rssi": -90,
                    "flt_regex_mac": "", "flt_regex_raw": "", "flt_mac_list": ""},
            "mqtt": {"mhost": "mqtt.example.com", "mport": 1883, "mssl": 0, "client_id": "kgw-" + self.mac[-5:].replace(":", ""),
                     "musername": "", "mpassword": "", "qos": 0, "keep_alive": 60,
                     "publish_topic": topic + "/pub", "subscribe_topic": topic + "/sub", "response_topic": topic + "/rsp"},
            "http": {"hurl": "http://example.com/upload", "hssl": 0, "auth_type": 0, "hname": "", "hpassword": ""},
        }
        self.lock = threading.Lock()

    def identity(self):
        return {"model": self.model, "hver": self.hver, "ver": self.ver}

    def handle(self, request):
        msg = request.get("msg")
        reply = {"code": 0, "seq": request.get("seq")}
        with self.lock:
            if msg == "hello":
                reply.update(self.identity())
                if self.ota is not None:
                    reply["ota"] = self.ota
            elif msg == "getPara":
                cert = {name: len(self.certs.get(i, "")) for i, name in enumerate(CERT_NAMES)}
                reply.update(self.identity())
                reply.update(json.loads(json.dumps(self.config)))
                reply["cert"] = cert
                reply["http"]["cert"] = cert
            elif msg == "config":
                for name in self.config:
                    if isinstance(request.get(name), dict):
                        self.config[name].update(request[name])
            elif msg == "cert":
                self.certs[request["type"]] = request["ca_file"]
            elif msg == "upgrade":
                self.ota = 0
                threading.Thread(target=self.upgrade, args=(request["url"],), daemon=True).start()
            elif msg != "reboot":
                reply["code"] = 1
        return reply

    def upgrade(self, url):
        """Fetches the firmware; its first line is the version that it holds."""
        try:
            data = b""
            with urllib.request.urlopen(url, timeout=30) as response:
                while True:
                    chunk = response.read(4096)
                    if not chunk:
                        break
                    data += chunk
                    with self.lock:
                        self.ota = len(data)
            with self.lock:
                self.ver = data.split(b"\n", 1)[0].decode().strip()
                self.ota = None
            print(self.address, "firmware", self.ver, flush=True)
        except Exception as e:
            print(self.address, "firmware fetch failed:", e, flush=True)
            with self.lock:
                self.ota = -1

    def serve_api(self):
        gateway = self

        class Handler(BaseHTTPRequestHandler):
            def do_POST(self):
                request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
                body = json.dumps(gateway.handle(request)).encode()
                print(gateway.address, request.get("msg"), json.dumps(request)[:200], flush=True)
                self.send_response(200)
                self.send_header("Content-Type", "application/json")
                self.send_header("Content-Length", str(len(body)))
                self.end_headers()
                self.wfile.write(body)

            def log_message(self, *args):
                pass

        ThreadingHTTPServer((self.address, 80), Handler).serve_forever()

    def serve_provisioning(self):
        listen = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
        listen.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
        listen.bind(("", 7001))
        answer = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
        answer.bind((self.address, 0))
        while True:
            data, sender = listen.recvfrom(2048)
            try:
                wifi = json.loads(data)
            except ValueError:
                continue
            answer.sendto(json.dumps({"bssid": self.mac}).encode(), sender)
            if self.wifi != wifi:
                self.wifi = wifi
                print(self.address, "provisioned for Wi-Fi", wifi.get("ssid"), flush=True)


def main():
    if len(sys.argv) < 2:
        sys.exit(__doc__)
    for arg in sys.argv[1:]:
        gateway = Gateway(*arg.split(","))
        threading.Thread(target=gateway.serve_provisioning, daemon=True).start()
        threading.Thread(target=gateway.serve_api, daemon=True).start()
        print("gateway", gateway.address, gateway.mac, gateway.model, gateway.hver, gateway.ver, flush=True)
    threading.Event().wait()


if __name__ == "__main__":
    main()
