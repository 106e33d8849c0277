// Stand-in for the app's backend, written for tests and local runs.
// File upload (multipart/form-data: file parts "files", text part "type") and serving the
// stored files back under images/{name}. Files live in memory (Store).
package stubserver;

import stubserver.Router.Access;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Pattern;

final class FileApi {
    private static final Pattern EXT = Pattern.compile("[a-z0-9]{1,8}");
    private static final Pattern TYPE = Pattern.compile("[A-Za-z0-9_-]{1,64}");

    private FileApi() {
    }

    /**
     * The URL a stored file is served at, on the host the request came to ("http://<Host>/images/<name>");
     * a name that is a URL already stays as it is.
     */
    static String url(Req req, Supplier<String> defaultHost, String name) {
        if (name.contains("://")) {
            return name;
        }
        String host = req.host() != null && !req.host().isBlank() ? req.host().trim() : defaultHost.get();
        return "http://" + host + "/images/" + name;
    }

    /** defaultHost gives "host:port" for URLs when a request has no Host header. */
    static void register(Router r, Store store, Supplier<String> defaultHost) {
        // -> {"url": ["http://<Host>/images/<name>.<ext>", ...]} in the order of the parts
        r.post("api/upload/file", Access.USER, req -> {
            String boundary = Multipart.boundary(req.contentType());
            if (boundary == null || !req.contentType().toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                throw new ApiError(ApiError.BAD_REQUEST, "请使用multipart/form-data上传文件");
            }
            List<Multipart.Part> parts = Multipart.parse(req.body, boundary);
            String type = req.query("type");
            List<Multipart.Part> fileParts = new ArrayList<>();
            for (Multipart.Part p : parts) {
                if (p.isFile() && ("files".equals(p.name) || "file".equals(p.name))) {
                    fileParts.add(p);
                } else if (!p.isFile() && "type".equals(p.name)) {
                    type = p.text().trim();
                }
            }
            if (fileParts.isEmpty()) {
                throw ApiError.fail("请选择要上传的文件");
            }
            if (type == null || type.isEmpty()) {
                type = "files";
            } else if (!TYPE.matcher(type).matches()) {
                throw ApiError.fail("上传类型错误");
            }
            List<String> urls = new ArrayList<>();
            for (Multipart.Part p : fileParts) {
                if (p.data.length == 0) {
                    throw ApiError.fail("文件内容为空");
                }
                Store.StoredFile f = store.putFile(extension(p), type, req.uid(), p.data);
                urls.add(url(req, defaultHost, f.name));
            }
            return Map.of("url", urls);
        });

        r.get("images/{name}", Access.OPEN, req -> {
            Store.StoredFile f = store.file(req.pathParam("name"));
            if (f == null) {
                throw new ApiError(ApiError.NOT_FOUND, "文件不存在", 404);
            }
            return new Raw(200, contentType(f.name), f.bytes);
        });
    }

    /** The extension from the file name, else from the part's Content-Type, else "bin". */
    static String extension(Multipart.Part p) {
        String fn = p.filename == null ? "" : p.filename;
        int dot = fn.lastIndexOf('.');
        if (dot >= 0) {
            String ext = fn.substring(dot + 1).toLowerCase(Locale.ROOT);
            if (EXT.matcher(ext).matches()) {
                return ext.equals("jpeg") ? "jpg" : ext;
            }
        }
        String ct = p.contentType == null ? "" : p.contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("image/png")) {
            return "png";
        } else if (ct.startsWith("image/jpeg") || ct.startsWith("image/jpg")) {
            return "jpg";
        } else if (ct.startsWith("image/gif")) {
            return "gif";
        } else if (ct.startsWith("image/webp")) {
            return "webp";
        }
        return "bin";
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "heic":
                return "image/heic";
            case "txt":
                return "text/plain; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }
}
