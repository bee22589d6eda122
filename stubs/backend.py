#!/usr/bin/env python3
"""Backend replacement: a small stand-in for the app's web server, which can't be had here.

It answers the app's calls on this machine, computing each answer from the request and from the
data files beside it: the version check (versions.json), the tab configuration (tabs.json, whose
paths it turns into addresses on this server), the login, reset and change password calls
(users.json, changed in memory only), the icons in icons/, and a plain page for any other path.
The JSON answers are JSONP: callback({...}).

Start: python3 stubs/backend.py [port]   (port 18080 by default, where the app's server_url points)
"""
import json
import os
import secrets
import sys
from html import escape
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


def load(name):
    with open(os.path.join(HERE, name)) as f:
        return json.load(f)


USERS = load("users.json")
RESET = set()


def check_version(query, base):
    versions = load("versions.json").get(query.get("piattaforma"))
    if versions is None:
        return {"esito": 6}
    ver = int(query.get("ver", "0"))
    if ver < versions["minimum"]:
        return {"esito": 1}
    if ver < versions["latest"]:
        return {"esito": 2}
    return {"esito": 0}


def absolute(value, base):
    """The data file's paths ("/icons/x.png") as addresses on this server."""
    if isinstance(value, list):
        return [absolute(item, base) for item in value]
    if isinstance(value, dict):
        return {key: absolute(item, base) for key, item in value.items()}
    if isinstance(value, str) and value.startswith("/"):
        return base + value
    return value


def configuration(query, base):
    return absolute(load("tabs.json"), base)


def login(query, base):
    user = query.get("username")
    if user in USERS and USERS[user] == query.get("password"):
        return {"esito": 0, "token": secrets.token_hex(16)}
    return {"esito": 1}


def reset_password(query, base):
    user = query.get("username")
    if user not in USERS:
        return {"esito": 1}
    RESET.add(user)
    return {"esito": 0}


def change_password(query, base):
    """A change takes effect only after a reset of that user."""
    user = query.get("username")
    if user not in RESET or not query.get("password"):
        return {"esito": 1}
    RESET.discard(user)
    USERS[user] = query["password"]
    return {"esito": 0}


CALLS = {
    "/assets/checkver.php": check_version,
    "/assets/configurazione.php": configuration,
    "/assets/login.php": login,
    "/assets/resetpassword.php": reset_password,
    "/assets/cambiopassword.php": change_password,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        base = "http://" + self.headers.get("Host", "127.0.0.1")
        if url.path in CALLS:
            body = "callback(" + json.dumps(CALLS[url.path](query, base)) + ")"
            return self.send(200, "application/javascript", body.encode())
        if url.path.startswith("/icons/"):
            path = os.path.join(HERE, "icons", os.path.basename(url.path))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, "image/png", f.read())
            return self.send(404, "text/plain", b"no such icon")
        cookie = escape(self.headers.get("Cookie", ""))
        page = f"<html><body><h1>{escape(url.path)}</h1><p>cookie: {cookie}</p></body></html>"
        self.send(200, "text/html", page.encode())

    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    print(f"backend replacement on http://127.0.0.1:{port}", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
