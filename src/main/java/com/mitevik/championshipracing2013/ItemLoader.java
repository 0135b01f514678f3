package com.mitevik.championshipracing2013;

import java.util.List;

public interface ItemLoader {
    List load(Packet descriptor) throws ApiException;
}
