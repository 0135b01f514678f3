package com.mitevik.championshipracing2013;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface ResourceLoader {

    List load(Toggleable t) throws ApiException;

    List loadWithRetry(Toggleable t, int i) throws ApiException;

    List parse(InputStream is) throws IOException;

    void store(Toggleable t, StoreResultCallback callback);
}
