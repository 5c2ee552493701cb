// Part of the stand-in for the app's web service (see StubServer), and the stand-in for the object
// store that com.dorratec.sdk.oss.OssManager uploads to (avatars, feedback pictures, shared works):
//  - GET app/oss/sts (OssNet.getSts under AppHosts.APP): decrypts the app's secret (AES/CBC with the
//    key and iv that MainApplication gives OssManager.init), picks the object name (or keeps the one
//    the app sends back to resume) and answers the upload credentials, encrypted the same way, with
//    this server as the store's endpoint and its /oss/ path as the address the file is reached at;
//  - the store's multipart upload that the OSS SDK's resumable upload speaks (start, parts, list,
//    complete, abort) and a plain put, under /oss/: each finished file is written to a folder on
//    this machine (files()) and served back by GET at the address that the app is given.
// Use: StubServer server = StubServer.start(); OssRoutes oss = OssRoutes.addTo(server);
//      AppHosts.pointAt(server);   // then OssManager.upload(...) ends with oss.file(url) on disk
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class OssRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "oss";
    /** The key and iv that MainApplication hands OssManager.init. */
    public static final String APP_KEY = "YOUR_OSS_APP_KEY";
    public static final String APP_IV = "YOUR_OSS_APP_SECRET";
    /** The bucket the credentials name; object names start with it too (see objectKey). */
    public static final String BUCKET = "oss";
    /** The answer to a secret that does not decrypt. */
    public static final int SECRET_INVALID = 4001;

    private static final String PREFIX = "/" + BUCKET + "/";

    private final String key;
    private final String iv;
    private final Path folder;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, Path> objects = new ConcurrentHashMap<>();
    private StubServer server;

    private static final class Upload {
        final String key;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();

        Upload(String key) {
            this.key = key;
        }
    }

    private OssRoutes(String key, String iv, Path folder) {
        this.key = key;
        this.iv = iv;
        this.folder = folder;
    }

    /** Adds the endpoints with the app's key and iv, storing files in a new temporary folder. */
    public static synchronized OssRoutes addTo(StubServer server) throws IOException {
        Object existing = server.state.get(STATE);
        if (existing instanceof OssRoutes) {
            return (OssRoutes) existing;
        }
        OssRoutes routes = new OssRoutes(APP_KEY, APP_IV, Files.createTempDirectory("oss-stand-in"));
        routes.register(server);
        server.state.put(STATE, routes);
        return routes;
    }

    /** The folder the uploaded files are written to. */
    public Path folder() {
        return folder;
    }

    /** The stored objects: object name to its file on this machine. */
    public Map<String, Path> files() {
        return objects;
    }

    /** The file behind an address that an upload answered (null when nothing is stored there). */
    public Path file(String url) {
        String root = server.url();
        String path = url.startsWith(root) ? url.substring(root.length()) : url;
        return objects.get(objectKey(path));
    }

    private void register(StubServer server) {
        this.server = server;
        server.add("GET", AppHosts.APP + "oss/sts", this::sts);
        server.add("POST", PREFIX + "*", r -> {
            String objectKey = objectKey(r.path);
            if (r.query.containsKey("uploads")) {
                String uploadId = UUID.randomUUID().toString().replace("-", "");
                uploads.put(uploadId, new Upload(objectKey));
                return xml(200, "<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>"
                        + escape(objectKey) + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>");
            }
            String uploadId = r.query.get("uploadId");
            if (uploadId != null) {
                return complete(uploadId);
            }
            return error(400, "InvalidArgument", "unknown request");
        });
        server.add("PUT", PREFIX + "*", r -> {
            String uploadId = r.query.get("uploadId");
            if (uploadId == null) {
                // a plain put of a whole file
                store(objectKey(r.path), r.body);
                return xml(200, "").header("ETag", etag(r.body));
            }
            Upload upload = uploads.get(uploadId);
            if (upload == null) {
                return error(404, "NoSuchUpload", "no upload " + uploadId);
            }
            int partNumber = Integer.parseInt(r.query.getOrDefault("partNumber", "1"));
            synchronized (upload) {
                upload.parts.put(partNumber, r.body);
            }
            return xml(200, "").header("ETag", etag(r.body));
        });
        server.add("GET", PREFIX + "*", r -> {
            String uploadId = r.query.get("uploadId");
            if (uploadId != null) {
                return listParts(uploadId);
            }
            Path file = objects.get(objectKey(r.path));
            if (file == null) {
                return error(404, "NoSuchKey", "no object " + r.path);
            }
            String type = Files.probeContentType(file);
            return new StubServer.Reply(200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
        });
        server.add("DELETE", PREFIX + "*", r -> {
            String uploadId = r.query.get("uploadId");
            if (uploadId != null) {
                uploads.remove(uploadId);
            } else {
                Path file = objects.remove(objectKey(r.path));
                if (file != null) {
                    Files.deleteIfExists(file);
                }
            }
            return new StubServer.Reply(204, "application/xml", new byte[0]);
        });
    }

    private Object sts(StubRequest r) throws Exception {
        JsonObject secret;
        try {
            // the app URL-encodes the ciphertext once more before sending it as a query value
            String plain = decrypt(URLDecoder.decode(r.param("secret"), StandardCharsets.UTF_8.name()));
            secret = JsonParser.parseString(plain).getAsJsonObject();
        } catch (Exception e) {
            return Envelope.error(SECRET_INVALID, "secret invalid");
        }
        String filename = secret.has("filename") && !secret.get("filename").isJsonNull()
                ? secret.get("filename").getAsString() : "file";
        boolean resume = secret.has("custom") && secret.get("custom").getAsInt() == 1;
        String name;
        if (resume) {
            // the name an earlier, failed upload of the same file was given
            name = filename;
        } else {
            String scene = secret.has("scene") && !secret.get("scene").isJsonNull() ? secret.get("scene").getAsString() : "file";
            int userId = secret.has("user_id") ? secret.get("user_id").getAsInt() : 0;
            String base = filename.substring(filename.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
            name = BUCKET + "/" + scene + "/" + userId + "/" + UUID.randomUUID().toString().substring(0, 8) + "_" + base;
        }
        JsonObject config = new JsonObject();
        config.addProperty("accessKeyId", "stand-in");
        config.addProperty("accessKeySecret", "stand-in");
        config.addProperty("stsToken", "stand-in");
        config.addProperty("expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        config.addProperty("bucket", BUCKET);
        config.addProperty("endpoint", server.url());
        config.addProperty("cname", "");
        config.addProperty("region", "local");
        config.addProperty("cdn", server.url());
        JsonObject sts = new JsonObject();
        sts.addProperty("name", name);
        sts.add("config", config);
        JsonObject answer = Envelope.ok();
        answer.addProperty("data", URLEncoder.encode(encrypt(sts.toString()), StandardCharsets.UTF_8.name()));
        return answer;
    }

    private Object complete(String uploadId) throws Exception {
        Upload upload = uploads.remove(uploadId);
        if (upload == null) {
            return error(404, "NoSuchUpload", "no upload " + uploadId);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        synchronized (upload) {
            for (byte[] part : upload.parts.values()) {
                out.write(part);
            }
        }
        byte[] data = out.toByteArray();
        store(upload.key, data);
        return xml(200, "<CompleteMultipartUploadResult><Location>" + escape(server.url("/" + upload.key))
                + "</Location><Bucket>" + BUCKET + "</Bucket><Key>" + escape(upload.key) + "</Key><ETag>"
                + escape(etag(data)) + "</ETag></CompleteMultipartUploadResult>");
    }

    private Object listParts(String uploadId) throws Exception {
        Upload upload = uploads.get(uploadId);
        if (upload == null) {
            return error(404, "NoSuchUpload", "no upload " + uploadId);
        }
        StringBuilder xml = new StringBuilder("<ListPartsResult><Bucket>" + BUCKET + "</Bucket><Key>"
                + escape(upload.key) + "</Key><UploadId>" + uploadId + "</UploadId><IsTruncated>false</IsTruncated>");
        synchronized (upload) {
            for (Map.Entry<Integer, byte[]> part : upload.parts.entrySet()) {
                xml.append("<Part><PartNumber>").append(part.getKey()).append("</PartNumber><LastModified>")
                        .append("2026-01-01T00:00:00.000Z</LastModified><ETag>").append(escape(etag(part.getValue())))
                        .append("</ETag><Size>").append(part.getValue().length).append("</Size></Part>");
            }
        }
        return xml(200, xml.append("</ListPartsResult>").toString());
    }

    private void store(String objectKey, byte[] data) throws IOException {
        Path file = folder.resolve(objectKey).normalize();
        if (!file.startsWith(folder)) {
            throw new IOException("object name leaves the store: " + objectKey);
        }
        Files.createDirectories(file.getParent());
        Files.write(file, data);
        objects.put(objectKey, file);
    }

    /**
     * The object name in a request path. The SDK may address the object with the bucket in the
     * path ("/oss/oss/scene/...") or without it ("/oss/scene/..."): object names begin with the
     * bucket's name, so both give "oss/scene/...".
     */
    static String objectKey(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.startsWith(BUCKET + "/" + BUCKET + "/")) {
            p = p.substring(BUCKET.length() + 1);
        }
        return p;
    }

    private String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
        return cipher;
    }

    private static byte[] bytes16(String s) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }

    private static String etag(byte[] data) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder hex = new StringBuilder("\"");
        for (byte b : md5) {
            hex.append(String.format("%02X", b));
        }
        return hex.append('"').toString();
    }

    private static StubServer.Reply xml(int status, String body) {
        byte[] bytes = body.isEmpty() ? new byte[0]
                : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
        return new StubServer.Reply(status, "application/xml", bytes)
                .header("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
    }

    private static StubServer.Reply error(int status, String code, String message) {
        return xml(status, "<Error><Code>" + code + "</Code><Message>" + escape(message) + "</Message><RequestId>stand-in</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
