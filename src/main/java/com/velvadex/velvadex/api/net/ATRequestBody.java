/*
 * Builds OkHttp request bodies that carry a sign string and a token string next to the payload.
 * The static create overloads follow OkHttp's own: the string form settles a charset and encodes
 * to bytes, and the byte-array form checks the slice. The ByteString, slice and file forms each
 * return an anonymous subclass whose writeTo streams the held content. Sign and token start as
 * fixed placeholder strings and are set after create returns; nothing in this class reads them
 * when writing.
 */
package com.velvadex.velvadex.api.net;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

public abstract class ATRequestBody extends RequestBody {
    private String signValue = "signValue";
    private String tokenValue = "tokenValue";

    public String getSignValue() {
        return signValue;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    /**
     * A null contentType means UTF-8 and a null media type. A type with no charset gets UTF-8 and
     * has "; charset=utf-8" appended, so text/plain becomes text/plain; charset=utf-8.
     */
    public static ATRequestBody create(MediaType contentType, String content) {
        Charset charset = Charset.forName("UTF-8");
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                charset = Charset.forName("UTF-8");
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }
        return create(contentType, content.getBytes(charset));
    }

    public static ATRequestBody create(final MediaType contentType, final ByteString content) {
        return new ATRequestBody() {
            public MediaType contentType() {
                return contentType;
            }

            public long contentLength() throws IOException {
                return content.size();
            }

            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }

    public static ATRequestBody create(MediaType contentType, byte[] content) {
        return create(contentType, content, 0, content.length);
    }

    /**
     * Only content[offset, offset + byteCount) is written, and the array is held by reference, so
     * later changes to it show up in the written body.
     */
    public static ATRequestBody create(final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }
        // Fails before any body is built when the slice runs past the array, e.g. length 10 with
        // offset 8 and byteCount 5.
        Util.checkOffsetAndCount(content.length, offset, byteCount);
        return new ATRequestBody() {
            public MediaType contentType() {
                return contentType;
            }

            public long contentLength() {
                return byteCount;
            }

            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }

    public static ATRequestBody create(final MediaType contentType, final File file) {
        if (file == null) {
            throw new NullPointerException("content == null");
        }
        return new ATRequestBody() {
            public MediaType contentType() {
                return contentType;
            }

            public long contentLength() {
                return file.length();
            }

            public void writeTo(BufferedSink sink) throws IOException {
                // Opening a fresh source on every write lets the body be written more than once,
                // and closeQuietly in finally releases the source even when writeAll throws.
                Source source = null;
                try {
                    source = Okio.source(file);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                }
            }
        };
    }

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink sink) throws IOException;

    /**
     * -1 tells OkHttp the length is unknown; every body returned by create overrides this.
     */
    public long contentLength() throws IOException {
        return -1;
    }
}
