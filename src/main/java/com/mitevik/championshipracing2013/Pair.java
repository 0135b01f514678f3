/*
 * A mutable holder for two AppState values; of is shorthand for the constructor.
 */
package com.mitevik.championshipracing2013;

class Pair {

    AppState first;
    AppState second;

    Pair(AppState first, AppState second) {
        this.first = first;
        this.second = second;
    }

    static Pair of(AppState first, AppState second) {
        return new Pair(first, second);
    }
}
