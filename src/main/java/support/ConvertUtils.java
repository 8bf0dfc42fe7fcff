/*
 * Static helpers that turn small integer codes into display names, convert byte counts into KB, MB
 * or GB, and join strings. Each lookup is an independent switch, and codes outside its cases fall
 * to a default that returns the literal text "null", except in resetReasonName, which throws.
 */
package support;

public abstract class ConvertUtils {

    /** Converts a byte count to KB (1), MB (2) or GB (3). */
    public static final float convertBytes(final int sizeUnit, final long numberOfBytes) {
        // Code 0 is rejected before the switch, and throw null raises a NullPointerException.
        if (sizeUnit == 0) {
            throw null;
        }
        final float convertedValue;
        switch (sizeUnit) {
            case 1:
                // Casting to float before dividing keeps the fraction, so 1536 bytes gives 1.5
                // rather than 1.
                convertedValue = (float) numberOfBytes / 1024;
                break;
            case 2:
                convertedValue = (float) numberOfBytes / (1024 * 1024);
                break;
            case 3:
                // 1024*1024*1024 is 1073741824, which still fits in an int, so the divisor does
                // not overflow.
                convertedValue = (float) numberOfBytes / (1024 * 1024 * 1024);
                break;
            default:
                // Reached by any code other than 0, 1, 2 or 3.
                throw new androidx.fragment.app.x_2(null);
        }
        return convertedValue;
    }

    public static String sizeUnitName(final int value) {
        switch (value) {
            case 1:
                return "KB";
            case 2:
                return "MB";
            case 3:
                return "GB";
            default:
                // Returns the four-character string "null", not a null reference, so callers can
                // print it without a check.
                return "null";
        }
    }

    public static String sourceTypeName(final int value) {
        switch (value) {
            case 1:
                return "SOURCE";
            case 2:
                return "TRANSFORMED";
            case 3:
                return "NONE";
            default:
                return "null";
        }
    }

    public static String initiatorName(final int value) {
        switch (value) {
            case 1:
                return "User";
            case 2:
                return "Server";
            default:
                return "null";
        }
    }

    public static String constraintTypeName(final int value) {
        switch (value) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    public static String resetReasonName(final int value) {
        switch (value) {
            case 1:
                return "SERVER_RESET";
            case 2:
                return "OTHER";
            default:
                // Unlike the other lookups, an unknown code raises a NullPointerException instead
                // of returning a name.
                throw null;
        }
    }

    public static StringBuilder concatToBuilder(String startStr, String endStr) {
        return new StringBuilder().append(startStr).append(endStr);
    }

    public static int[] _values() {
        return enums.EnumValues.of(8);
    }

    public static String concat(String startStr, String endStr) {
        return (new StringBuilder(startStr).append(endStr).toString());
    }

    /**
     * The caller's builder keeps the appended text after the call, so the returned string is a
     * snapshot; an empty builder with 3 and " MB" yields "3 MB".
     */
    public static String appendPair(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
