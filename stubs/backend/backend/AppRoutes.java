// Stand-in for the app's servers: what the start loads (config, OSS prefix, files and uploads, home advertisement, update).
package backend;

import static backend.Backend.load;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Routes of the app start: CommonApi/BaseApi.getAppConfig, Api.getOssPrefix, BaseApi.getHomeAdvertisement and
 * uploadAdvertisementClose, CommonApi.getUpdateInfo, UploadApi.getToken, the files below the OSS prefix and the puts of
 * UploadManager's OSS bucket.
 */
class AppRoutes {
    static final String M = "/mobileApp/";

    static void install() {
        route("GET", M + "config/getAppConfig", req -> ok(load("app-config.json")));
        route("GET", M + "resources/getOssPrefix", req -> ok(load("oss-prefix.json")));
        // Keyed by project id as a string; the app picks its project's entry.
        route("GET", M + "advertisementPopup/getIndexAdvertisementPopup", req -> ok(load("home-advertisement.json")));
        route("GET", M + "advertisementPopup/clickIndexAdvertisementPopup", req -> ok(null));
        route("GET", M + "mine/versionUpdating", req -> ok(load("version-update.json")));
        route("GET", "/oss/*", AppRoutes::file);
        route("GET", M + "common/getOssStsToken", req -> ok(stsToken()));
        // UploadManager's OSS bucket (virtual-host style): PutObject stores the object under its key.
        route("PUT", "/appUpload/*", AppRoutes::putObject);
        // LocalTimeUtil reads only the Date header, which every answer carries.
        route("GET", "/", req -> new MockResponse());
    }

    /** Fresh temporary credentials of an hour, in UploadManager's TokenResult shape. */
    private static JsonObject stsToken() {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        credentials.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        credentials.addProperty("securityToken", UUID.randomUUID().toString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        credentials.addProperty("expiration", format.format(new Date(System.currentTimeMillis() + 3600_000L)));
        JsonObject token = new JsonObject();
        token.add("credentials", credentials);
        return token;
    }

    /** PutObject as OSS answers it: ETag (the MD5), request id and the CRC-64/ECMA of the bytes the SDK checks. */
    private static MockResponse putObject(Backend.Req req) throws Exception {
        byte[] bytes = req.raw.getBody().readByteArray();
        Backend.state().files.put(URLDecoder.decode(req.path.substring(1), "UTF-8"), bytes);
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
            }
        }
        // BigInteger drops leading zeros, so a digest whose first hex digit is 0 gives fewer than
        // the 32 digits of an OSS ETag.
        return new MockResponse()
                .setHeader("ETag", "\"" + new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))
                        .toString(16).toUpperCase(Locale.ROOT) + "\"")
                .setHeader("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT))
                .setHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(~crc));
    }

    /** A stored file (an upload), else a plain grey image, so every picture path the data names loads. */
    private static MockResponse file(Backend.Req req) throws IOException {
        byte[] bytes = Backend.state().files.get(req.path.substring("/oss/".length()));
        if (bytes != null) {
            // Typed like a file server does (Aria's download skips an answer without a type).
            String type = URLConnection.guessContentTypeFromName(req.path);
            MockResponse response = new MockResponse()
                    .setHeader("Content-Type", type != null ? type : "application/octet-stream")
                    .setHeader("Accept-Ranges", "bytes");
            // A range is answered with its part, as OSS does (Aria asks "bytes=0-" first, and its single-thread
            // path for a server that ignores ranges deletes the finished file).
            String range = req.raw.getHeader("Range");
            if (range == null || !range.startsWith("bytes=")) {
                return response.setBody(new Buffer().write(bytes));
            }
            // A suffix range like "bytes=-500", which OSS serves as the last 500 bytes, fails
            // parseInt here and gets a 500.
            String[] ends = range.substring("bytes=".length()).split("-", 2);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
            return response.setResponseCode(206)
                    .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                    .setBody(new Buffer().write(bytes, from, to - from + 1));
        }
        // Unlike OSS, which answers a missing key with 404 NoSuchKey, any unknown path gets this
        // grey PNG.
        BufferedImage image = new BufferedImage(240, 135, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }
}
