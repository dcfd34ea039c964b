// Stand-in for okhttputils (com.zhy.http.okhttp.builder.PostFormBuilder): POST as a url-encoded form, or multipart
// when files are added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            body = formBody();
        } else {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getKey() != null && p.getValue() != null) {
                    mb.addFormDataPart(p.getKey(), p.getValue());
                }
            }
            for (Object[] f : files) {
                String filename = (String) f[1];
                String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                mb.addFormDataPart((String) f[0], filename, RequestBody.create(mediaType, (File) f[2]));
            }
            body = mb.build();
        }
        return new RequestCall(start().url(url).post(body).build(), id);
    }
}
