/*
 * Stand-in for com.ustwo.clockwise.model.AssetItem (the ustwo Clockwise watch face library):
 * only the fields and constructor the app uses, because the real library is not served by the
 * package registries.
 */
package com.ustwo.clockwise.model;

import android.graphics.Bitmap;

/**
 * An identifier (a watch action or an app's package name) with its icon.
 */
public class AssetItem {

    public String identifier;
    public Bitmap bitmap;

    public AssetItem(String identifier, Bitmap bitmap) {
        this.identifier = identifier;
        this.bitmap = bitmap;
    }
}
