// Stand-in for the Xmwan open platform's token endpoint: it exchanges each code that login issued once.
package com.xmwsdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xmwsdk.control.XmwMatrix;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class XmwTokenServer
{
    private final Map<String, String> client;
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public XmwTokenServer(String clientID, String clientSecret) throws IOException
    {
        client = Map.of("client_id", clientID, "client_secret", clientSecret, "grant_type", "authorization_code");
        server.createContext("/v2/oauth2/access_token", this::token);
        server.start();
    }

    public String getHost()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void token(HttpExchange exchange) throws IOException
    {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&"))
        {
            form.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
        }
        String code = form.remove("code");
        boolean granted = form.equals(client) && code != null && XmwMatrix.issuedCodes.remove(code);
        byte[] body = (granted ? "{\"access_token\":\"" + UUID.randomUUID() + "\"}" : "{\"error\":\"invalid_grant\"}").getBytes();
        exchange.sendResponseHeaders(granted ? 200 : 400, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
