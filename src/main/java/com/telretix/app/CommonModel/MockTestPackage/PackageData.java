/*
 * Read-only data for one mock test package, exposed only through getters.
 */
package com.telretix.app.CommonModel.MockTestPackage;

/**
 * One mock test package.
 */
public class PackageData {

    /**
     * Nothing in this class assigns these fields, so they stay 0 or null unless filled from
     * outside it.
     */
    private int id;
    private String title;
    private String type;
    private String price;
    private String author_name;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getAuthor_name() {
        return author_name;
    }
}
