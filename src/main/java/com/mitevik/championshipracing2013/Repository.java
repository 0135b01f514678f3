package com.mitevik.championshipracing2013;

import java.util.List;

public interface Repository {
    TransitionConfig getSnapshot();
    List query(final ActionDescriptor descriptor);
}
