/*
 * The recognised qr_type values, each with the exact string a link carries.
 */
package com.telretix.app.scanner.Helper;

public enum QRType {
    SMART_BOOK("smart_book"),
    SMART_BOOK_HELPER("smart_book_helper"),
    COURSE("course");

    private String type;

    public String getType() {
        return type;
    }

    QRType(String type) {
        this.type = type;
    }

    /**
     * Case-insensitive lookup. No match or null input returns null, which callers must check
     * before switching.
     */
    public static QRType from(String findValue) {
        for (QRType type : values()) {
            if (type.getType().equalsIgnoreCase(findValue))
                return type;
        }
        return null;
    }
}
