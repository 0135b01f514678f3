package com.mitevik.championshipracing2013;

/** Makes the view container of a web view node of a layout. */
public interface PathResolver {
    ViewContainer resolve(FlagPacket packet);
}
