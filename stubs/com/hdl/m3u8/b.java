// Stand-in for the app's modified M3U8 downloader (com.hdl.m3u8, not served by Maven Central): `b` is its
// shrunk download task. m = download, v = isRunning, D = stop, z = set the local playlist path,
// A = set the path the segment folder is named after (<path>_ts). Segments already on disk are kept (resume).
// A URL that answers with a media file instead of a playlist is saved whole to the local path; a part kept
// from a stopped run is resumed with a range request.
package com.hdl.m3u8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdl.m3u8.e.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ByteString;

public class b {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Pattern URI_ATTR = Pattern.compile("URI=\"([^\"]+)\"");
    private static final Pattern BANDWIDTH = Pattern.compile("BANDWIDTH=(\\d+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String taskId;
    private String tempPath;
    private String saveFilePath;
    private volatile boolean running;
    private volatile Call call;
    private long windowBytes;
    private long windowStart;

    public b(String taskId) {
        this.taskId = taskId;
    }

    public void A(String tempPath) {
        this.tempPath = tempPath;
    }

    public void z(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public boolean v() {
        return running;
    }

    public void D() {
        running = false;
        Call c = call;
        if (c != null) c.cancel();
    }

    public void m(Context context, final String url, final d listener) {
        if (running) return;
        running = true;
        final File playlist = new File(saveFilePath != null ? saveFilePath
                : new File(context.getCacheDir(), "m3u8/" + taskId + ".m3u8").getPath());
        final File dir = new File(tempPath != null ? tempPath + "_ts" : playlist.getPath() + "_ts");
        new Thread(new Runnable() {
            @Override
            public void run() {
                main.post(listener::onStart);
                try {
                    download(url, playlist, dir, listener);
                    if (!running) return;
                    running = false;
                    main.post(listener::onSuccess);
                } catch (final Exception e) {
                    if (!running) return;
                    running = false;
                    main.post(() -> listener.onError(e));
                }
            }
        }, "m3u8-" + taskId).start();
    }

    private void download(String url, File playlist, File dir, final d listener) throws IOException {
        windowStart = System.currentTimeMillis();
        String text = fetchPlaylistOrMedia(url, playlist, listener);
        if (text == null) return;
        if (!text.startsWith("#EXTM3U")) throw new IOException("not an m3u8 playlist: " + url);
        if (text.contains("#EXT-X-STREAM-INF")) {
            url = resolve(url, bestVariant(text));
            text = fetchText(url);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File parent = playlist.getAbsoluteFile().getParentFile();
        String prefix = dir.getAbsoluteFile().getParentFile().equals(parent) ? dir.getName() + "/" : dir.getAbsolutePath() + "/";
        List<String> segments = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) segments.add(line);
        }
        StringBuilder local = new StringBuilder();
        int segment = 0;
        int extra = 0;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (!running) return;
            if (line.isEmpty()) continue;
            if (line.startsWith("#EXT-X-KEY") || line.startsWith("#EXT-X-MAP")) {
                Matcher m = URI_ATTR.matcher(line);
                if (m.find()) {
                    String name = "extra" + (extra++);
                    fetchFile(resolve(url, m.group(1)), new File(dir, name), listener);
                    line = line.substring(0, m.start(1)) + prefix + name + line.substring(m.end(1));
                }
            } else if (!line.startsWith("#")) {
                String name = segment + ".ts";
                File file = new File(dir, name);
                if (!file.isFile() || file.length() == 0) fetchFile(resolve(url, line), file, listener);
                if (!running) return;
                final long size = file.length();
                final int done = ++segment;
                final int total = segments.size();
                main.post(() -> listener.b(size, total, done));
                line = prefix + name;
            }
            local.append(line).append('\n');
        }
        if (!parent.isDirectory()) parent.mkdirs();
        File tmp = new File(playlist.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(local.toString().getBytes("UTF-8"));
        }
        if (!tmp.renameTo(playlist)) throw new IOException("cannot write " + playlist);
    }

    private static String bestVariant(String master) throws IOException {
        String best = null;
        long bestBandwidth = -1;
        long bandwidth = 0;
        for (String line : master.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                Matcher m = BANDWIDTH.matcher(line);
                bandwidth = m.find() ? Long.parseLong(m.group(1)) : 0;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                if (bandwidth > bestBandwidth) {
                    bestBandwidth = bandwidth;
                    best = line;
                }
            }
        }
        if (best == null) throw new IOException("master playlist without variants");
        return best;
    }

    private static String resolve(String base, String ref) {
        return URI.create(base).resolve(ref.replace(" ", "%20")).toString();
    }

    /** The playlist's text, or null when the URL answered with media, which is then saved whole to the playlist path. */
    private String fetchPlaylistOrMedia(String url, File target, final d listener) throws IOException {
        File part = new File(target.getPath() + ".part");
        long have = part.length();
        Request.Builder request = new Request.Builder().url(url);
        if (have > 0) request.header("Range", "bytes=" + have + "-");
        try (Response response = execute(request.build())) {
            BufferedSource source = response.body().source();
            if (have == 0 && source.rangeEquals(0, ByteString.encodeUtf8("#EXTM3U"))) return source.readUtf8().trim();
            File parent = target.getAbsoluteFile().getParentFile();
            if (!parent.isDirectory()) parent.mkdirs();
            try (OutputStream out = new FileOutputStream(part, response.code() == 206)) {
                copy(source.inputStream(), out, listener);
            }
        }
        if (!running) return null;
        if (!part.renameTo(target)) throw new IOException("cannot write " + target);
        final long size = target.length();
        main.post(() -> listener.b(size, 1, 1));
        return null;
    }

    private Response execute(String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    private Response execute(Request request) throws IOException {
        Call c = CLIENT.newCall(request);
        call = c;
        Response response = c.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + request.url());
        }
        return response;
    }

    private String fetchText(String url) throws IOException {
        try (Response response = execute(url)) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string().trim();
        }
    }

    private void fetchFile(String url, File file, final d listener) throws IOException {
        File tmp = new File(file.getPath() + ".part");
        try (Response response = execute(url); OutputStream out = new FileOutputStream(tmp)) {
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body for " + url);
            copy(body.byteStream(), out, listener);
        }
        if (!running) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) throw new IOException("cannot write " + file);
    }

    private void copy(InputStream in, OutputStream out, final d listener) throws IOException {
        byte[] buf = new byte[16 * 1024];
        int n;
        while (running && (n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            windowBytes += n;
            long now = System.currentTimeMillis();
            if (now - windowStart >= 1000) {
                final long loaded = windowBytes;
                windowBytes = 0;
                windowStart = now;
                main.post(() -> listener.c(loaded));
            }
        }
    }
}
