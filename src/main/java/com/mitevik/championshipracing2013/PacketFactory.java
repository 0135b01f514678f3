package com.mitevik.championshipracing2013;

/** Creates the nodes of a layout tree by the type they are written with (the types of LayoutFactory.create). */
public class PacketFactory {

    PacketFactory() {
    }

    public static PacketFactory getInstance() {
        return PacketFactoryHolder.INSTANCE;
    }

    public IdentifiedPayload create(int type) {
        switch (type) {
        case 0:
            return new SlotRecord();
        case 1:
            return new LayoutSpec();
        case 2:
            return new FlagPacket();
        case 3:
            return new TimedItem();
        default:
            throw new IllegalArgumentException("Unknown layout: " + type);
        }
    }
}
