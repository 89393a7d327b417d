package com.squareup.picasso;

import android.widget.ImageView;

/**
 * Stand-in for the shrunk name of Picasso's entry point: it gathers one request and hands it on to
 * the real Picasso, with the image view's context, when the image view is given.
 */
public class t {
    private String path;
    private int width;
    private int height;
    private int placeholder;
    private Transformation transformation;
    private boolean fit;

    public static t b() {
        return new t();
    }

    /** Loads this path. */
    public t a(String path) {
        this.path = path;
        return this;
    }

    /** Resizes to this size. */
    public t a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Shows this drawable until the image is there. */
    public t a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public t a(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    /** Fits the image to the view. */
    public t a() {
        fit = true;
        return this;
    }

    /** Loads the image into the view. */
    public void a(ImageView view) {
        RequestCreator request = Picasso.with(view.getContext()).load(path);
        if (width > 0) {
            request.resize(width, height);
        }
        if (placeholder != 0) {
            request.placeholder(placeholder);
        }
        if (transformation != null) {
            request.transform(transformation);
        }
        if (fit) {
            request.fit();
        }
        request.into(view);
    }
}
