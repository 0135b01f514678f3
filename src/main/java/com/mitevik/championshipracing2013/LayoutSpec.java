package com.mitevik.championshipracing2013;

import java.util.LinkedHashMap;

/** A relative layout node (type 1); its own parameters are an ExtendedRecord, its children are placed by their rules. */
public class LayoutSpec extends CompositeRecord {

    public LayoutSpec() {
    }

    public LayoutSpec(Integer id, ExtendedRecord params, LinkedHashMap children) {
        super(id, params, children);
    }

    @Override
    public Integer getType() {
        return 1;
    }

    public ExtendedRecord getParams() {
        return (ExtendedRecord) getContent();
    }

    public LinkedHashMap getPayloads() {
        return getChildren();
    }
}
