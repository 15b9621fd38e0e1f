// Stand-in for the app's servers: what the start loads (config, OSS prefix and files, home advertisement, update).
package backend;

import static backend.Backend.load;
import static backend.Backend.ok;
import static backend.Backend.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Routes of the app start: CommonApi/BaseApi.getAppConfig, Api.getOssPrefix, BaseApi.getHomeAdvertisement and
 * uploadAdvertisementClose, CommonApi.getUpdateInfo, and the files below the OSS prefix.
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
        // LocalTimeUtil reads only the Date header, which every answer carries.
        route("GET", "/", req -> new MockResponse());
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
            String[] ends = range.substring("bytes=".length()).split("-", 2);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
            return response.setResponseCode(206)
                    .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                    .setBody(new Buffer().write(bytes, from, to - from + 1));
        }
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
