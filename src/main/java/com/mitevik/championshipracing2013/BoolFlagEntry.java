package com.mitevik.championshipracing2013;

import java.io.DataInputStream;

final class BoolFlagEntry extends FlagEntry {

    BoolFlagEntry(Integer id, Boolean flag) {
        super(id, flag);
    }


    @Override
    public void readFrom(DataInputStream stream) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;

        if (!(o instanceof BoolFlagEntry)) {
            ret = false;
        } else {
            Integer id = ((BoolFlagEntry) o).getId();
            Boolean flag = ((BoolFlagEntry) o).getFlag();
            ret = this.getId().equals(id) && this.getFlag().equals(flag);
        }

        return ret;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 31 + this.getId().intValue();
        hash = hash * 31 + this.getFlag().hashCode();
        return hash;
    }
}
