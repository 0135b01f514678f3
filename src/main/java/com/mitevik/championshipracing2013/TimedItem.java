package com.mitevik.championshipracing2013;

/** A web view node (type 3) for remote pages: a web view with a progress bar that retries a page it cannot load. */
public class TimedItem extends FlagPacket {

    public TimedItem() {
    }

    public TimedItem(Integer id, IdRecord idRecord, boolean flag) {
        super(id, idRecord, flag);
    }

    @Override
    public Integer getType() {
        return 3;
    }
}
