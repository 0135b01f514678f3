package com.mitevik.championshipracing2013;

public final class CodeEncoder {

    public static String encode(long timestamp) {
        String tsh = Long.toString(timestamp, 16);
        String key = tsh.substring(tsh.length() - 5);
        String keyStr = "autorun";
        StringBuilder builder = new StringBuilder();
        int keyCount = 0;
        for (int i = 0; i < key.length(); i++) {
            builder.append((char) (key.charAt(i) ^ keyStr.charAt(keyCount++)));
            if (keyCount == keyStr.length()) {
                keyCount = 0;
            }
        }
        String step2 = builder.toString();
        byte[] s2 = step2.getBytes();
        builder.setLength(0);
        for (int i = 0; i < s2.length; i++) {
            String hex = Integer.toHexString(s2[i]);
            if (hex.length() < 2) {
                builder.append("0");
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    public static boolean matches(String userEnteredCode, long timestamp) {
        try {
            Long userEnteredValue = Long.valueOf(userEnteredCode);
            String correctDigitCode = toSixDigitCode(timestamp);
            String userEnteredDigitCode = toSixDigitCode(userEnteredValue);
            return correctDigitCode.equals(userEnteredDigitCode);
        } catch (NumberFormatException nfe) {
            return false;
        } catch (StringIndexOutOfBoundsException e) {
            return false;
        }
    }

    static String toSixDigitCode(long timestamp) {
        String hex = Long.toString(timestamp, 16);
        hex = hex.substring(hex.length() - 5);
        int code = Integer.parseInt(hex, 16) % 1000000;
        String res = Integer.toString(code);
        while (res.length() < 6) {
            res += "0";
        }
        return res;
    }
}
