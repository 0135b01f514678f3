package com.mitevik.championshipracing2013;

public class PackageNameResolver {

    static final String PACKAGE_NAME = "com.lima.doodlejumpglobal";

    /**
     * Maps the wrapper's own package name to {@link #PACKAGE_NAME}; any other name is returned unchanged.
     */
    public static String resolve(String name) {
        String run = com.solsalor.wrapper3.WrapperActivity.class.getPackage().getName();
        String obf = PACKAGE_NAME;
        return run.equals(name) ? obf : name;
    }
}
