// Replacement for the Glide image loader (served only as an AAR, which Maven puts on no class path): reads and decodes
// the picture at the URL off the main thread and sets it on the view; an empty or unreadable URL leaves the view as it was.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static class RequestManager {
        public RequestBuilder load(String url) {
            return new RequestBuilder(url);
        }
    }

    public static class RequestBuilder {
        private final String url;

        RequestBuilder(String url) {
            this.url = url;
        }

        public void into(ImageView view) {
            if (url == null || url.isEmpty()) {
                return;
            }
            Handler mainThread = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        mainThread.post(() -> view.setImageBitmap(bitmap));
                    }
                } catch (IOException unreadable) {
                    // the view keeps what it shows
                }
            }).start();
        }
    }
}
