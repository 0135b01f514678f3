package com.mitevik.championshipracing2013;

/** A command written as text: its prefix, then its values, separated by spaces. */
public abstract class SeparatedCommand {
    private static final String SEPARATOR = " ";

    private String prefix;

    protected abstract void fromStrings(String[] strings);

    protected abstract String[] toStrings();

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /** Reads the values of a command text that starts with this command's prefix. */
    public void parse(String text) {
        String[] tokens = text.trim().split(SEPARATOR);
        String[] values = new String[tokens.length - 1];
        System.arraycopy(tokens, 1, values, 0, values.length);
        setPrefix(tokens[0]);
        fromStrings(values);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(prefix);
        for (String value : toStrings()) {
            text.append(SEPARATOR).append(value);
        }
        return text.toString();
    }
}
