// Stand-in for the image loader that the vivo ad SDK bundles under this name: it hands on to Picasso.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The loader of the app that context belongs to. */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** Starts a request for the image at url. */
    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** Fits the image to the view's size. */
        public Request b() {
            creator.fit();
            return this;
        }

        /** Loads the image into the view. */
        public void a(ImageView imageView) {
            creator.into(imageView);
        }
    }
}
