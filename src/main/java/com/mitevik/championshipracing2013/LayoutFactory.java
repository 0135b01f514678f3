/*
 * Turns an IdentifiedPayload into a ViewContainer by dispatching on its getType() tag to one of
 * four resolvers, two Resolver and two PathResolver instances given at construction.
 */
package com.mitevik.championshipracing2013;

public class LayoutFactory {
    public LayoutFactory(Resolver textFactory, Resolver imageFactory,
            PathResolver listFactory, PathResolver gridFactory) {
        this.textFactory = textFactory;
        this.imageFactory = imageFactory;
        this.listFactory = listFactory;
        this.gridFactory = gridFactory;
    }

    public ViewContainer create(IdentifiedPayload layout) {
        ViewContainer result = null;
        
        // Each tag fixes the subclass the payload must be; for example tag 2 sends it to
        // listFactory as a FlagPacket. A payload of another subclass throws ClassCastException,
        // and any tag outside 0 to 3 throws IllegalArgumentException naming the payload.
        switch (layout.getType()) {
        case 0:
            result = textFactory.resolve((SlotRecord) layout);
            break;
        case 1:
            result = imageFactory.resolve((LayoutSpec) layout);
            break;
        case 2:
            result = listFactory.resolve((FlagPacket) layout);
            break;
        case 3:
            result = gridFactory.resolve((TimedItem) layout);
            break;
        default:
            throw new IllegalArgumentException("Unknown layout: " + layout);
        }
        
        return result;
    }
    
    private final Resolver textFactory;
    private final Resolver imageFactory;
    private final PathResolver listFactory;
    private final PathResolver gridFactory;

}
