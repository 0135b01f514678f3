/*
 * Supplies a RecordSource through its single getter.
 */
package com.mitevik.championshipracing2013;

public interface ViewSource {
    RecordSource getRecords();
}
