/*
 * Copies a set of named files into storage once per app version, using a stored version file to
 * tell whether the copy is already done. install() reads the stored version string and compares it
 * with AppVersion.LATEST by its string form. When they differ or no version is stored, it copies
 * every name listed under the "flexion" asset directory and then writes the latest version.
 * Because the version is written last, a copy that throws leaves the old version in place, so the
 * next install() copies again.
 */
package com.mitevik.championshipracing2013;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

public class AssetInstaller {

    protected final static String ASSET_DIR = "flexion";
    protected final static String FILE_SEPARATOR = System.getProperty("file.separator");
    protected final static String VERSION_FILE = "pv.flx";

    private final StorageAccess store;
    private final Context context;

    public AssetInstaller(Context innerContext, StorageAccess persistence) {
        this.context = innerContext;
        this.store = persistence;
    }

    private boolean isUpToDate() throws IOException {
        AppVersion current = readVersion();
        AppVersion latest = AppVersion.LATEST;
        // A null from readVersion, which happens when the version file doesn't exist, counts as
        // out of date.
        return current != null ? current.toVersionString().equals(latest.toVersionString()) : false;
    }

    private void copyAssets() throws IOException {
        for (String asset : listAssets()) {
            // Each name is read through the store under the directory joined with the platform
            // separator, for example "flexion/name" on Android, and written back under the bare
            // name.
            byte[] input = store.readFile(ASSET_DIR + FILE_SEPARATOR + asset);
            store.writeBytes(input, asset);
        }
    }

    private String[] listAssets() throws IOException {
        AssetManager assets = context.getResources().getAssets();
        return assets.list(ASSET_DIR);
    }

    private void writeVersion() throws IOException {
        AppVersion latest = AppVersion.LATEST;
        byte[] data = latest.toVersionString().getBytes();
        store.writeBytes(data, VERSION_FILE);
    }

    private AppVersion readVersion() throws IOException {
        AppVersion version = null;
        if (store.exists2(VERSION_FILE)) {
            byte[] data = store.readBytes(VERSION_FILE);
            version = AppVersion.parse(new String(data));
        }
        return version;
    }

    /**
     * Install assets unless already done.
     */
    public void install() throws IOException {
        // Copying comes before writeVersion, so the version file only changes after every asset
        // has been copied.
        if (!isUpToDate()) {
            copyAssets();
            writeVersion();
        }
    }

}
