package com.mitevik.championshipracing2013;

import java.util.List;

public interface RecordSource extends Item {

    List query(ActionDescriptor descriptor);

    ItemSource getById(Integer id);

    ItemSource getPrimary();

    TransitionConfig getSnapshot();

    ItemSource addEmptyView();

    RecordSource getSlots();

    RecordSource getItems();
}
