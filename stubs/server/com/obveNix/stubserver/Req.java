// Stands in for the app's backend, which can't be had here: one request as the stand-in
// server reads it (path variables, query, form, JSON and multipart fields, the caller's token).
package com.obveNix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Req {

    /** A file part of a multipart body. */
    static class FilePart {
        final String fileName;
        final String mime;
        final byte[] bytes;

        FilePart(String fileName, String mime, byte[] bytes) {
            this.fileName = fileName;
            this.mime = mime;
            this.bytes = bytes;
        }
    }

    final Map<String, String> vars;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, FilePart> files = new LinkedHashMap<>();
    JsonElement json;
    final Store.User user;

    Req(HttpExchange ex, Map<String, String> vars, Store store) throws IOException {
        this.vars = vars;
        parseForm(ex.getRequestURI().getRawQuery(), query);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            } else {
                try {
                    json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        Store.User found = null;
        List<String> auth = ex.getRequestHeaders().get("Authorization");
        if (auth != null) {
            for (String a : auth) {
                found = store.userByToken(a);
                if (found != null) break;
            }
        }
        this.user = found;
    }

    /** The named value from the path, the query, a form or multipart field, or the JSON body. */
    String str(String name) {
        if (vars.containsKey(name)) return vars.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (fields.containsKey(name)) return fields.get(name);
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    String str(String name, String fallback) {
        String v = str(name);
        return v == null ? fallback : v;
    }

    int integer(String name, int fallback) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean bool(String name) {
        String v = str(name);
        return v != null && (v.trim().equalsIgnoreCase("true") || v.trim().equals("1"));
    }

    boolean has(String name) {
        String v = str(name);
        return v != null && !v.trim().isEmpty();
    }

    /** The first uploaded file, or null. */
    FilePart file() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The caller, who must have logged in. */
    Store.User me() {
        if (user == null) throw StubServer.error(401, "Authentication credentials were not provided.");
        return user;
    }

    /** A required field; a missing or blank one is refused with 400. */
    String need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw StubServer.error(400, name + " is required");
        return v.trim();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseMultipart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            String mime = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) mime = line.substring(13).trim();
            }
            if (name != null) {
                if (fileName != null) files.put(name, new FilePart(fileName, mime, data));
                else fields.put(name, stripQuotes(new String(data, StandardCharsets.UTF_8)));
            }
            pos = next;
        }
    }

    /** A part that Gson's converter wrote (a String or Boolean value) arrives JSON-quoted. */
    private static String stripQuotes(String v) {
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            try {
                return new JsonParser().parse(v).getAsString();
            } catch (RuntimeException e) {
                return v;
            }
        }
        return v;
    }

    /** A quoted parameter of the Content-Disposition header, e.g. name="title". */
    private static String headerParam(String head, String param) {
        int i = head.indexOf(" " + param + "=\"");
        if (i < 0) i = head.indexOf(";" + param + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
