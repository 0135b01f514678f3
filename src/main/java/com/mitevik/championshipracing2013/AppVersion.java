package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

/**
 * A major.minor.patch version.
 */
public class AppVersion {
    public static final AppVersion V3_0_0 = new AppVersion(3, 0, 0);

    public static final AppVersion V3_1_0 = new AppVersion(3, 1, 0);

    public static final AppVersion V3_2_0 = new AppVersion(3, 2, 0);

    public static final AppVersion V3_2_1 = new AppVersion(3, 2, 1);

    public static final AppVersion V3_3_0 = new AppVersion(3, 3, 0);

    public static final AppVersion V3_3_1 = new AppVersion(3, 3, 1);

    public static final AppVersion V3_3_2 = new AppVersion(3, 3, 2);

    public static final AppVersion V3_3_3 = new AppVersion(3, 3, 3);

    public static final AppVersion V3_3_4 = new AppVersion(3, 3, 4);

    public static final AppVersion V3_3_5 = new AppVersion(3, 3, 5);

    public static final AppVersion V3_3_6 = new AppVersion(3, 3, 6);

    public static final AppVersion V3_3_7 = new AppVersion(3, 3, 7);

    public static final AppVersion V3_4_0 = new AppVersion(3, 4, 0);

    public static final AppVersion V3_4_1 = new AppVersion(3, 4, 1);

    public static final AppVersion LATEST = V3_4_1;


    private final int major;
    private final int minor;
    private final int patch;

    public static AppVersion parse(String version) {
        if (StringUtil.isNotEmpty(version)) {
            String[] tokens = version.split("\\.");
            if (tokens.length == 3) {
                try {
                    return new AppVersion(Integer.valueOf(tokens[0]), Integer.valueOf(tokens[1]),
                            Integer.valueOf(tokens[2]));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }

        return V3_0_0;
    }

    public AppVersion(final Integer major, final Integer minor, final Integer patch) {
        if ((major == null) || (minor == null) || (patch == null)) {
            throw new IllegalArgumentException();
        }

        if ((major < 0) || (minor < 0) || (patch < 0)) {
            throw new IllegalArgumentException();
        }

        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public int getMajor() {
        return major;
    }

    public boolean isAtLeast(final AppVersion version) {
        if (version == null) {
            throw new IllegalArgumentException();
        }

        return (major > version.major)
                || ((major == version.major) && (minor > version.minor))
                || ((major == version.major) && (minor == version.minor) && (patch >= version.patch));
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    public String toVersionString() {
        return major + "." + minor + "." + patch;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {
            final AppVersion other = (AppVersion) obj;
            if (patch != other.patch) {
                result = false;
            } else if (major != other.major) {
                result = false;
            } else {
                result = minor == other.minor;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + patch;
        result = (prime * result) + major;
        result = (prime * result) + minor;
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + toVersionString();
    }
}
