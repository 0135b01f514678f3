package com.mitevik.championshipracing2013;

import java.util.List;

public interface ItemLoader {
    List load(ItemDescriptor descriptor) throws ApiException;
}
